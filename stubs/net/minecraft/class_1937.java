// Stand-in for Minecraft 1.21.1's World (net.minecraft.world.World): flat terrain up to groundTop, placed blocks, entities, time and weather.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class class_1937 {
	public static final class_5321 field_25179 = new class_5321("overworld");
	public static final class_5321 field_25181 = new class_5321("the_end");
	/**
	 * Fixed false, so each world here acts as a server-side world; Minecraft sets it true on the
	 * client's worlds.
	 */
	public final boolean field_9236 = false;
	private final net.minecraft.server.MinecraftServer server;
	private final class_5321 key;
	private final class_2248 ground;
	private final int groundTop;
	private final int bottomY;
	private final int topY;
	private final Map<class_2338, class_2248> placedBlocks = new HashMap<>();
	final Map<UUID, class_1297> entities = new LinkedHashMap<>();
	private long time;
	private boolean raining;

	public class_1937(net.minecraft.server.MinecraftServer server, class_5321 key, class_2248 ground, int groundTop, int bottomY, int topY) {
		this.server = server;
		this.key = key;
		this.ground = ground;
		this.groundTop = groundTop;
		this.bottomY = bottomY;
		this.topY = topY;
	}

	public class_5321 method_27983() {
		return key;
	}

	public net.minecraft.server.MinecraftServer method_8503() {
		return server;
	}

	public long method_8510() {
		return time;
	}

	public void tickTime() {
		time++;
	}

	public boolean method_8419() {
		return raining;
	}

	public void setRaining(boolean raining) {
		this.raining = raining;
	}

	public int method_31607() {
		return bottomY;
	}

	/** Exclusive. */
	public int method_31600() {
		return topY;
	}

	public class_2248 method_8320(class_2338 pos) {
		class_2248 placed = placedBlocks.get(pos);
		if (placed != null) {
			return placed;
		}
		return pos.y() >= bottomY && pos.y() <= groundTop ? ground : class_2246.field_10124;
	}

	public void setBlockState(class_2338 pos, class_2248 block) {
		// Stores any block at any position, with no flags or neighbour updates, where Minecraft
		// refuses positions outside the build height.
		placedBlocks.put(pos, block);
	}

	public long count(class_2248 block) {
		return placedBlocks.values().stream().filter(placed -> placed == block).count();
	}

	public boolean method_8649(class_1297 entity) {
		if (entities.putIfAbsent(entity.method_5667(), entity) != null) {
			return false;
		}
		entity.world = this;
		entity.removed = false;
		System.out.println("added " + entity.label() + " in " + key + " at " + entity.method_19538());
		return true;
	}

	/** Takes the entity out of this world; the entity stays alive, as a player changing worlds does. */
	public void take(class_1297 entity) {
		entity.method_5848();
		new ArrayList<>(entity.method_5685()).forEach(class_1297::method_5848);
		entities.remove(entity.method_5667());
	}

	void remove(class_1297 entity) {
		if (entities.containsKey(entity.method_5667())) {
			take(entity);
			entity.removed = true;
			System.out.println("removed " + entity.label());
		}
	}

	public List<class_1297> entities() {
		return new ArrayList<>(entities.values());
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.values().stream().filter(type::isInstance).map(type::cast)
			.filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
	}

	/** The server sends the status to the client, whose copy of the entity here is the entity itself. */
	public void method_8421(class_1297 entity, byte status) {
		System.out.println("status " + status + " sent for " + entity.label());
		entity.method_5711(status);
	}
}
