// Stand-in for Minecraft 1.21.1's LivingEntity (net.minecraft.entity.LivingEntity).
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	/**
	 * Every living type starts at 20 health here.
	 */
	private float health = 20.0F;

	public class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	protected class_1309(class_1299<?> type, class_1937 world, java.util.UUID uuid) {
		super(type, world, uuid);
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.field_8037);
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
		equipment.put(slot, stack);
	}

	public class_1799 method_5998(class_1268 hand) {
		return method_6118(class_1304.field_6173);
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0.0F;
	}

	/** An invulnerable entity takes no damage; at 0 health it dies and the client hears status 3. */
	public boolean damage(class_1282 source, float amount) {
		if (isInvulnerable() || !method_5805()) {
			return false;
		}
		health = Math.max(0.0F, health - amount);
		System.out.println(label() + " took " + amount + " damage, health " + health);
		// At 0 health the entity is removed at once, where Minecraft first waits out its death
		// animation.
		if (health == 0.0F) {
			world.method_8421(this, (byte) 3);
			method_31472();
		}
		return true;
	}

	@Override
	public String toString() {
		return super.toString() + " health " + health + " holding " + method_6118(class_1304.field_6173);
	}
}
