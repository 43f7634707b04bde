// Stand-in for Minecraft 1.21.1's MinecraftServer (net.minecraft.server.MinecraftServer).
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
	private final Map<class_5321, class_3218> worlds = new LinkedHashMap<>();
	private final class_3324 playerManager = new class_3324();

	/**
	 * Only this stub has this method; the real MinecraftServer creates its own worlds during
	 * startup.
	 */
	public void addWorld(class_3218 world) {
		worlds.put(world.method_27983(), world);
	}

	public Iterable<class_3218> method_3738() {
		return worlds.values();
	}

	public class_3218 method_3847(class_5321 key) {
		return worlds.get(key);
	}

	public class_3218 method_30002() {
		return worlds.get(class_1937.field_25179);
	}

	public class_3324 method_3760() {
		return playerManager;
	}
}
