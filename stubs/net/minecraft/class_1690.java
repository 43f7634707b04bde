// Stand-in for Minecraft 1.21.1's BoatEntity (net.minecraft.entity.vehicle.BoatEntity).
package net.minecraft;

public class class_1690 extends class_1297 {
	public class_1690(class_1299<? extends class_1690> type, class_1937 world) {
		super(type, world);
	}
}
