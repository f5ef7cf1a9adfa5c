/*
 * Checks the plugin's event handling through Console output: cancelled weather, a return to spawn
 * after falling below y 0 or rejoining, bar packets that follow joins and moves, and a chat
 * keyword answered privately.
 */
package com.wellator.plugin.blackcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventUtilsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void weatherIsCancelledAndFallsAndJoinsGoToSpawn() throws Exception {
		Console c = new Console(folder.getRoot());
		assertTrue(c.run("weather").contains("weather change cancelled"));
		// A move to y -1 ends at 0 64 0, while a move to y 70 is kept as given.
		assertTrue(c.run("join alice", "move alice 3 -1 4", "look alice").contains("alice at 0.0 64.0 0.0"));
		assertTrue(c.run("move alice 3 70 4", "look alice").contains("alice at 3.0 70.0 4.0"));
		assertTrue(c.run("quit alice", "join alice", "look alice").contains("alice at 0.0 64.0 0.0"));
	}

	@Test
	public void barFollowsJoinsMovesAndQuits() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice", "/aldas kit");
		assertTrue(c.run("join bob").contains("[bob] packet: spawn"));
		// Moving re-sends the bar: one destroy, then one spawn.
		String move = c.run("move bob 5 64 5");
		assertEquals(1, Console.count(move, "[bob] packet: destroy"));
		assertEquals(1, Console.count(move, "[bob] packet: spawn"));
		// After quitting, bob gets nothing when kit is stopped.
		assertFalse(c.run("quit bob", "/aldas kit").contains("[bob]"));
	}

	@Test
	public void creditKeywordGoesOnlyToTheSender() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice");
		String out = c.run("alice: !AuthorOne");
		// The keyword sends three gray lines back to alice only, while plain chat is broadcast.
		assertEquals(3, Console.count(out, "[alice] §7"));
		assertFalse(out.contains("[broadcast]"));
		assertTrue(c.run("alice: hello").contains("[broadcast] <alice> hello"));
	}
}
