// Stand-in for Minecraft 1.21.1's ServerWorld (net.minecraft.server.world.ServerWorld).
package net.minecraft;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class class_3218 extends class_1937 {
	private final class_26 persistentStateManager;
	private class_2881 enderDragonFight;

	public class_3218(net.minecraft.server.MinecraftServer server, class_5321 key, class_2248 ground, int groundTop, int bottomY, int topY, File dataDirectory) {
		super(server, key, ground, groundTop, bottomY, topY);
		this.persistentStateManager = new class_26(dataDirectory);
	}

	public class_1297 method_14190(UUID uuid) {
		return entities.get(uuid);
	}

	public class_26 method_17983() {
		return persistentStateManager;
	}

	public List<class_1510> method_18776() {
		return entities().stream().filter(entity -> entity instanceof class_1510 && entity.method_5805()).map(class_1510.class::cast).toList();
	}

	public class_2881 method_29198() {
		return enderDragonFight;
	}

	public void setEnderDragonFight(class_2881 enderDragonFight) {
		this.enderDragonFight = enderDragonFight;
	}

	/** The sky is open when every block above is air. */
	public boolean method_22348(class_2338 pos) {
		// Any non-air block closes the sky here, where Minecraft checks sky light, so glass above
		// still counts as open there.
		for (int y = pos.y() + 1; y < method_31600(); y++) {
			if (!method_8320(new class_2338(pos.x(), y, pos.z())).method_26215()) {
				return false;
			}
		}
		return true;
	}
}
