// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity).
package net.minecraft;

public class class_3222 extends class_1657 {
	/**
	 * Minecraft derives this from the operator list.
	 */
	public int permissionLevel;

	public class_3222(class_3218 world, String name) {
		super(world, name);
	}

	public class_3218 method_51469() {
		return (class_3218) method_37908();
	}

	@Override
	public String toString() {
		return super.toString() + " permission " + permissionLevel;
	}
}
