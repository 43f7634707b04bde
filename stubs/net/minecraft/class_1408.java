// Stand-in for Minecraft 1.21.1's EntityNavigation (net.minecraft.entity.ai.pathing.EntityNavigation): a straight walk toward an entity.
package net.minecraft;

public class class_1408 {
	/** Blocks a tick at speed 1, a creeper's movement speed. */
	private static final double BASE_STEP = 0.25D;
	private final class_1297 mob;
	private class_1297 target;
	private double speed;

	public class_1408(class_1297 mob) {
		this.mob = mob;
	}

	public boolean method_6335(class_1297 target, double speed) {
		this.target = target;
		this.speed = speed;
		return true;
	}

	public void method_6340() {
		target = null;
	}

	/**
	 * Moves in a straight line over x and z, through any blocks and never changing y, unlike
	 * Minecraft's pathfinding.
	 */
	public void tick() {
		if (target == null) {
			return;
		}
		class_243 offset = target.method_19538().method_1020(mob.method_19538());
		double distance = Math.sqrt(offset.field_1352 * offset.field_1352 + offset.field_1350 * offset.field_1350);
		double step = Math.min(distance, BASE_STEP * speed);
		if (distance > 0.0D) {
			mob.setPosition(mob.method_23317() + offset.field_1352 / distance * step, mob.method_23318(), mob.method_23321() + offset.field_1350 / distance * step);
		}
	}

	@Override
	public String toString() {
		return target == null ? "none" : target.label();
	}
}
