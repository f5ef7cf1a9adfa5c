/*
 * Checks that /potion merges potions by data value, and that /terminal is disabled and does not
 * cancel hits.
 */
package com.wellator.plugin.blackcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PotionTerminalTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void potionStacksPotionsByDataValue() throws Exception {
		Console c = new Console(folder.getRoot());
		// Three 8233 potions and two 16421 potions, split by emeralds, should end as two stacks,
		// with the emeralds left in slot 1: three slots in all.
		c.run("join alice", "give alice POTION 1 8233", "give alice EMERALD 5", "give alice POTION 1 16421", "give alice POTION 1 8233",
				"give alice POTION 1 16421", "give alice POTION 1 8233");
		assertTrue(c.run("/potion").contains("[console] §cCsak player hasznalhatja ezt a parancsot."));
		String look = c.run("alice: /potion", "look alice");
		assertTrue(look.contains("[alice] §2Potik fel-stackelve."));
		assertTrue(look.contains("slot 1: EMERALD x5"));
		assertTrue(look.contains("POTION x3 data 8233") && look.contains("POTION x2 data 16421"));
		assertEquals(3, Console.count(look, "alice slot "));
	}

	@Test
	public void terminalIsSwitchedOff() throws Exception {
		Console c = new Console(folder.getRoot());
		assertTrue(c.run("/terminal").contains("[console] §cEz a parancs ki van kapcsolva."));
		assertTrue(c.run("join alice", "join bob").contains("[server] bob joined"));
		// A hit between players is not cancelled by the terminal listener.
		assertFalse(c.run("hit alice bob").contains("event cancelled"));
	}
}
