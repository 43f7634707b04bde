// Stand-in for Minecraft 1.21.1's LivingEntityRenderer (net.minecraft.client.render.entity.LivingEntityRenderer): draws its features.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M> implements class_3883<T, M> {
	private final List<class_3887<T, M>> features = new ArrayList<>();

	protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
	}

	protected boolean method_4046(class_3887<T, M> feature) {
		return features.add(feature);
	}

	public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		System.out.println("render " + entity.label());
		for (class_3887<T, M> feature : features) {
			// Limb angles and pitch are zero here; Minecraft computes them from the entity.
			feature.method_4199(matrices, vertexConsumers, light, entity, 0.0F, 0.0F, tickDelta, tickDelta, yaw, 0.0F);
		}
	}
}
