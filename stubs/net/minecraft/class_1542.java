// Stand-in for Minecraft 1.21.1's ItemEntity (net.minecraft.entity.ItemEntity).
package net.minecraft;

public class class_1542 extends class_1297 {
	private final class_1799 stack;
	private int pickupDelay;

	/**
	 * No random starting velocity, unlike Minecraft's constructor.
	 */
	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		super(class_1299.field_6052, world);
		this.stack = stack;
		setPosition(x, y, z);
	}

	public void method_6982(int pickupDelay) {
		this.pickupDelay = pickupDelay;
	}

	@Override
	public String toString() {
		return super.toString() + " stack " + stack + " pickup delay " + pickupDelay;
	}
}
