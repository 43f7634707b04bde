/*
 * Checks a first join in a fresh world: Ann at (0.50, 65.00, 0.50), and her companion 2 blocks
 * along x, named, invulnerable and tagged with her UUID (ANN), with no error printed.
 */
package com.velderix;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	static final String ANN = "797bad90-405a-3b0c-bc6e-c386fcab7958";

	@Test
	void joiningPlayerGetsAFriendlyCreeperBesideHer(@TempDir Path world) throws Throwable {
		String output = Game.play(world, "join Ann", "tick 5", "list");
		Game.line(output, "player #", "at (0.50, 65.00, 0.50)", "Ann");
		Game.line(output, "creeper #", "at (2.50, 65.00, 0.50)", "name Friendly Creeper (shown) invulnerable",
			"tags [friendly_creeper, friendly_creeper_owner_" + ANN + "]");
		assertFalse(output.contains("error"), output);
	}
}
