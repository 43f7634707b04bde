/*
 * Checks the companion creeper each joined player gets: how many there are, where it walks or is
 * put, what it rides and holds, its single chat line and the guide book it throws. Each test plays
 * one script through Game.play and reads entity lines after a chosen command.
 */
package com.velderix;

import static com.velderix.Game.after;
import static com.velderix.Game.count;
import static com.velderix.Game.line;
import static com.velderix.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CompanionTest {
	@TempDir
	Path world;

	@Test
	void eachPlayerHasOneCompanionThatRespawnKeepsAndLeavingDiscards() throws Throwable {
		// Two joins add two creepers. Respawn keeps Ann's, so the count stays at 2. Bob's #6 is
		// removed just before he leaves.
		String output = play(world, "join Ann", "join Bob", "respawn Ann", "tick", "leave Bob", "list");
		assertEquals(2, count(output, "added creeper"), output);
		assertTrue(output.contains("removed creeper #6\nBob left"), output);
		line(after(output, "list"), "creeper #4", "friendly_creeper_owner_" + StartTest.ANN);
	}

	@Test
	void companionStopsWithinFourBlocksWalksUpToTwentyFourAndIsPutBackBeyond() throws Throwable {
		// The companion stands at x 2.50. With Ann at x 6 it is 3.50 away and stays. At x 10 it is
		// 7.50 away and steps to 2.79 toward her. At x 60 it is far past 24 and is set at (62.50,
		// 65, 0.50), 2.5 along x from her.
		String output = play(world, "join Ann", "tp Ann 6 65 0.5", "tick", "list", "tp Ann 10 65 0", "tick", "list", "tp Ann 60 65 0", "tick", "list");
		line(after(output, "tp Ann 6 65 0.5"), "creeper #4 ", "at (2.50, 65.00, 0.50)", "walking to none");
		line(after(output, "tp Ann 10 65 0"), "creeper #4 ", "at (2.79, 65.00, 0.48)", "walking to player #2");
		line(after(output, "tp Ann 60 65 0"), "creeper #4 ", "at (62.50, 65.00, 0.50)", "walking to none");
	}

	@Test
	void companionRidesTheOwnersBoatAndLeavesAnyOtherVehicle() throws Throwable {
		String output = play(world, "join Ann", "tp Ann 4 65 0.5", "boat Ann", "tick 5", "list", "tp Ann 4 65 3", "tick", "list");
		line(after(output, "boat Ann"), "creeper #4 ", "at (4.00, 65.00, 0.50)", "riding boat #5", "walking to none");
		assertFalse(line(after(output, "tp Ann 4 65 3"), "creeper #4 ").contains("riding"), output);
	}

	@Test
	void umbrellaWaitsForTheGuideBookAndFollowsTheRain() throws Throwable {
		// The book is thrown on the 40th tick. After 39 rainy ticks it is still held, and one tick
		// later the carpet replaces it.
		String output = play(world, "join Ann", "rain on", "tick 39", "list", "tick 1", "list", "rain off", "tick", "list");
		line(after(output, "tick 39"), "creeper #4 ", "holding minecraft:written_book");
		line(after(output, "tick 1"), "creeper #4 ", "holding minecraft:black_carpet");
		line(after(output, "rain off"), "creeper #4 ", "holding empty");
	}

	@Test
	void chatLineComesBetween1300And1819TicksAfterTheCompanionAppears() throws Throwable {
		// 1299 ticks bring no chat. 520 more make 1819, and by then exactly one [all] line from
		// three phrases must appear.
		String output = play(world, "join Ann", "tick 1299", "tick 520");
		assertFalse(output.split("> tick 520")[0].contains("[all]"), output);
		String chat = line(after(output, "tick 520"), "[all] (green)Creeper: ");
		assertTrue(chat.matches(".*Creeper: (It's so nice to be a creeper|my life is so good!|wassup Ann)"), chat);
		assertEquals(1, count(output, "[all]"), output);
	}

	@Test
	void guideBookIsThrownToThePlayerOnceOnly() throws Throwable {
		// A rejoin plus 41 ticks adds no second item, and the new companion #7 holds nothing.
		String output = play(world, "join Ann", "list", "tick 40", "list", "leave Ann", "join Ann", "tick 41", "list");
		line(output, "creeper #4 ", "holding minecraft:written_book", "title=class_9262[raw=Friendly Creeper], author=Ann", "Be kind to him.");
		line(after(output, "tick 40"), "item #5", "velocity (-0.42, 0.30, 0.00)", "stack minecraft:written_book", "pickup delay 5");
		line(after(output, "tick 40"), "player #2", "tags [friendly_creeper_guide_given]");
		assertEquals(1, count(output, "added item"), output);
		line(after(output, "join Ann"), "creeper #7 ", "holding empty");
	}
}
