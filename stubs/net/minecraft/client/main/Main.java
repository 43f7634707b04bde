// Stand-in for Minecraft 1.21.1 with Fabric API: an integrated server and the first player's client, driven by the console of ../shared/console.md.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1548;
import net.minecraft.class_1690;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_2881;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_746;
import net.minecraft.class_7471;
import net.minecraft.class_7923;
import net.minecraft.class_887;
import net.minecraft.class_918;
import net.minecraft.server.MinecraftServer;

/**
 * Runs an integrated server and one client from console lines, while Minecraft's Main starts the
 * game client from launch options.
 */
public final class Main {
	private final MinecraftServer server = new MinecraftServer();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final Map<String, Set<String>> savedTags = new HashMap<>();
	private final class_3218 overworld;
	private final class_3218 end;
	private class_310 client;
	private class_887 creeperRenderer;

	private Main(File worldFolder) {
		overworld = new class_3218(server, class_1937.field_25179, class_2246.field_10340, 64, -64, 320, new File(worldFolder, "data"));
		end = new class_3218(server, class_1937.field_25181, class_2246.field_10471, 60, 0, 256, new File(worldFolder, "DIM1/data"));
		server.addWorld(overworld);
		server.addWorld(end);
		class_1510 dragon = new class_1510(class_1299.field_6116, end);
		dragon.setPosition(0.0D, 80.0D, 0.0D);
		end.method_8649(dragon);
		end.setEnderDragonFight(new class_2881(end, dragon.method_5667()));
		// Passes null for the registry access, which Fabric supplies when it fires this event.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.INTEGRATED);
	}

