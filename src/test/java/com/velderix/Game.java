package com.velderix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;

import net.fabricmc.loader.impl.launch.knot.Knot;

/** Plays a console script as the README's start does: Knot applies the mixins and runs the mod in the stand-in game. */
final class Game {
	private Game() {
	}

	static String play(Path world, String... lines) throws Throwable {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// The trailing stop ends the console, so launch returns once the script is done.
		System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\nstop\n").getBytes(StandardCharsets.UTF_8)));
		// Autoflush is on, so every printed line reaches the buffer before it is read.
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			Knot.launch(new String[] {world.toString()});
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	/** The last line of the output that holds every one of the parts. */
	static String line(String output, String... parts) {
		String[] lines = output.split("\n");
		// The search runs from the end, so the newest matching line wins, which is usually the
		// latest list.
		for (int index = lines.length - 1; index >= 0; index--) {
			String line = lines[index];
			if (Arrays.stream(parts).allMatch(line::contains)) {
				return line;
			}
		}
		throw new AssertionError("no line with " + Arrays.toString(parts) + " in\n" + output);
	}

	/** The output from the last time the console read this command. */
	static String after(String output, String command) {
		// A command that never ran gives -1, and substring throws.
		return output.substring(output.lastIndexOf("> " + command + "\n"));
	}

	static int count(String output, String part) {
		// A limit of -1 keeps trailing empty strings, so a part at the very end still counts; "ab
		// ab" holds "ab" 3 - 1 = 2 times.
		return output.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
