/*
 * Uses Console's kill line to check how money moves on player deaths, and the two kill-related
 * blessings.
 */
package com.wellator.plugin.blackcraft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KillTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void killerTakesATenthOfTheVictimsMoneyAndThreeTimesDuringFejpenz() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice", "join bob", "money alice 1000", "money bob 50");
		// The killer takes a tenth of the victim's balance: 1000 gives 100, leaving 900 for alice
		// and 150 for bob.
		String kill = c.run("kill alice bob");
		assertTrue(kill.contains("[alice] §5§lHalál! §7Sajnos megölt téged §9bob§7, ezért vesztettél §9100$§7-t!"));
		assertTrue(kill.contains("[bob] §5§lÖlés! §7Sikeresen megölted §9alice§7 játékost és bezsebeltél §9100$§7-t!"));
		assertTrue(c.run("look alice", "look bob").contains("balance 900.0") && c.log().contains("bob at 0.0 64.0 0.0, balance 150.0"));
		// Under fejpénz the victim still loses a tenth, 90 of 900, while the killer gets three
		// times that, 270. That leaves 810 for alice and 420 for bob.
		String blessed = c.run("/aldas fejpénz", "kill alice bob", "look alice", "look bob");
		assertTrue(blessed.contains("vesztettél §990$") && blessed.contains("bezsebeltél §9270$"));
		assertTrue(blessed.contains("balance 810.0") && blessed.contains("balance 420.0"));
		// A death with no killer named prints no death message.
		assertFalse(c.run("kill alice").contains("[alice] §5§lHalál!"));
	}

	@Test
	public void smaragdGivesTheKillerTwoEmeraldsWhileItRuns() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice", "join bob", "/aldas smaragd");
		assertTrue(c.run("kill alice bob", "look bob").contains("bob slot 0: EMERALD x2"));
		// Once smaragd is toggled off, another kill adds nothing, so bob still holds two.
		assertTrue(c.run("/aldas smaragd", "kill alice bob", "look bob").contains("bob slot 0: EMERALD x2"));
	}
}
