/*
 * Gives each online player a personal companion mob that follows them, rides their boat, reacts to
 * hits and flint-and-steel use, chats now and then, and hands over items requested in chat. It
 * also runs a one-time finale in the End. Per-player bookkeeping sits in five in-memory maps keyed
 * by player UUID, while entities are recognised by string tags rather than by stored references.
 * End-wide flags, such as whether the portal exists, whether the finale is done, the anchor
 * position and the tracked finale creeper, sit in FriendlyEndState. tickServer drives everything
 * each server tick, and Fabric callbacks feed hits, interactions, chat, joins, disconnects and
 * commands into the same maps.
 */
package com.velderix;

import com.velderix.mixin.EnderDragonFightAccessor;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1510;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1690;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_2881;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7471;
import net.minecraft.class_7923;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class VeldeRix implements ModInitializer {
	public static final String MOD_ID = "friendly_creeper";
	/**
	 * Passed with the finale creeper to end.method_8421 when a player's finale starts.
	 */
	public static final byte FINALE_STATUS = 117;
	public static final int FINALE_MESSAGE_WAIT_TICKS = 120;
	public static final int FINALE_FADE_OUT_TICKS = 100;
	public static final int FINALE_BLACK_SCREEN_TICKS = 100;
	public static final int FINALE_FADE_IN_TICKS = 20;
	/**
	 * 120 + 100 + 100 + 20 = 340 ticks, the span tickEndFinale adds to the current tick to get
	 * FinaleState.endsAt.
	 */
	public static final int FINALE_TOTAL_TICKS = FINALE_MESSAGE_WAIT_TICKS + FINALE_FADE_OUT_TICKS
		+ FINALE_BLACK_SCREEN_TICKS + FINALE_FADE_IN_TICKS;

	/**
	 * FRIENDLY_TAG marks every mob this class manages, finale creeper included. The owner tag ties
	 * a companion to one player UUID. GUIDE_GIVEN_TAG and RETIRED_TAG are put on players, and
	 * END_FINALE_TAG only on the End finale creeper.
	 */
	private static final String FRIENDLY_TAG = "friendly_creeper";
	private static final String OWNER_TAG_PREFIX = "friendly_creeper_owner_";
	private static final String GUIDE_GIVEN_TAG = "friendly_creeper_guide_given";
	private static final String RETIRED_TAG = "friendly_creeper_retired";
	private static final String END_FINALE_TAG = "friendly_creeper_end_finale";

	/**
	 * Distances are compared squared, so 16 means 4 blocks, 24 * 24 = 576 means 24 blocks and 3 *
	 * 3 = 9 means 3 blocks. A companion 10 blocks away (squared 100) falls between the follow and
	 * teleport limits.
	 */
	private static final double FOLLOW_DISTANCE_SQUARED = 16.0D;
	private static final double TELEPORT_DISTANCE_SQUARED = 24.0D * 24.0D;
	private static final double FINALE_DISTANCE_SQUARED = 3.0D * 3.0D;
	private static final double FOLLOW_SPEED = 1.15D;
	/**
	 * nextChatDelay adds a random draw bounded by CHAT_DELAY_RANGE_TICKS (520) to 1300 ticks.
	 */
	private static final int MIN_CHAT_DELAY_TICKS = 20 * 65;
	private static final int CHAT_DELAY_RANGE_TICKS = 20 * 26;
	private static final int COMBO_RESET_TICKS = 60;
	private static final int FLINT_WARNING_COOLDOWN_TICKS = 20;
	private static final int GUIDE_PRESENTATION_TICKS = 40;
	private static final int EXIT_PORTAL_MIN_Y = 48;
	private static final int EXIT_PORTAL_MAX_Y = 80;
	private static final int FINALE_SPAWN_RETRY_TICKS = 40;
	/**
	 * Anchored and case-insensitive, with one or more whitespace characters between words. "Hey
	 * Creeper give me Diamond Sword" captures "Diamond Sword", while "hey creeper give me" with
	 * nothing after it does not match, because the group needs at least one character.
	 */
	private static final Pattern GIFT_REQUEST = Pattern.compile("^hey\\s+creeper\\s+give\\s+me\\s+(.+)$", Pattern.CASE_INSENSITIVE);
	private static final String[] CHAT_LINES = {
		"It's so nice to be a creeper",
		"my life is so good!"
	};

	/**
	 * isForbiddenGift checks this set first, then separately refuses any item whose registry path
	 * ends in "_spawn_egg".
	 */
	private static final Set<class_1792> FORBIDDEN_GIFTS = Set.of(
		class_1802.field_8542,
		class_1802.field_8077,
		class_1802.field_8866,
		class_1802.field_8799,
		class_1802.field_8468,
		class_1802.field_8238,
		class_1802.field_16538,
		class_1802.field_8849,
		class_1802.field_8827,
		class_1802.field_8840,
		class_1802.field_8833,
		class_1802.field_8137,
		class_1802.field_8791,
		class_1802.field_8301,
		class_1802.field_8367,
		class_1802.field_8288
	);

	/**
	 * These maps live only in memory and start empty on each load. companions holds the tracked
	 * creeper and its next chat tick, and entries are dropped on disconnect or on entering the
	 * End.
	 */
	private final Map<UUID, CompanionState> companions = new HashMap<>();
	private final Map<UUID, HitCombo> hitCombos = new HashMap<>();
	private final Map<UUID, Long> flintWarningTicks = new HashMap<>();
	private final Map<UUID, GuideGiftState> guideGifts = new HashMap<>();
	private final Map<UUID, FinaleState> finalSequences = new HashMap<>();
	/**
	 * Earliest tick at which ensureEndFinaleCreeper may try a new spawn. Zero means no wait.
	 */
	private long nextEndFinaleSpawnAttemptTick;

	@Override
	public void onInitialize() {
		// Runs once the server has started, so the End dragon fight is locked and the exit portal
		// ensured before any player ticks there.
		ServerLifecycleEvents.SERVER_STARTED.register(this::prepareTheEnd);

		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> ensureCompanion(handler.method_32311()));
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> removeCompanion(server, handler.method_32311().method_5667()));
		// COPY_FROM fires when a new player object replaces an old one, so the companion lookup is
		// redone for the new instance.
		ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> ensureCompanion(newPlayer));

		ServerTickEvents.END_SERVER_TICK.register(this::tickServer);

		// Root command "velderix" is gated by method_9259(2). "name" takes a greedy string, so the
		// rest of the input, spaces included, becomes the name.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
			dispatcher.register(
				class_2170.method_9247("velderix")
					.requires(source -> source.method_9259(2))
					.then(class_2170.method_9247("reset")
						.executes(context -> resetEndFinale(context.getSource())))
					.then(class_2170.method_9247("name")
						.then(class_2170.method_9244("name", StringArgumentType.greedyString())
							.executes(context -> renameCompanion(
								context.getSource(),
								StringArgumentType.getString(context, "name")
							))))
			)
		);

		// When field_9236 is set on the world, or the target is not a managed mob, field_5811 is
		// returned and the attack goes on unchanged. Otherwise the hit is counted and field_5814
		// is returned.
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			if (world.field_9236 || !isVeldeRix(entity)) {
				return class_1269.field_5811;
			}

			handleVeldeRixHit(player);
			return class_1269.field_5814;
		});

		// Only a flint-and-steel in the used hand is intercepted. Every other interaction with the
		// mob falls through with field_5811.
		UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			if (world.field_9236 || !isVeldeRix(entity)) {
				return class_1269.field_5811;
			}

			if (player.method_5998(hand).method_31574(class_1802.field_8884)) {
				warnAboutFlintAndSteel(player);
				return class_1269.field_5814;
			}

			return class_1269.field_5811;
		});

		// Fabric's ALLOW_DAMAGE rejects damage when a listener returns false, so every
		// FRIENDLY_TAG creeper, the End finale creeper included, takes no damage through this
		// event.
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> !isVeldeRix(entity));
		// Chat is parsed for gift requests from any player in any dimension. Companion state and
		// tags are not consulted.
		ServerMessageEvents.CHAT_MESSAGE.register(this::handleChatMessage);
	}

	/**
	 * A mob counts only when it is a class_1548 and its tag set holds FRIENDLY_TAG. The owner is
	 * checked separately by belongsTo.
	 */
	public static boolean isVeldeRix(class_1297 entity) {
		return entity instanceof class_1548 && entity.method_5752().contains(FRIENDLY_TAG);
	}

	/**
	 * Finale sequences are ticked before the player loop. A player whose finale expires this tick
	 * therefore already carries RETIRED_TAG when the loop reaches them, and takes the branch that
	 * removes the finale creeper.
	 */
	private void tickServer(MinecraftServer server) {
		tickFinalSequences(server);
		tickGuideGifts(server);

		// Players in the End lose their companion every tick. Players elsewhere with RETIRED_TAG
		// get nothing, and everyone else has their companion found or respawned and then steered.
		for (class_3222 player : server.method_3760().method_14571()) {
			if (isInTheEnd(player)) {
				removeCompanion(server, player.method_5667());
				if (player.method_5752().contains(RETIRED_TAG)) {
					class_3218 end = server.method_3847(class_1937.field_25181);
					if (end != null) {
						discardEndFinaleCreeper(end, getEndState(end));
					}
				} else {
					tickEndFinale(server, player);
				}
				continue;
			}

			if (player.method_5752().contains(RETIRED_TAG)) {
				continue;
			}

			class_1548 creeper = ensureCompanion(player);
			if (creeper == null) {
				continue;
			}

			// Boat riding takes priority: while the creeper sits in the owner's boat,
			// keepNearOwner is skipped so its navigation cannot pull it out.
			boolean ridingOwnerBoat = updateBoatRide(player, creeper);
			updateUmbrella(player, creeper);
			if (!ridingOwnerBoat) {
				keepNearOwner(player, creeper);
			}
			sendOccasionalMessage(server, player, creeper);
		}
	}

	/**
	 * Clears the caller's finale progress. RETIRED_TAG goes through method_5738, any running
	 * FinaleState is dropped, the tracked finale creeper and any END_FINALE_TAG creepers are
	 * removed, and FriendlyEndState.resetFinale is called.
	 */
	private int resetEndFinale(class_2168 source) throws CommandSyntaxException {
		class_3222 player = source.method_9207();
		player.method_5738(RETIRED_TAG);
		finalSequences.remove(player.method_5667());

		class_3218 end = source.method_9211().method_3847(class_1937.field_25181);
		FriendlyEndState endState = getEndState(end);
		discardEndFinaleCreeper(end, endState);
		endState.resetFinale();
		// Zeroing the throttle lets ensureEndFinaleCreeper try a spawn on the very next End tick.
		nextEndFinaleSpawnAttemptTick = 0;

		source.method_9226(
			() -> class_2561.method_43470("Friendly Creeper finale reset. Enter the End again.").method_27692(class_124.field_1060),
			false
		);
		return 1;
	}

	/**
	 * Returns 1 on success. It returns 0 with an error message when the trimmed name is empty, or
	 * when ensureCompanion yields null, as it does in the End or for retired players.
	 */
	private int renameCompanion(class_2168 source, String requestedName) throws CommandSyntaxException {
		class_3222 player = source.method_9207();
		String name = requestedName.trim();
		if (name.isEmpty()) {
			source.method_9213(class_2561.method_43470("Choose a name for the Friendly Creeper."));
			return 0;
		}

		class_1548 creeper = ensureCompanion(player);
		if (creeper == null) {
			source.method_9213(class_2561.method_43470("The Friendly Creeper is unavailable right now."));
			return 0;
		}

		// The name is set on the current companion only. If that entity is later replaced,
		// spawnCompanion builds a fresh one.
		creeper.method_5665(class_2561.method_43470(name));
		creeper.method_5880(true);
		source.method_9226(
			() -> class_2561.method_43470("Creeper is now named " + name + ".").method_27692(class_124.field_1060),
			false
		);
		return 1;
	}

	/**
	 * Called every tick for each eligible player, so it must be idempotent. It finds the
	 * companion, replaces it if it is missing, in another world, dead or owned by someone else,
	 * and then reapplies the friendly settings, removes duplicates and starts the guide-book
	 * handover.
	 */
	private class_1548 ensureCompanion(class_3222 player) {
		if (isInTheEnd(player) || player.method_5752().contains(RETIRED_TAG)) {
			return null;
		}

		UUID ownerId = player.method_5667();
		CompanionState state = companions.get(ownerId);
		// With no map entry, as after a restart or a fresh join, the creeper is searched by owner
		// tag within 96 blocks. Otherwise it is looked up by its stored UUID across every world.
		class_1548 creeper = state == null ? findNearbyCompanion(player) : findCompanion(player.method_5682(), state.creeperId());

		// A companion left in another dimension is passed to method_31472 and a new one is spawned
		// beside the player, rather than being moved across worlds.
		if (creeper != null && creeper.method_37908() != player.method_37908()) {
			creeper.method_31472();
			creeper = null;
		}

		if (creeper == null || !creeper.method_5805() || !belongsTo(creeper, ownerId)) {
			creeper = spawnCompanion(player);
		}

		if (creeper == null) {
			return null;
		}

		// The chat schedule is reset only when the tracked creeper UUID changes. Re-finding the
		// same creeper keeps its pending nextChatTick.
		CompanionState previous = companions.get(ownerId);
		if (previous == null || !previous.creeperId().equals(creeper.method_5667())) {
			long firstChat = player.method_5682().method_30002().method_8510() + nextChatDelay(player);
			companions.put(ownerId, new CompanionState(creeper.method_5667(), firstChat));
		}

		// Duplicates are swept within 128 blocks, wider than the 96-block search, so extra owned
		// creepers near the edge of the search are also caught.
		makeFriendly(creeper, ownerId);
		discardNearbyDuplicateCompanions(player, creeper);
		giveGuideBookIfNeeded(player, creeper);
		return creeper;
	}

	/**
	 * GUIDE_GIVEN_TAG is added only after a successful throw in tickGuideGifts. If that throw is
	 * skipped, the next ensureCompanion starts a new handover.
	 */
	private void giveGuideBookIfNeeded(class_3222 player, class_1548 creeper) {
		if (player.method_5752().contains(GUIDE_GIVEN_TAG) || guideGifts.containsKey(player.method_5667())) {
			return;
		}

		class_1799 book = createGuideBook(player);
		// The creeper holds a copy in the method_5673 slot for 40 ticks. The original stack is
		// kept in GuideGiftState and copied again when thrown.
		creeper.method_5673(class_1304.field_6173, book.method_7972());
		guideGifts.put(player.method_5667(), new GuideGiftState(
			creeper.method_5667(),
			book,
			player.method_5682().method_30002().method_8510() + GUIDE_PRESENTATION_TICKS
		));
	}

	private class_1799 createGuideBook(class_3222 player) {
		class_1799 book = new class_1799(class_1802.field_8360);
		class_2561 page = class_2561.method_43470(
			"""
			Be kind to him.
			
			To ask the Creeper for an item, write this in chat:
			Hey Creeper give me <item>
			
			Example: Hey Creeper give me diamond
			
			He cannot give away some powerful items."""
		);

		// Fills the book component with title "Friendly Creeper", the player's name as author,
		// generation 0, the single page and a trailing true flag.
		book.method_57379(
			class_9334.field_49606,
			new class_9302(
				class_9262.method_57137("Friendly Creeper"),
				player.method_5477().getString(),
				0,
				List.of(class_9262.method_57137(page)),
				true
			)
		);

		return book;
	}

	/**
	 * Counts hits per player. Hits at most 60 ticks apart keep one combo going, and any longer gap
	 * starts over at 1 with the warning flag cleared.
	 */
	private void handleVeldeRixHit(class_1657 player) {
		MinecraftServer server = player.method_5682();
		if (server == null) {
			return;
		}

		long now = server.method_30002().method_8510();
		HitCombo previous = hitCombos.get(player.method_5667());
		// Example: hits at ticks 100, 130, 150, 200 and 250 each fall within 60 ticks of the last,
		// so the count reaches 5 and the warning is sent. A further hit at 320 (gap 70) resets the
		// count to 1.
		int hitCount = previous != null && now - previous.lastHitTick() <= COMBO_RESET_TICKS
			? previous.hitCount() + 1
			: 1;
		boolean warningWasShown = previous != null
			&& now - previous.lastHitTick() <= COMBO_RESET_TICKS
			&& previous.warningWasShown();

		// The warning fires only at exactly the fifth hit. Hits 6, 7 and so on skip it because the
		// count has passed 5, and the flag stays set until the combo lapses.
		if (hitCount == 5 && !warningWasShown) {
			player.method_7353(creeperMessage("Don't hit me, please"), false);
			warningWasShown = true;
		}

		hitCombos.put(player.method_5667(), new HitCombo(hitCount, now, warningWasShown));
	}

	/**
	 * Rate-limits the flint warning per player. With the last warning at tick 100, an attempt at
	 * 115 is silent (15 < 20) and one at 120 sends again.
	 */
	private void warnAboutFlintAndSteel(class_1657 player) {
		MinecraftServer server = player.method_5682();
		if (server == null) {
			return;
		}

		long now = server.method_30002().method_8510();
		Long lastWarning = flintWarningTicks.get(player.method_5667());
		if (lastWarning != null && now - lastWarning < FLINT_WARNING_COOLDOWN_TICKS) {
			return;
		}

		player.method_7353(creeperMessage("Why did you try to burn me with a flint and steel?"), false);
		flintWarningTicks.put(player.method_5667(), now);
	}

	/**
	 * Non-matching messages return at once. Otherwise the captured text is resolved to an item,
	 * checked against the forbidden rules and given as a single-item stack.
	 */
	private void handleChatMessage(class_7471 message, class_3222 player, class_2556.class_7602 parameters) {
		String content = message.method_46291().getString().trim();
		Matcher matcher = GIFT_REQUEST.matcher(content);
		if (!matcher.matches()) {
			return;
		}

		String requestedItem = matcher.group(1).trim();
		class_1792 gift = resolveRequestedItem(requestedItem);
		if (gift == null) {
			player.method_7353(creeperMessage("I don't know that item."), false);
			return;
		}

		if (isForbiddenGift(gift)) {
			player.method_7353(creeperMessage("I'm sorry, I can't give you that."), false);
			return;
		}

		class_1799 stack = new class_1799(gift);
		// When method_7270 returns false, the same stack is passed to method_7328. "Here you go!"
		// is sent in both cases.
		if (!player.method_7270(stack)) {
			player.method_7328(stack, false);
		}
		player.method_7353(creeperMessage("Here you go!"), false);
	}

	/**
	 * Spaces and hyphens become underscores and the text is lowercased. A missing namespace
	 * becomes "minecraft". "Diamond Sword" resolves as "minecraft:diamond_sword", while
	 * "mymod:thing" keeps its namespace.
	 */
	private class_1792 resolveRequestedItem(String requestedItem) {
		String normalized = requestedItem.toLowerCase(Locale.ROOT).replace(' ', '_').replace('-', '_');
		if (!normalized.contains(":")) {
			normalized = "minecraft:" + normalized;
		}

		class_2960 id = class_2960.method_12829(normalized);
		// method_12829 gives null for text it cannot parse, and an unknown id gives an empty
		// Optional. Both end as null, which the caller reports as an unknown item.
		return id == null ? null : class_7923.field_41178.method_17966(id).orElse(null);
	}

	private boolean isForbiddenGift(class_1792 item) {
		if (FORBIDDEN_GIFTS.contains(item)) {
			return true;
		}

		// Block every spawn egg by its vanilla naming pattern.
		class_2960 id = class_7923.field_41178.method_10221(item);
		return id != null && id.method_12832().endsWith("_spawn_egg");
	}

	/**
	 * Checks each world in turn for the UUID and accepts only a class_1548 that still carries
	 * FRIENDLY_TAG. This is also how the End finale creeper is looked up by tickFinalSequences.
	 */
	private class_1548 findCompanion(MinecraftServer server, UUID creeperId) {
		if (server == null) {
			return null;
		}

		for (class_3218 world : server.method_3738()) {
			class_1297 entity = world.method_14190(creeperId);
			if (entity instanceof class_1548 creeper && isVeldeRix(creeper)) {
				return creeper;
			}
		}

		return null;
	}

	/**
	 * The first match in the list is kept and every other owned creeper in range goes to
	 * method_31472, so at most one survives.
	 */
	private class_1548 findNearbyCompanion(class_3222 player) {
		List<class_1548> candidates = player.method_51469().method_8390(
			class_1548.class,
			player.method_5829().method_1014(96.0D),
			creeper -> belongsTo(creeper, player.method_5667())
		);

		if (candidates.isEmpty()) {
			return null;
		}

		class_1548 survivor = candidates.getFirst();
		for (int index = 1; index < candidates.size(); index++) {
			candidates.get(index).method_31472();
		}
		return survivor;
	}

	/**
	 * Called with the creeper just chosen, so any other creeper with the same owner tag within 128
	 * blocks goes to method_31472.
	 */
	private void discardNearbyDuplicateCompanions(class_3222 player, class_1548 survivor) {
		List<class_1548> duplicates = player.method_51469().method_8390(
			class_1548.class,
			player.method_5829().method_1014(128.0D),
			creeper -> creeper != survivor && belongsTo(creeper, player.method_5667())
		);

		duplicates.forEach(class_1297::method_31472);
	}

	/**
	 * Places the new creeper at findSafePosition, facing the player's yaw. It returns null when
	 * method_8649 refuses it, and the caller retries on the next tick.
	 */
	private class_1548 spawnCompanion(class_3222 player) {
		class_3218 world = player.method_51469();
		class_1548 creeper = new class_1548(class_1299.field_6046, world);
		class_2338 spawnPos = findSafePosition(world, player);
		creeper.method_5808(
			spawnPos.method_10263() + 0.5D,
			spawnPos.method_10264(),
			spawnPos.method_10260() + 0.5D,
			player.method_36454(),
			0.0F
		);
		makeFriendly(creeper, player.method_5667());
		return world.method_8649(creeper) ? creeper : null;
	}

	/**
	 * Besides the calm setup, adds the owner tag that belongsTo needs. The End finale creeper
	 * skips this step, so it never passes belongsTo.
	 */
	private void makeFriendly(class_1548 creeper, UUID ownerId) {
		makeInvulnerableAndCalm(creeper);
		creeper.method_5780(ownerTag(ownerId));
	}

	/**
	 * Reapplied every tick through ensureCompanion. The default name is written only while
	 * method_16914 is false, so a name set by the command is not overwritten.
	 */
	private void makeInvulnerableAndCalm(class_1548 creeper) {
		creeper.method_5780(FRIENDLY_TAG);
		creeper.method_5684(true);
		creeper.method_5971();
		if (!creeper.method_16914()) {
			creeper.method_5665(class_2561.method_43470("Friendly Creeper"));
		}
		creeper.method_5880(true);
		creeper.method_5980(null);
		creeper.method_7005(-1);
	}

	/**
	 * Returns true only while the creeper stays in the owner's boat. A creeper riding anything
	 * else is dismounted through method_5848 before boarding is considered.
	 */
	private boolean updateBoatRide(class_3222 player, class_1548 creeper) {
		class_1297 ownerVehicle = player.method_5854();
		if (creeper.method_5765()) {
			if (creeper.method_5854() instanceof class_1690 boat && boat == ownerVehicle) {
				creeper.method_18799(class_243.field_1353);
				creeper.method_5942().method_6340();
				return true;
			}
			creeper.method_5848();
		}

		// Boarding needs the owner's vehicle to be a class_1690 within 3 blocks of the creeper
		// with fewer than two passengers. The result of method_5873 decides the return value.
		if (ownerVehicle instanceof class_1690 boat && creeper.method_5858(boat) <= FINALE_DISTANCE_SQUARED && boat.method_5685().size() < 2) {
			creeper.method_5942().method_6340();
			return creeper.method_5873(boat, true);
		}
		return false;
	}

	private void updateUmbrella(class_3222 player, class_1548 creeper) {
		// While the guide book is pending, the hand slot belongs to the book, so the rain swap is
		// skipped.
		if (guideGifts.containsKey(player.method_5667())) {
			return;
		}

		boolean rainingAtCreeper = creeper.method_37908() instanceof class_3218 world
			&& world.method_8419()
			&& world.method_22348(creeper.method_24515());
		class_1799 heldItem = creeper.method_6118(class_1304.field_6173);
		// An item is put into an empty hand only when rain reaches the creeper's block. It is
		// cleared only when the hand holds that same item, so other held items are never touched.
		if (rainingAtCreeper && heldItem.method_7960()) {
			creeper.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8611));
		} else if (!rainingAtCreeper && heldItem.method_31574(class_1802.field_8611)) {
			creeper.method_5673(class_1304.field_6173, class_1799.field_8037);
		}
	}

	/**
	 * Target and method_7005 are cleared every tick before moving. Beyond 24 blocks the creeper is
	 * placed at a safe spot, between 4 and 24 blocks it navigates to the player at 1.15 speed, and
	 * within 4 blocks navigation stops.
	 */
	private void keepNearOwner(class_3222 player, class_1548 creeper) {
		creeper.method_5980(null);
		creeper.method_7005(-1);
		double distanceSquared = creeper.method_5858(player);

		// Teleporting also zeroes velocity and stops navigation, so a path started earlier does
		// not drag it back.
		if (distanceSquared > TELEPORT_DISTANCE_SQUARED) {
			class_2338 safePos = findSafePosition(player.method_51469(), player);
			creeper.method_5808(
				safePos.method_10263() + 0.5D,
				safePos.method_10264(),
				safePos.method_10260() + 0.5D,
				player.method_36454(),
				0.0F
			);
			creeper.method_18799(class_243.field_1353);
			creeper.method_5942().method_6340();
		} else if (distanceSquared > FOLLOW_DISTANCE_SQUARED) {
			creeper.method_5942().method_6335(player, FOLLOW_SPEED);
		} else {
			creeper.method_5942().method_6340();
		}
	}

	/**
	 * Broadcasts to the whole player list, not just the owner, then schedules the next line using
	 * a fresh delay from now.
	 */
	private void sendOccasionalMessage(MinecraftServer server, class_3222 player, class_1548 creeper) {
		CompanionState state = companions.get(player.method_5667());
		if (state == null) {
			return;
		}

		long now = server.method_30002().method_8510();
		if (now < state.nextChatTick()) {
			return;
		}

		String message;
		// A draw bounded by 3 that equals 2 picks the personal greeting. Otherwise one of the two
		// fixed lines is drawn separately.
		if (player.method_59922().method_43048(CHAT_LINES.length + 1) == CHAT_LINES.length) {
			message = "wassup " + player.method_5477().getString();
		} else {
			message = CHAT_LINES[player.method_59922().method_43048(CHAT_LINES.length)];
		}

		server.method_3760().method_43514(creeperMessage(message), false);
		companions.put(player.method_5667(), new CompanionState(creeper.method_5667(), now + nextChatDelay(player)));
	}

	/**
	 * Handles each handover whose 40-tick wait has passed. The entry is removed whether or not the
	 * throw happens, so a handover with no online owner or no owned creeper is dropped.
	 */
	private void tickGuideGifts(MinecraftServer server) {
		if (guideGifts.isEmpty()) {
			return;
		}

		long now = server.method_30002().method_8510();
		Iterator<Map.Entry<UUID, GuideGiftState>> iterator = guideGifts.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<UUID, GuideGiftState> entry = iterator.next();
			if (now < entry.getValue().releaseAt()) {
				continue;
			}

			class_3222 player = server.method_3760().method_14602(entry.getKey());
			class_1548 creeper = findCompanion(server, entry.getValue().creeperId());
			if (player != null && creeper != null && belongsTo(creeper, player.method_5667())) {
				creeper.method_5673(class_1304.field_6173, class_1799.field_8037);
				class_1542 thrownBook = new class_1542(
					creeper.method_37908(),
					creeper.method_23317(),
					creeper.method_23318() + 0.9D,
					creeper.method_23321(),
					entry.getValue().book().method_7972()
				);
				class_243 direction = player.method_33571().method_1020(thrownBook.method_19538());
				// Skips the velocity step when the player's method_33571 point and the book are
				// within 0.01 blocks, because normalizing a near-zero vector would be unstable.
				// Otherwise the book moves at 0.45 toward the player with an extra 0.15 upward.
				if (direction.method_1027() > 0.0001D) {
					thrownBook.method_18799(direction.method_1029().method_1021(0.45D).method_1031(0.0D, 0.15D, 0.0D));
				}
				thrownBook.method_6982(5);
				creeper.method_37908().method_8649(thrownBook);
				player.method_5780(GUIDE_GIVEN_TAG);
			}

			iterator.remove();
		}
	}

	/**
	 * Result lies between 1300 ticks and 1300 plus the bound 520 from the random draw.
	 */
	private int nextChatDelay(class_3222 player) {
		return MIN_CHAT_DELAY_TICKS + player.method_59922().method_43048(CHAT_DELAY_RANGE_TICKS);
	}

	/**
	 * Tries six horizontal offsets in order and, for each, heights from +2 down to -4. The first
	 * spot whose lower block passes method_26212 and whose feet and head blocks pass method_26215
	 * wins, with the player's own block as the fallback.
	 */
	private class_2338 findSafePosition(class_3218 world, class_3222 player) {
		class_2338 base = player.method_24515();
		int[][] offsets = {{2, 0}, {-2, 0}, {0, 2}, {0, -2}, {3, 2}, {-3, -2}};

		for (int[] offset : offsets) {
			// Scanning downward from +2 prefers the highest valid spot in each column. For offset
			// (2, 0) the first spot checked is two blocks above the player's level.
			for (int verticalOffset = 2; verticalOffset >= -4; verticalOffset--) {
				class_2338 feet = base.method_10069(offset[0], verticalOffset, offset[1]);
				if (world.method_8320(feet.method_10074()).method_26212(world, feet.method_10074())
					&& world.method_8320(feet).method_26215()
					&& world.method_8320(feet.method_10084()).method_26215()) {
					return feet;
				}
			}
		}

		return base;
	}

	/**
	 * Skipped when the server has no End world. Otherwise it runs the same lock, portal and
	 * one-time cleanup steps that tickEndFinale repeats.
	 */
	private void prepareTheEnd(MinecraftServer server) {
		class_3218 end = server.method_3847(class_1937.field_25181);
		if (end == null) {
			return;
		}

		FriendlyEndState endState = getEndState(end);
		enforceEndDefeated(end, endState);
		cleanupLegacyEndCreepers(end, endState);
	}

	/**
	 * All End-wide flags live in the object stored under "friendly_creeper_end" with
	 * FriendlyEndState.TYPE, rather than in this class's maps.
	 */
	private FriendlyEndState getEndState(class_3218 end) {
		return end.method_17983().method_17924(FriendlyEndState.TYPE, "friendly_creeper_end");
	}

	// Treats the dragon fight as won and makes sure the exit portal exists.
	private void enforceEndDefeated(class_3218 end, FriendlyEndState endState) {
		lockEndDragonFight(end);

		// Once flagged, the block scan is never repeated. An existing portal also sets the flag,
		// so the generator is not run over it.
		if (endState.isPortalInitialized() || hasVanillaExitPortal(end)) {
			endState.setPortalInitialized(true);
			return;
		}

		// With no fight object the flag stays false, so the check runs again on the next call.
		class_2881 dragonFight = end.method_29198();
		if (dragonFight != null) {
			((EnderDragonFightAccessor) dragonFight).velderix$generateEndPortal(true);
			endState.setPortalInitialized(true);
		}
	}

	// Removes any dragon and marks the fight as already won so none respawns.
	private void lockEndDragonFight(class_3218 end) {
		for (class_1510 dragon : end.method_18776()) {
			dragon.method_31472();
		}

		// Clears the dragon UUID and spawn state and sets the killed flags through the accessor.
		// This runs on every End tick, not only at server start.
		class_2881 dragonFight = end.method_29198();
		if (dragonFight != null) {
			EnderDragonFightAccessor accessor = (EnderDragonFightAccessor) dragonFight;
			accessor.velderix$setDragonUuid(null);
			accessor.velderix$setPreviouslyKilled(true);
			accessor.velderix$setDragonKilled(true);
			accessor.velderix$setDoLegacyCheck(false);
			accessor.velderix$setDragonSpawnState(null);
		}
	}

	/**
	 * Checks x and z from -8 to 8 and y from 48 to 80, 17 * 17 * 33 = 9537 blocks, returning at
	 * the first block matching field_10027.
	 */
	private boolean hasVanillaExitPortal(class_3218 end) {
		for (int x = -8; x <= 8; x++) {
			for (int z = -8; z <= 8; z++) {
				for (int y = EXIT_PORTAL_MIN_Y; y <= EXIT_PORTAL_MAX_Y; y++) {
					if (end.method_8320(new class_2338(x, y, z)).method_27852(class_2246.field_10027)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Skipped for players already in a finale. The dragon fight is relocked and the portal and
	 * cleanup rechecked every tick before the finale creeper is placed.
	 */
	private void tickEndFinale(MinecraftServer server, class_3222 player) {
		class_3218 end = server.method_3847(class_1937.field_25181);
		if (end == null || finalSequences.containsKey(player.method_5667())) {
			return;
		}

		FriendlyEndState endState = getEndState(end);
		lockEndDragonFight(end);
		enforceEndDefeated(end, endState);
		cleanupLegacyEndCreepers(end, endState);

		// Completion is stored per End, not per player, so once any player finishes, no one else
		// entering gets a finale creeper.
		if (endState.isFinaleCompleted()) {
			discardEndFinaleCreeper(end, endState);
			return;
		}

		class_1548 finaleCreeper = ensureEndFinaleCreeper(end, endState);
		if (finaleCreeper != null) {
			keepFinaleCreeperStill(finaleCreeper);
			makeFinaleCreeperFace(finaleCreeper, player);
		}

		// Starts the finale at 3 blocks or closer. The end tick is now + 340, the player's
		// position at that moment is saved for freezing, and the message and status are sent once.
		if (finaleCreeper != null && finaleCreeper.method_5858(player) <= FINALE_DISTANCE_SQUARED) {
			long endsAt = server.method_30002().method_8510() + FINALE_TOTAL_TICKS;
			finalSequences.put(player.method_5667(), new FinaleState(finaleCreeper.method_5667(), endsAt, player.method_19538()));
			player.method_18799(class_243.field_1353);
			player.method_7353(finaleMessage(player), false);
			end.method_8421(finaleCreeper, FINALE_STATUS);
		}
	}

	/**
	 * Removes entries for offline players without retiring them or completing the finale. Others
	 * are either finished or held in place.
	 */
	private void tickFinalSequences(MinecraftServer server) {
		if (finalSequences.isEmpty()) {
			return;
		}

		long now = server.method_30002().method_8510();
		Iterator<Map.Entry<UUID, FinaleState>> iterator = finalSequences.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<UUID, FinaleState> entry = iterator.next();
			class_3222 player = server.method_3760().method_14602(entry.getKey());
			if (player == null) {
				iterator.remove();
				continue;
			}

			FinaleState state = entry.getValue();
			// On expiry the player gains RETIRED_TAG, the creeper is removed and the End is marked
			// completed. This is the only place finaleCompleted is set true.
			if (now >= state.endsAt()) {
				player.method_5780(RETIRED_TAG);
				class_1548 finaleCreeper = findCompanion(server, state.creeperId());
				if (finaleCreeper != null) {
					finaleCreeper.method_31472();
				}
				class_3218 end = server.method_3847(class_1937.field_25181);
				if (end != null) {
					FriendlyEndState endState = getEndState(end);
					endState.setFinaleCompleted(true);
					endState.setFinaleCreeperId(null);
				}
				iterator.remove();
				continue;
			}

			class_1548 finaleCreeper = findCompanion(server, state.creeperId());
			if (finaleCreeper != null) {
				keepFinaleCreeperStill(finaleCreeper);
				makeFinaleCreeperFace(finaleCreeper, player);
			}

			// Hold the player in place while the finale plays.
			player.method_18799(class_243.field_1353);
			// 0.0025 squared is 0.05 blocks. Smaller drift is tolerated, and anything larger snaps
			// the player back to the saved position.
			if (player.method_5707(state.freezePosition()) > 0.0025D) {
				player.method_5859(state.freezePosition().field_1352, state.freezePosition().field_1351, state.freezePosition().field_1350);
			}
		}
	}

	/**
	 * Reuses the tracked creeper when it is alive and tagged, snapping it back to the anchor.
	 * Otherwise it forgets the id and spawns a new one at the anchor, throttled by
	 * nextEndFinaleSpawnAttemptTick.
	 */
	private class_1548 ensureEndFinaleCreeper(class_3218 end, FriendlyEndState endState) {
		UUID trackedId = endState.getFinaleCreeperId();
		if (trackedId != null) {
			class_1297 tracked = end.method_14190(trackedId);
			if (tracked instanceof class_1548 creeper && creeper.method_5805() && creeper.method_5752().contains(END_FINALE_TAG)) {
				placeFinaleCreeperAtAnchor(creeper, endState.getFinaleAnchor());
				return creeper;
			}
			endState.setFinaleCreeperId(null);
		}

		// The anchor is found once, near the exit portal, and then stored. With no portal block or
		// no standing spot, null is returned and the search repeats next tick.
		class_2338 anchor = endState.getFinaleAnchor();
		if (anchor == null) {
			anchor = findVanillaFinaleAnchor(end);
			if (anchor == null) {
				return null;
			}
			endState.setFinaleAnchor(anchor);
		}

		long now = end.method_8503().method_30002().method_8510();
		if (now < nextEndFinaleSpawnAttemptTick) {
			return null;
		}

		// Removing earlier END_FINALE_TAG creepers first keeps only one in the End after this
		// spawn.
		discardLegacyFinaleCreepers(end);
		class_1548 creeper = new class_1548(class_1299.field_6046, end);
		creeper.method_5808(anchor.method_10263() + 0.5D, anchor.method_10264(), anchor.method_10260() + 0.5D, 0.0F, 0.0F);
		// makeInvulnerableAndCalm also adds FRIENDLY_TAG. That is why this creeper is protected by
		// the damage hook, found by findCompanion and caught by cleanupLegacyEndCreepers.
		makeInvulnerableAndCalm(creeper);
		creeper.method_5971();
		creeper.method_5780(END_FINALE_TAG);
		creeper.method_5977(true);
		creeper.method_5875(false);
		creeper.method_5673(class_1304.field_6173, new class_1799(class_1802.field_22022));

		// A refused spawn blocks further attempts for 40 ticks. Example: a failure at tick 1000
		// allows the next try at 1040.
		if (!end.method_8649(creeper)) {
			nextEndFinaleSpawnAttemptTick = now + FINALE_SPAWN_RETRY_TICKS;
			return null;
		}

		endState.setFinaleCreeperId(creeper.method_5667());
		nextEndFinaleSpawnAttemptTick = 0;
		return creeper;
	}

	/**
	 * Removing the map entry first means a later tick's ensureCompanion starts from the nearby-tag
	 * search. The entity goes to method_31472 only if it still carries this owner's tag.
	 */
	private void removeCompanion(MinecraftServer server, UUID ownerId) {
		CompanionState state = companions.remove(ownerId);
		if (state == null) {
			return;
		}

		class_1548 creeper = findCompanion(server, state.creeperId());
		if (creeper != null && belongsTo(creeper, ownerId)) {
			creeper.method_31472();
		}
	}

	/**
	 * Removes the tracked entity whatever its type, sweeps any END_FINALE_TAG creepers and clears
	 * the id. finaleCompleted is left unchanged.
	 */
	private void discardEndFinaleCreeper(class_3218 end, FriendlyEndState endState) {
		if (end == null) {
			return;
		}

		UUID trackedId = endState.getFinaleCreeperId();
		if (trackedId != null) {
			class_1297 tracked = end.method_14190(trackedId);
			if (tracked != null) {
				tracked.method_31472();
			}
		}

		discardLegacyFinaleCreepers(end);
		endState.setFinaleCreeperId(null);
	}

	/**
	 * Runs once per End state. It sends every FRIENDLY_TAG creeper within 128 blocks of the origin
	 * at any height to method_31472, then records that it ran.
	 */
	private void cleanupLegacyEndCreepers(class_3218 end, FriendlyEndState endState) {
		if (endState.areLegacyCreepersCleaned()) {
			return;
		}

		List<class_1548> staleCreepers = end.method_8390(
			class_1548.class,
			new class_238(-128.0D, end.method_31607(), -128.0D, 128.0D, end.method_31600(), 128.0D),
			VeldeRix::isVeldeRix
		);
		staleCreepers.forEach(class_1297::method_31472);
		endState.setFinaleCreeperId(null);
		endState.setLegacyCreepersCleaned(true);
	}

	/**
	 * Unlike the one-time cleanup, this runs on every spawn attempt and on every removal, and
	 * matches only END_FINALE_TAG.
	 */
	private void discardLegacyFinaleCreepers(class_3218 end) {
		end.method_8390(
			class_1548.class,
			new class_238(-128.0D, end.method_31607(), -128.0D, 128.0D, end.method_31600(), 128.0D),
			creeper -> creeper.method_5752().contains(END_FINALE_TAG)
		).forEach(class_1297::method_31472);
	}

	/**
	 * Tries seven x/z offsets around the first exit portal block found. Each column is searched
	 * vertically relative to the portal's height, and the first standing spot is returned.
	 */
	private class_2338 findVanillaFinaleAnchor(class_3218 end) {
		class_2338 portalBlock = findExitPortalBlock(end);
		if (portalBlock == null) {
			return null;
		}

		// Example: a portal block at (0, 60, 0) makes the first try column (0, -4), scanned from y
		// 68 down to 48.
		int[][] offsets = {{0, -4}, {3, -3}, {-3, -3}, {4, 0}, {-4, 0}, {3, 3}, {-3, 3}};
		for (int[] offset : offsets) {
			class_2338 safe = findStandingPosition(
				end,
				portalBlock.method_10263() + offset[0],
				portalBlock.method_10260() + offset[1],
				portalBlock.method_10264()
			);
			if (safe != null) {
				return safe;
			}
		}

		return null;
	}

	private class_2338 findExitPortalBlock(class_3218 end) {
		for (int x = -16; x <= 16; x++) {
			for (int z = -16; z <= 16; z++) {
				// The y range is clamped to the world's limits from method_31607 and method_31600.
				// With x then z then y ordering, the match returned is the lowest one in the first
				// column that has any.
				int lowerY = Math.max(EXIT_PORTAL_MIN_Y, end.method_31607());
				int upperY = Math.min(EXIT_PORTAL_MAX_Y, end.method_31600() - 1);
				for (int y = lowerY; y <= upperY; y++) {
					class_2338 pos = new class_2338(x, y, z);
					if (end.method_8320(pos).method_27852(class_2246.field_10027)) {
						return pos;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Scans from centerY + 8 down to centerY - 12, clamped to stay inside the world limits. The
	 * spot test is the same as in findSafePosition.
	 */
	private class_2338 findStandingPosition(class_3218 end, int x, int z, int centerY) {
		int upperBound = Math.min(end.method_31600() - 2, centerY + 8);
		int lowerBound = Math.max(end.method_31607() + 1, centerY - 12);

		for (int y = upperBound; y >= lowerBound; y--) {
			class_2338 feet = new class_2338(x, y, z);
			if (end.method_8320(feet.method_10074()).method_26212(end, feet.method_10074())
				&& end.method_8320(feet).method_26215()
				&& end.method_8320(feet.method_10084()).method_26215()) {
				return feet;
			}
		}

		return null;
	}

	/**
	 * Teleports only when the creeper is more than one block (squared 1) from the anchor's block
	 * centre, keeping its current yaw.
	 */
	private void placeFinaleCreeperAtAnchor(class_1548 creeper, class_2338 safePosition) {
		if (safePosition == null) {
			return;
		}

		class_243 target = new class_243(safePosition.method_10263() + 0.5D, safePosition.method_10264(), safePosition.method_10260() + 0.5D);
		if (creeper.method_5707(target) > 1.0D) {
			creeper.method_5808(target.field_1352, target.field_1351, target.field_1350, creeper.method_36454(), 0.0F);
			creeper.method_18799(class_243.field_1353);
		}
	}

	/**
	 * Applied every tick during the End phase, so the creeper cannot wander, target or drift while
	 * the player approaches or watches.
	 */
	private void keepFinaleCreeperStill(class_1548 creeper) {
		creeper.method_5875(false);
		creeper.method_5980(null);
		creeper.method_7005(-1);
		creeper.method_18799(class_243.field_1353);
		creeper.method_5942().method_6340();
	}

	private void makeFinaleCreeperFace(class_1548 creeper, class_3222 player) {
		class_243 direction = player.method_19538().method_1020(creeper.method_19538());
		// The yaw comes from atan2(dz, dx) minus 90. A player straight along +z gives 90 - 90 = 0,
		// and one along +x gives 0 - 90 = -90.
		float yaw = (float) (Math.toDegrees(Math.atan2(direction.field_1350, direction.field_1352)) - 90.0D);
		creeper.method_36456(yaw);
		creeper.method_5847(yaw);
		creeper.method_5636(yaw);
	}

	/**
	 * Both tags are needed, so a creeper with only the owner tag is ignored.
	 */
	private boolean belongsTo(class_1548 creeper, UUID ownerId) {
		return isVeldeRix(creeper) && creeper.method_5752().contains(ownerTag(ownerId));
	}

	/**
	 * Compares the player's world key with field_25181, the key the rest of the class looks up as
	 * the End.
	 */
	private boolean isInTheEnd(class_3222 player) {
		return player.method_51469().method_27983().equals(class_1937.field_25181);
	}

	/**
	 * Example: the prefix followed by the UUID's 36-character string form.
	 */
	private String ownerTag(UUID ownerId) {
		return OWNER_TAG_PREFIX + ownerId;
	}

	private static class_2561 creeperMessage(String message) {
		return class_2561.method_43470("Creeper: ").method_27692(class_124.field_1060).method_10852(class_2561.method_43470(message));
	}

	private static class_2561 finaleMessage(class_3222 player) {
		return class_2561.method_43470("Creeper: ")
			.method_27692(class_124.field_1060)
			.method_10852(class_2561.method_43470("You came all the way here with me, congratulations!\nI beat the most important boss battle for you all by myself.\nThank you %s".formatted(player.method_5477().getString()))
				.method_27692(class_124.field_1060));
	}

	/**
	 * nextChatTick is an absolute tick on the same clock read through
	 * method_30002().method_8510().
	 */
	private record CompanionState(UUID creeperId, long nextChatTick) {
	}

	private record HitCombo(int hitCount, long lastHitTick, boolean warningWasShown) {
	}

	/**
	 * freezePosition is the player's position when the finale started, and endsAt is that tick
	 * plus 340.
	 */
	private record FinaleState(UUID creeperId, long endsAt, class_243 freezePosition) {
	}

	/**
	 * releaseAt is the tick when the creeper throws the book, 40 ticks after the handover began.
	 */
	private record GuideGiftState(UUID creeperId, class_1799 book, long releaseAt) {
	}
}
