/*
 * Runs console scripts through Game.play, each in a new temporary world, and checks the client
 * side of the End finale in the echoed output: status handling, logged player input, HUD fill
 * calls and held-item draws. FINALE puts Ann on the End spot where the finale starts. HELD is the
 * input line with every key released and zero velocity.
 */
package com.velderix;

import static com.velderix.Game.after;
import static com.velderix.Game.play;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
	private static final String FINALE = "tp Ann -1.5 61 -1.5 end";
	private static final String HELD = "client player input forward=0.0 sideways=0.0 pressingForward=false pressingBack=false pressingLeft=false pressingRight=false jumping=false velocity (0.00, 0.00, 0.00)";

	@TempDir
	Path world;

	@Test
	void finaleStatusStartsTheCinematicAndOtherStatusesReachTheVanillaHandler() throws Throwable {
		// Five damage commands pass status 3 for summoned creeper #5 to the client handler. During
		// the next tick, finale creeper #6 gets status 117, and "> walk" must follow it directly,
		// with no handler line between.
		String output = play(world, "join Ann", "tp Ann 6 65 0.5", "summon Ann", "damage Ann", "damage Ann", "damage Ann", "damage Ann", "damage Ann", FINALE, "tick", "walk", "tick", "list");
		assertTrue(output.contains("status 3 sent for creeper #5\n[client] creeper #5 handled status 3\n"), output);
		assertTrue(output.contains("status 117 sent for creeper #6\n> walk"), output);
		assertTrue(output.contains(HELD), output);
	}

	@Test
	void playerIsHeldFor340ClientTicks() throws Throwable {
		// The first walk's list follows 340 ticks in all (339 plus one) and still reads HELD. The
		// second walk's list follows tick 341 and shows full forward input and an upward velocity
		// of 0.42.
		String output = play(world, "join Ann", FINALE, "tick 339", "walk", "tick", "list", "walk", "tick", "list");
		assertTrue(after(output, "tick 339").contains(HELD), output);
		assertTrue(after(output, "walk").contains("forward=1.0 sideways=0.0 pressingForward=true pressingBack=false pressingLeft=false pressingRight=false jumping=true velocity (0.00, 0.42, 0.10)"), output);
	}

	@Test
	void fadeIsDrawnAfterTick120AndEndsAt340() throws Throwable {
		// Renders fall at ticks 120, 170, 220, 320, 339 (partial 0.5) and 340. The expected fills
		// are none, 0x7F000000, 0xFF000000 twice and 0x00000000, then none again.
		String output = play(world, "join Ann", FINALE, "tick 120", "render", "tick 50", "render", "tick 50", "render", "tick 100", "render",
			"tick 19", "render 0.5", "tick", "render");
		String fills = output.lines().filter(line -> line.startsWith("fill") || line.startsWith("> render")).reduce("", (all, line) -> all + line + "\n");
		assertTrue(fills.equals("> render\n> render\nfill 0 0 427 240 0x7F000000\n> render\nfill 0 0 427 240 0xFF000000\n> render\nfill 0 0 427 240 0xFF000000\n"
			+ "> render 0.5\nfill 0 0 427 240 0x00000000\n> render\n"), fills);
	}

	@Test
	void heldItemsAreDrawnAndTheStackIsLeftAsItWas() throws Throwable {
		// Companion #4 draws the book at first, nothing after tick 40, and a carpet and stick in
		// the rain. Finale creeper #6 draws its sword.
		String output = play(world, "join Ann", "render", "tick 40", "render", "rain on", "tick", "render", FINALE, "tick", "render");
		assertTrue(output.contains("> render\nrender creeper #4\ndraw minecraft:written_book {"), output);
		assertTrue(output.contains("> render\nrender creeper #4\n> rain on"), output);
		assertTrue(output.contains("> render\nrender creeper #4\ndraw minecraft:black_carpet fixed at (0.00, 1.28, 0.00)\n"
			+ "draw minecraft:stick thirdperson_righthand at (0.18, 0.68, -0.15)\n"), output);
		assertTrue(output.contains("> render\nrender creeper #6\ndraw minecraft:netherite_sword thirdperson_righthand at (0.28, 0.62, -0.22)\n"), output);
		assertFalse(output.contains("error"), output);
	}
}
