/*
 * Walks /report and /checkreports through Console: usage, unknown targets, recording with or
 * without a reason, the admin-only list and the timed reminder.
 */
package com.wellator.plugin.blackcraft;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void reportsAreRecordedAndListedForAdmins() throws Exception {
		Console c = new Console(folder.getRoot());
		c.run("join alice", "join bob", "join carol");
		assertTrue(c.run("alice: /report").contains("[alice] /report <név> [indok]"));
		assertTrue(c.run("alice: /report nobody").contains("[alice] §cEz a játékos még nem volt fent a szerveren."));
		assertTrue(c.run("alice: /report bob repül a pályán").contains("[alice] §c bob §aJátékos feljelentve!"));
		// alice's second report on bob is not counted and her first reason stays, so bob shows 2
		// reports. carol's report with no reason shows as undefined.
		c.run("alice: /report bob megint", "carol: /report bob", "carol: /report alice", "bob: /report carol");
		// Without report.admin, bob only gets the usage text.
		assertTrue(c.run("bob: /checkreports").contains("[bob] §cÍgy használd a parancsot:"));
		String list = c.run("perm bob report.admin", "bob: /checkreports");
		assertTrue(list.contains("[bob] §2jelentett emberek:\n"
				+ "[bob]  §6- §cbob §6(2 reports)\n"
				+ "[bob]  §6- §calice §6(1 reports)\n"
				+ "[bob]  §6- §ccarol §6(1 reports)\n"));
		String reports = c.run("bob: /checkreports bob");
		assertTrue(reports.contains("[bob]  §6- §calice §6(repül a pályán)\n[bob]  §6- §ccarol §6(undefined)\n"));
		// The reminder broadcast is checked after 2400 ticks, two minutes at 20 ticks a second.
		assertTrue(c.run("tick 2400").contains("[broadcast] §aCsalót látsz? Jelentsd fel! §c/report <csaló neve> [indok]"));
	}
}
