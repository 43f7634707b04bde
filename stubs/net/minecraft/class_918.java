// Stand-in for Minecraft 1.21.1's ItemRenderer (net.minecraft.client.render.item.ItemRenderer): prints each item it draws.
package net.minecraft;

import org.joml.Vector3f;

public class class_918 {
	public void method_23177(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int light, int overlay, int seed) {
		if (stack.method_7960()) {
			return;
		}
		// Prints instead of drawing; Minecraft renders the item model.
		Vector3f position = matrices.peek().getTranslation(new Vector3f());
		System.out.printf("draw %s %s at (%.2f, %.2f, %.2f)%n", stack, mode, position.x, position.y, position.z);
	}
}