	/** The mod's entrypoints have run; the argument is the world folder. */
	public static void main(String[] args) throws Exception {
		Main game = new Main(new File(args.length > 0 ? args[0] : "world"));
		// Only SERVER_STARTED fires; Fabric also fires SERVER_STARTING before it.
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(game.server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			System.out.println("> " + line);
			if (line.isBlank()) {
				continue;
			}
			if (line.trim().equals("stop")) {
				break;
			}
			try {
				game.run(line.split(" ", -1));
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		// Saves without Fabric's SERVER_STOPPING and SERVER_STOPPED events, which a real shutdown
		// fires.
		game.server.method_3738().forEach(world -> world.method_17983().save());
	}

	private void run(String[] words) {
		switch (words[0]) {
			case "join" -> join(words[1]);
			case "leave" -> leave(player(words[1]));
			case "respawn" -> respawn(player(words[1]));
			case "tick" -> {
				for (int tick = words.length > 1 ? Integer.parseInt(words[1]) : 1; tick > 0; tick--) {
					tick();
				}
			}
			case "tp" -> teleport(player(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
				words.length > 5 ? (words[5].equals("end") ? end : overworld) : player(words[1]).method_51469());
			case "rain" -> overworld.setRaining(words[1].equals("on"));
			case "boat" -> {
				class_3222 player = player(words[1]);
				class_1690 boat = new class_1690(class_1299.field_6121, player.method_51469());
				boat.setPosition(player.method_23317(), player.method_23318(), player.method_23321());
				player.method_51469().method_8649(boat);
				player.method_5873(boat, false);
			}
			case "summon" -> {
				class_3222 player = player(words[1]);
				class_1548 creeper = new class_1548(class_1299.field_6046, player.method_51469());
				creeper.setPosition(player.method_23317() + 2.0D, player.method_23318(), player.method_23321());
				player.method_51469().method_8649(creeper);
			}
			case "chat" -> {
				class_3222 player = player(words[1]);
				String text = rest(words, 2);
				System.out.println("[all] <" + words[1] + "> " + text);
				ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(new class_7471(class_2561.method_43470(text)), player, new class_2556.class_7602());
			}
			case "op" -> player(words[1]).permissionLevel = 4;
			case "cmd" -> {
				try {
					dispatcher.execute(rest(words, 2), new class_2168(player(words[1])));
				} catch (CommandSyntaxException e) {
					System.out.println("[error to " + words[1] + "] " + e.getMessage());
				}
			}
			case "attack" -> {
				class_3222 player = player(words[1]);
				class_1548 creeper = nearestCreeper(player);
				class_1269 result = AttackEntityCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, creeper, null);
				if (result == class_1269.field_5811) {
					damage(creeper, new class_1282(player));
				} else {
					System.out.println("attack on " + creeper.label() + " cancelled");
				}
			}
			case "damage" -> damage(nearestCreeper(player(words[1])), new class_1282(null));
			case "use" -> {
				class_3222 player = player(words[1]);
				class_1792 item = class_7923.field_41178.method_17966(class_2960.method_12829(words[2])).orElseThrow(() -> new IllegalArgumentException("unknown item " + words[2]));
				player.method_5673(class_1304.field_6173, new class_1799(item));
				class_1548 creeper = nearestCreeper(player);
				class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, creeper, null);
				System.out.println("use of " + item + " on " + creeper.label() + (result == class_1269.field_5811 ? " passed" : " cancelled"));
			}
			case "walk" -> {
				client.field_1724.field_3913.field_3905 = 1.0F;
				client.field_1724.field_3913.field_3910 = true;
				client.field_1724.field_3913.field_3904 = true;
			}
			case "render" -> render(words.length > 1 ? Float.parseFloat(words[1]) : 0.0F);
			case "list" -> list();
			default -> System.out.println("unknown command: " + words[0]);
		}
	}

	private static String rest(String[] words, int from) {
		return String.join(" ", java.util.Arrays.copyOfRange(words, from, words.length));
	}

	private class_3222 player(String name) {
		return server.method_3760().method_14571().stream().filter(player -> player.method_5477().getString().equals(name)).findFirst()
			.orElseThrow(() -> new IllegalArgumentException("no player " + name));
	}

	private class_1548 nearestCreeper(class_3222 player) {
		return player.method_51469().entities().stream().filter(class_1548.class::isInstance).map(class_1548.class::cast)
			.min(Comparator.comparingDouble(player::method_5858)).orElseThrow(() -> new IllegalArgumentException("no creeper near " + player.label()));
	}

	/** A player who joined before in this run comes back with the same UUID and command tags. */
	private class_3222 spawnPlayer(String name) {
		class_3222 player = new class_3222(overworld, name);
		savedTags.getOrDefault(name, Set.of()).forEach(player::method_5780);
		player.setPosition(0.5D, 65.0D, 0.5D);
		overworld.method_8649(player);
		server.method_3760().method_14571().add(player);
		return player;
	}

	/** Keeps the player's command tags for the next player object of that name. */
	private void removePlayer(class_3222 player) {
		savedTags.put(player.method_5477().getString(), new LinkedHashSet<>(player.method_5752()));
		player.method_51469().take(player);
		server.method_3760().method_14571().remove(player);
	}

	private void join(String name) {
		class_3222 player = spawnPlayer(name);
		System.out.println(name + " joined");
		if (client == null) {
			class_746 clientPlayer = new class_746(overworld);
			client = new class_310(clientPlayer);
			class_5617<class_1548> factory = class_887::new;
			creeperRenderer = (class_887) factory.create(new class_5617.class_5618(new class_918()));
		}
		// Skips Fabric's INIT event and passes no packet sender, both of which a real join
		// provides.
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
	}

	private void leave(class_3222 player) {
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), server);
		removePlayer(player);
		System.out.println(player.method_5477().getString() + " left");
	}

	/** A dead player's new self keeps the UUID and the command tags. */
	private void respawn(class_3222 oldPlayer) {
		String name = oldPlayer.method_5477().getString();
		removePlayer(oldPlayer);
		class_3222 newPlayer = spawnPlayer(name);
		System.out.println(name + " respawned");
		// Only COPY_FROM fires; Fabric also fires AFTER_RESPAWN on a real respawn.
		ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, newPlayer, false);
	}

	private void teleport(class_3222 player, double x, double y, double z, class_3218 world) {
		if (world != player.method_51469()) {
			player.method_51469().take(player);
			player.setPosition(x, y, z);
			world.method_8649(player);
		} else {
			player.method_5848();
			player.setPosition(x, y, z);
		}
	}

	private void tick() {
		server.method_3738().forEach(class_3218::tickTime);
		// Only END_SERVER_TICK fires; Fabric also fires START_SERVER_TICK and the per-world tick
		// events.
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
		for (class_3218 world : server.method_3738()) {
			world.entities().stream().filter(class_1548.class::isInstance).forEach(creeper -> ((class_1548) creeper).method_5942().tick());
		}
		if (client != null) {
			client.field_1724.tickMovement();
			// START_CLIENT_TICK never fires, though Fabric fires it at the start of each client
			// tick.
			ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
		}
	}

	private void damage(class_1309 entity, class_1282 source) {
		// Asks ALLOW_DAMAGE before calling damage, where Fabric fires it from inside
		// LivingEntity's damage.
		if (ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(entity, source, 4.0F)) {
			entity.damage(source, 4.0F);
		} else {
			System.out.println("ALLOW_DAMAGE refused damage to " + entity.label());
		}
	}

	/** Draws every creeper in the client player's world, then the HUD; the pose stack must end as it began. */
	private void render(float tickDelta) {
		class_3222 first = server.method_3760().method_14571().getFirst();
		for (class_1297 entity : first.method_51469().entities()) {
			if (entity instanceof class_1548 creeper) {
				class_4587 matrices = new class_4587();
				creeperRenderer.method_4054(creeper, creeper.method_36454(), tickDelta, matrices, null, 0xF000F0);
				if (!matrices.isEmpty()) {
					throw new IllegalStateException("Pose stack not empty");
				}
			}
		}
		HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), ignoreFreeze -> tickDelta);
	}

	private void list() {
		for (class_3218 world : server.method_3738()) {
			System.out.println(world.method_27983() + " time " + world.method_8510() + (world.method_8419() ? " raining" : ""));
			world.entities().forEach(entity -> System.out.println("  " + entity));
			world.method_17983().list("  state ");
		}
		System.out.println("dragon fight " + end.method_29198());
		System.out.println("exit portal END_PORTAL blocks " + end.count(class_2246.field_10027));
		if (client != null) {
			System.out.println(client.field_1724);
		}
	}
}
