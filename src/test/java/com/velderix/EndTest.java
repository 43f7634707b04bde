/*
 * Checks the End side: the dragon fight settled at server start, the finale creeper at its anchor,
 * holding and retiring the player, the reset command, and the saved friendly_creeper_end state.
 * CREEPER and ANCHOR are that creeper's entity prefix and position.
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

class EndTest {
	private static final String CREEPER = "creeper #5 ";
	private static final String ANCHOR = "at (-1.50, 61.00, -4.50)";

	@TempDir
	Path world;

	@Test
	void dragonIsBeatenAndTheExitPortalOpenWhenTheServerStarts() throws Throwable {
		// A script with only list shows startup. Dragon #1 is added and removed, and the fight
		// data is marked killed with the portal at (0, 61, 0). Then 20 exit portal blocks are set
		// and the state flags are saved.
		String output = play(world, "list");
		assertTrue(output.startsWith("added ender_dragon #1 in the_end at (0.00, 80.00, 0.00)\nremoved ender_dragon #1\n"), output);
		assertTrue(output.contains("dragon fight dragonKilled=true previouslyKilled=true dragonUuid=null exitPortalLocation=(0, 61, 0) doLegacyCheck=false dragonSpawnState=null"), output);
		assertTrue(output.contains("exit portal END_PORTAL blocks 20"), output);
		assertTrue(output.contains("state friendly_creeper_end {PortalInitialized:1b,FinaleCompleted:0b,LegacyCreepersCleaned:1b}"), output);
	}

	@Test
	void finaleCreeperWaitsByThePortalInsteadOfTheCompanion() throws Throwable {
		String output = play(world, "join Ann", "tp Ann 5 61 5 end", "tick", "list");
		assertTrue(output.contains("removed creeper #4\nadded creeper #5 in the_end " + ANCHOR), output);
		String creeper = line(output, CREEPER, ANCHOR);
		assertTrue(creeper.contains("tags [friendly_creeper, friendly_creeper_end_finale]") && creeper.contains("netherite_sword persistent ai-off"), creeper);
		// Yaw -34.38 points from the anchor to Ann at (5, 61, 5), which is 6.5 along x and 9.5
		// along z. atan2(9.5, 6.5) is 55.62 degrees, less 90.
		assertTrue(creeper.contains("yaw -34.38") && creeper.contains("walking to none"), creeper);
		assertTrue(line(output, "state friendly_creeper_end").contains("FinaleAnchor:-274877927363L,FinaleCreeper:[I;"), output);
		assertFalse(output.contains("congratulations"), output);
	}

	@Test
	void finaleHoldsThePlayerThenRetiresHer() throws Throwable {
		// The hold spans 1 + 1 + 1 + 337 = 340 ticks and undoes Ann's small moves. The 341st tick
		// removes creeper #5 and tags her retired. The doubled backslashes expect the line breaks
		// printed as a backslash and n.
		String output = play(world, "join Ann", "tp Ann -1.5 61 -1.5 end", "tick", "tick", "tp Ann -1.5 61 -1.45", "tick", "tp Ann -1.5 61 -1.3",
			"tick 337", "list", "tick", "list", "tick", "tp Ann 0.5 65 0.5 overworld", "tick", "list");
		assertTrue(output.contains("[to Ann] (green)Creeper: You came all the way here with me, congratulations!\\n"
			+ "I beat the most important boss battle for you all by myself.\\nThank you Ann\nstatus 117 sent for creeper #5"), output);
		assertEquals(1, count(output, "status 117"), output);
		line(after(output, "tick 337"), "player #2", "at (-1.50, 61.00, -1.50)", "tags []");
		assertTrue(after(output, "tick 337").contains("> tick\nremoved creeper #5"), output);
		line(after(output, "tick 337"), "player #2", "tags [friendly_creeper_retired]");
		assertTrue(line(output, "state friendly_creeper_end").contains("FinaleCompleted:1b"), output);
		// Only the companion and the finale creeper are added, so after retiring Ann gets no new
		// companion in the overworld.
		assertEquals(2, count(output, "added creeper"), output);
	}

	@Test
	void playerWhoLeavesMidFinaleIsNotRetired() throws Throwable {
		// Leaving during the hold skips retirement even after 340 more ticks. The rejoin brings a
		// fresh overworld companion #7.
		String output = play(world, "join Ann", "tp Ann -1.5 61 -1.5 end", "tick", "leave Ann", "tick 340", "join Ann", "tick", "list");
		assertFalse(output.contains("retired"), output);
		assertTrue(after(output, "join Ann").contains("added creeper #7 in overworld"), output);
	}

	@Test
	void resetBringsTheFinaleBack() throws Throwable {
		// Ann is made op before the reset. The tick after it spawns finale creeper #6 at the
		// anchor and clears Ann's tags.
		String output = play(world, "join Ann", "op Ann", "tp Ann -1.5 61 -1.5 end", "tick 341", "tick", "cmd Ann velderix reset", "tick", "list");
		assertTrue(after(output, "cmd Ann velderix reset").startsWith("> cmd Ann velderix reset\n[to Ann] (green)Friendly Creeper finale reset. Enter the End again.\n"
			+ "> tick\nadded creeper #6 in the_end " + ANCHOR), output);
		line(after(output, "cmd Ann velderix reset"), "player #2", "tags []");
		assertTrue(line(output, "state friendly_creeper_end").contains("FinaleCompleted:0b"), output);
	}

	@Test
	void endStateIsSavedAndLoadedWithTheWorld() throws Throwable {
		// All four plays share one world folder. The second loads the saved state, sets 0 portal
		// blocks and still places creeper #5. The third ends the finale within 342 ticks, so the
		// fourth loads FinaleCompleted and adds only the companion.
		String first = play(world, "join Ann", "tp Ann 5 61 5 end", "tick");
		assertTrue(first.endsWith("saved friendly_creeper_end\n"), first);
		String second = play(world, "join Ann", "tp Ann 5 61 5 end", "tick", "list");
		assertTrue(second.contains("exit portal END_PORTAL blocks 0") && second.contains("added creeper #5 in the_end " + ANCHOR), second);
		String third = play(world, "join Ann", "tp Ann -1.5 61 -1.5 end", "tick 342");
		String fourth = play(world, "join Ann", "tp Ann -1.5 61 -1.5 end", "tick", "list");
		assertTrue(third.contains("removed creeper #5"), third);
		assertTrue(fourth.contains("{PortalInitialized:1b,FinaleCompleted:1b,LegacyCreepersCleaned:1b,FinaleAnchor:-274877927363L}"), fourth);
		assertEquals(1, count(fourth, "added creeper"), fourth);
	}
}
