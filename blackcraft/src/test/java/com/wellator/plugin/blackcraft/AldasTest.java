/*
 * Each test builds a Console over its own TemporaryFolder, so configuration, running blessings and
 * players start fresh, then feeds it lines and asserts on what they print. A line prefixed with a
 * name and a colon acts as that player, and any other line runs as the console. The tests cover
 * enabling, the /aldas list and its toggles with their broadcasts and bar packets, the hour limit,
 * reload, effect refresh and stop.
 */
package com.wellator.plugin.blackcraft;

import static com.wellator.plugin.blackcraft.Console.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AldasTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void enableWritesDefaultsAndRemovesBuiltInCommands() throws Exception {
		Console c = new Console(folder.getRoot());
		String config = new String(Files.readAllBytes(new File(folder.getRoot(), "BlackCraft/config.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(config.contains("uzenet_1: §9%indito% §7indított egy §9%aldas% §7áldást!"));
		assertTrue(config.contains("vedelem: 25"));
		// log() is needed here because the start message is printed during construction, before
		// any run call.
		assertTrue(c.log().contains("[console] §5§lÁldásX §8» §9Az áldás rendszer sikeresen betöltött!"));
		// All five are keys that removeCommands drops, so each gives Unknown command once.
		String out = c.run("/plugins", "/bukkit:ver", "/help", "/me hi", "/minecraft:me hi");
		assertEquals(5, count(out, "Unknown command"));
	}

	@Test
	public void listNeedsPermissionAndLinksEachBlessing() throws Exception {
		Console c = new Console(folder.getRoot());
		String refused = c.run("join alice", "alice: /aldas");
		assertTrue(refused.contains("[alice] §7Nincs jogosultságod a parancs használatához."));
		assertFalse(refused.contains("klikk"));
		String out = c.run("perm alice aldas", "alice: /aldas");
		// Each registered blessing gives one line with its click command, eleven in all. The
		// console instead gets blessing.getText(), with no click.
		assertEquals(11, count(out, "[klikk ide] [click: /aldas "));
		assertTrue(out.contains("§3kit [klikk ide] [click: /aldas kit]"));
		assertTrue(out.contains("§3mento-rud [klikk ide] [click: /aldas mento-rud]"));
		assertTrue(c.run("/aldas").contains("[console] §8» §3kit [klikk ide]"));
	}

	@Test
	public void toggleBroadcastsAndKeepsOneBarPerPlayer() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice", "op alice", "join bob");
		// Starting kit broadcasts three lines, and even bob gets a wither spawn named after the
		// blessing and its starter.
		String start = c.run("alice: /aldas kit");
		assertTrue(start.contains("[broadcast] §5§lÁldásX §8» §9alice §7indított egy §9kit §7áldást!"));
		assertTrue(start.contains("[broadcast] §5§lÁldásX §8» §7Minden áldás egy órán át tart!"));
		assertTrue(start.contains("[broadcast] §7§aHasználd a §5/aldaskit"));
		assertTrue(start.contains("[bob] packet: spawn wither #") && start.contains("\"§5§lÁldásX  §8»  §9kit §7 -> §9alice\""));

		// alice, as op, names bob as the starter. Her bar is replaced by exactly one destroy and
		// one spawn, and the new bar lists both blessings.
		String second = c.run("alice: /aldas erő bob");
		assertTrue(second.contains("§9bob §7indított egy §9erő"));
		assertEquals(1, count(second, "[alice] packet: spawn"));
		assertEquals(1, count(second, "[alice] packet: destroy"));
		assertTrue(second.contains("§9kit §7 -> §9alice  §9erő §7 -> §9bob\""));

		String stop = c.run("alice: /aldas kit");
		assertTrue(stop.contains("[broadcast] §5§lÁldásX §8» §9§7A(z) §9kit §7áldás le lett állítva!"));
		assertTrue(stop.contains("\"§5§lÁldásX  §8»  §9erő §7 -> §9bob\""));
		// Stopping the last blessing sends two destroys, one per online player, and no spawn.
		String last = c.run("alice: /aldas erő");
		assertEquals(0, count(last, "packet: spawn"));
		assertEquals(2, count(last, "packet: destroy"));
		assertTrue(c.run("alice: /aldas nincs").contains("[alice] §cNincs ilyen áldás."));
	}

	@Test
	public void startingForAnotherNeedsAldasOthers() throws Exception {
		Console c = new Console(folder.getRoot());
		String out = c.run("join alice", "perm alice aldas", "join bob", "alice: /aldas kit bob");
		assertTrue(out.contains("§9alice §7indított egy §9kit"));
	}

	@Test
	public void blessingEndsByItselfAfterAnHour() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice", "/aldas kit");
		assertFalse(c.run("tick 71999").contains("destroy"));
		assertTrue(c.run("tick 1").contains("[alice] packet: destroy"));
		assertTrue(c.run("/aldas kit").contains("indított egy §9kit"));
	}

	/**
	 * teszt broadcasts only two lines, because unlike mento-rud it has no hint text. The console
	 * starts it as CONSOLE, its sender name.
	 */
	@Test
	public void textIsBroadcastOnlyWhenTheBlessingHasOne() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice");
		String teszt = c.run("/aldas teszt");
		assertEquals(2, count(teszt, "[broadcast]"));
		assertTrue(teszt.contains("§9teszt §7 -> §9CONSOLE\""));
		String mento = c.run("/aldas mento-rud");
		assertTrue(mento.contains("[broadcast] §7§aHasználd a §5/aldasmento §aparancsot, és kapsz egy mentőrudat!"));
		assertTrue(mento.contains("§9teszt §7 -> §9CONSOLE  §9mento-rud §7 -> §9CONSOLE\""));
		assertTrue(c.run("/aldas teszt", "/aldas mento-rud").contains("§9mento-rud §7áldás le lett állítva!"));
	}

	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		Console c = new Console(folder.getRoot());
		File config = new File(folder.getRoot(), "BlackCraft/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		Files.write(config.toPath(), text.replace("§7Minden áldás egy órán át tart!", "Egy óra.").getBytes(StandardCharsets.UTF_8));
		assertTrue(c.run("/aldas reload").contains("[console] §5§lÁldásX §8» §9§7A konfigurációs fájl sikeresen újra lett töltve!"));
		assertTrue(c.run("/aldas kit").contains("[broadcast] §5§lÁldásX §8» Egy óra."));
	}

	@Test
	public void effectBlessingsRefreshEveryHundredTicks() throws Exception {
		// Effects appear after one tick, each lasting 2010 ticks. bob joins later and has none at
		// tick 100, but has SPEED at tick 101, 100 ticks after the refresh seen at tick 1.
		Console c = new Console(folder.getRoot());
		c.run("join alice", "give alice DIAMOND_HELMET 1 100");
		c.run("/aldas gyorsaság", "/aldas erő", "/aldas tűzállóság", "/aldas regeneráció", "/aldas magasugrás", "/aldas törhetetlenség");
		String look = c.run("tick 1", "look alice");
		assertTrue(look.contains("effects: [SPEED 1 (2010 ticks), INCREASE_DAMAGE 1 (2010 ticks), FIRE_RESISTANCE 1 (2010 ticks), REGENERATION 1 (2010 ticks), JUMP 2 (2010 ticks)]"));
		assertTrue(look.contains("armour: [null, null, null, DIAMOND_HELMET x1]"));
		assertTrue(c.run("join bob", "tick 99", "look bob").contains("bob effects: []"));
		assertTrue(c.run("tick 1", "look bob").contains("bob effects: [SPEED"));
	}

	@Test
	public void stopDestroysBarsAndStopsBlessings() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice", "/aldas gyorsaság", "/aldas kit");
		assertTrue(c.run("stop").contains("[alice] packet: destroy"));
		assertTrue(c.run("join bob", "tick 200", "look bob").contains("bob effects: []"));
	}
}
