package com.wellator.plugin.blackcraft;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/** The stand-in server with the plug-in loaded from target/classes, driven by console lines. */
final class Console {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final org.bukkit.craftbukkit.Main server;

	Console(File pluginFolder) throws Exception {
		server = new org.bukkit.craftbukkit.Main(pluginFolder, new PrintStream(bytes, true, "UTF-8"));
		server.load(new File("target/classes"));
	}

	/** Everything printed since the start. */
	String log() {
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/** What the given lines printed. */
	String run(String... lines) {
		int from = log().length();
		for (String line : lines)
			server.line(line);
		return log().substring(from);
	}

	static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
