// Stand-in for Minecraft 1.21.1's EnderDragonFight (net.minecraft.entity.boss.dragon.EnderDragonFight).
package net.minecraft;

import java.util.UUID;

public class class_2881 {
	private final class_3218 world;
	private boolean field_13115;
	private boolean field_13114;
	private UUID field_13116;
	private class_2338 field_13117;
	private boolean field_13111 = true;
	private class_2876 field_13120;

	public class_2881(class_3218 world, UUID dragonUuid) {
		this.world = world;
		this.field_13116 = dragonUuid;
	}

	/**
	 * Builds the exit portal on the surface at the origin: a bedrock base and rim, a bedrock pillar in the middle, and
	 * END_PORTAL blocks inside the rim when it is open.
	 */
	private void method_12518(boolean previouslyKilled) {
		int y = world.method_31600() - 1;
		while (y > world.method_31607() && world.method_8320(new class_2338(0, y - 1, 0)).method_26215()) {
			y--;
		}
		field_13117 = new class_2338(0, y, 0);
		for (int x = -4; x <= 4; x++) {
			for (int z = -4; z <= 4; z++) {
				double distance = Math.sqrt(x * x + z * z);
				if (distance <= 3.5D) {
					world.setBlockState(new class_2338(x, y - 1, z), class_2246.field_9987);
					boolean inside = distance <= 2.5D;
					world.setBlockState(new class_2338(x, y, z), !inside ? class_2246.field_9987 : previouslyKilled ? class_2246.field_10027 : class_2246.field_10124);
				}
			}
		}
		// No wall torches go on the pillar here, unlike Minecraft.
		for (int pillar = 0; pillar < 4; pillar++) {
			world.setBlockState(new class_2338(0, y + pillar, 0), class_2246.field_9987);
		}
	}

	@Override
	public String toString() {
		return "dragonKilled=" + field_13115 + " previouslyKilled=" + field_13114 + " dragonUuid=" + field_13116 + " exitPortalLocation=" + field_13117
			+ " doLegacyCheck=" + field_13111 + " dragonSpawnState=" + field_13120;
	}
}
