/*
 * Exercises /aldaskit and /aldasmento as Main handles them: each is refused until its blessing
 * runs, refused for the console, and granted once per player name.
 */
package com.wellator.plugin.blackcraft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KitTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aldaskitGivesTheConfiguredKitOncePerPlayer() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice");
		assertTrue(c.run("alice: /aldaskit").contains("[alice] §cJelenleg nincs kit áldás."));
		c.run("/aldas kit");
		// The console is refused by the Player check, which Main makes before the running check.
		assertTrue(c.run("/aldaskit").contains("[console] §cCsak player hasznalhatja ezt a parancsot."));
		assertTrue(c.run("alice: /aldaskit").contains("[alice] §aMegkaptad az §cáldás kitet."));
		String look = c.run("look alice");
		// Levels 25, 20 and 10 come from the default aldas_szett entries. The seven items from
		// addKit fill slots 0 to 6 in the order passed to addItem, and each armour piece keeps the
		// name set just before its setItemMeta.
		assertTrue(look.contains("slot 0: DIAMOND_HELMET x1 \"§cÁldás §3sisak\" {PROTECTION_ENVIRONMENTAL=25, DURABILITY=20}"));
		assertTrue(look.contains("slot 3: DIAMOND_BOOTS x1 \"§cÁldás §3csizma\" {PROTECTION_ENVIRONMENTAL=25, DURABILITY=20}"));
		assertTrue(look.contains("slot 4: DIAMOND_SWORD x1 \"§cÁldás §3kard\" [Hihetetlen erők lapulnak benne...] {DAMAGE_ALL=10, DAMAGE_UNDEAD=10}"));
		assertTrue(look.contains("slot 5: GOLDEN_APPLE x64 data 1"));
		assertTrue(look.contains("slot 6: POTION x1 data 8233"));
		String again = c.run("alice: /aldaskit", "look alice");
		// The repeat is refused and nothing reaches slot 7, since the grant is checked before
		// addKit.
		assertTrue(again.contains("[alice] §cMár lehívtad ezt a kitet."));
		assertFalse(again.contains("slot 7"));
	}

	@Test
	public void aldasmentoGivesOneRodOncePerPlayer() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice");
		assertTrue(c.run("alice: /aldasmento").contains("[alice] §cJelenleg nincs mentőrúd áldás."));
		c.run("/aldas mento-rud");
		assertTrue(c.run("/aldasmento").contains("[console] §cCsak player hasznalhatja ezt a parancsot."));
		assertTrue(c.run("alice: /aldasmento").contains("[alice] §aMegkaptad a §cmentőrudat."));
		// The rod is given once: a second call is refused and slot 1 stays empty.
		String again = c.run("alice: /aldasmento", "look alice");
		assertTrue(again.contains("[alice] §cMár lehívtad a mentőrudat."));
		assertTrue(again.contains("slot 0: BLAZE_ROD x1 \"§cMentőrúd\""));
		assertFalse(again.contains("slot 1"));
	}
}
