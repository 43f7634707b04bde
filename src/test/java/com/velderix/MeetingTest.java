/*
 * Checks how the companion and a summoned plain creeper answer players: cancelled hits and
 * flint-and-steel uses with limited replies, refused damage, gifts asked for in chat, and the
 * op-only rename command. PLEA and FLINT are the creeper's private replies to Ann.
 */
package com.velderix;

import static com.velderix.Game.after;
import static com.velderix.Game.count;
import static com.velderix.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MeetingTest {
	private static final String PLEA = "[to Ann] (green)Creeper: Don't hit me, please";
	private static final String FLINT = "[to Ann] (green)Creeper: Why did you try to burn me with a flint and steel?";

	@TempDir
	Path world;

	@Test
	void hitsAreCancelledAndTheFifthOfEachComboIsAnsweredOnce() throws Throwable {
		// All twelve attacks are cancelled. The seven before the 61-tick wait give one plea at the
		// fifth hit, and the five after it give exactly one more.
		String output = play(world, "join Ann", "attack Ann", "attack Ann", "attack Ann", "attack Ann", "attack Ann", "attack Ann",
			"tick 60", "attack Ann", "tick 61", "attack Ann", "attack Ann", "attack Ann", "attack Ann", "attack Ann");
		assertEquals(1, count(output.split("> tick 61")[0], PLEA), output);
		assertEquals(1, count(after(output, "tick 61"), PLEA), output);
		assertEquals(12, count(output, "attack on creeper #4 cancelled"), output);
		assertFalse(output.contains("took"), output);
	}

	@Test
	void plainCreeperTakesHitsAndDamage() throws Throwable {
		// Summoned creeper #5 is not the companion, so each 4.0 hit lands: 20 to 16 to 12.
		String output = play(world, "join Ann", "tp Ann 6 65 0.5", "summon Ann", "attack Ann", "damage Ann");
		assertTrue(output.contains("creeper #5 took 4.0 damage, health 16.0\n> damage Ann\ncreeper #5 took 4.0 damage, health 12.0"), output);
	}

	@Test
	void flintAndSteelIsRefusedWithAWordAtMostOnceIn20Ticks() throws Throwable {
		// Words come at tick 0 and tick 20 but not at tick 19, so there is at most one per 20
		// ticks. All three flint uses are cancelled, while the diamond use passes.
		String output = play(world, "join Ann", "use Ann flint_and_steel", "tick 19", "use Ann flint_and_steel", "tick", "use Ann flint_and_steel", "use Ann diamond");
		assertEquals(2, count(output, FLINT), output);
		assertEquals(3, count(output, "use of minecraft:flint_and_steel on creeper #4 cancelled"), output);
		assertTrue(after(output, "tick").startsWith("> tick\n> use Ann flint_and_steel\n" + FLINT), output);
		assertTrue(output.contains("use of minecraft:diamond on creeper #4 passed"), output);
	}

	@Test
	void damageToTheCompanionIsRefused() throws Throwable {
		String output = play(world, "join Ann", "damage Ann", "list");
		assertTrue(output.contains("ALLOW_DAMAGE refused damage to creeper #4"), output);
		assertTrue(Game.line(output, "creeper #4 ").contains("health 20.0"), output);
	}

	@Test
	void giftsAreGivenUnlessUnknownOrForbidden() throws Throwable {
		// Case, extra spaces, a hyphen and the minecraft: prefix are all accepted, giving three
		// items. Of the four other requests, two get the unknown reply and two the refusal. A line
		// without "give me" gets no reply.
		String output = play(world, "join Ann", "chat Ann Hey Creeper give me diamond", "chat Ann   hey creeper GIVE me Black-Carpet  ",
			"chat Ann Hey Creeper give me minecraft:stick", "chat Ann Hey Creeper give me dirt", "chat Ann Hey Creeper give me Dia$mond",
			"chat Ann Hey Creeper give me elytra", "chat Ann Hey Creeper give me creeper spawn egg", "chat Ann hello creeper", "list");
		assertTrue(output.contains("items [minecraft:diamond, minecraft:black_carpet, minecraft:stick]"), output);
		assertEquals(3, count(output, "[to Ann] (green)Creeper: Here you go!"), output);
		assertEquals(2, count(output, "[to Ann] (green)Creeper: I don't know that item."), output);
		assertEquals(2, count(output, "[to Ann] (green)Creeper: I'm sorry, I can't give you that."), output);
		assertFalse(after(output, "chat Ann hello creeper").contains("[to Ann]"), output);
	}

	@Test
	void aGiftForAFullInventoryIsDropped() throws Throwable {
		// One join, 37 gift lines and a list make 39 lines. 36 swords fill the 36 inventory slots,
		// and the 37th is dropped with pickup delay 40.
		String[] lines = new String[39];
		Arrays.fill(lines, "chat Ann Hey Creeper give me netherite sword");
		lines[0] = "join Ann";
		lines[38] = "list";
		String output = play(world, lines);
		assertEquals(36, count(output, "Ann got minecraft:netherite_sword"), output);
		assertTrue(Game.line(output, "item #").contains("stack minecraft:netherite_sword pickup delay 40"), output);
	}

	@Test
	void renameNeedsLevelTwoAndAName() throws Throwable {
		// Before op, the name command is unknown because the node needs level 2. "name" plus two
		// spaces leaves a single space as the greedy argument, which is refused. after() finds the
		// last Bolt command, the one that succeeds.
		String output = play(world, "join Ann", "cmd Ann velderix name Bolt", "op Ann", "cmd Ann velderix name  ", "cmd Ann velderix name Bolt", "list");
		assertTrue(after(output, "cmd Ann velderix name Bolt").contains("[to Ann] (green)Creeper is now named Bolt."), output);
		assertTrue(output.contains("name Bolt\n[error to Ann] Unknown or incomplete command"), output);
		assertTrue(output.contains("[error to Ann] Choose a name for the Friendly Creeper."), output);
		assertTrue(Game.line(output, "creeper #4 ").contains("name Bolt (shown)"), output);
	}
}
