// Stand-in for Minecraft 1.21.1's FeatureRenderer (net.minecraft.client.render.entity.feature.FeatureRenderer).
package net.minecraft;

public abstract class class_3887<T, M> {
	/**
	 * Drops the context, which Minecraft keeps.
	 */
	public class_3887(class_3883<T, M> context) {
	}

	public abstract void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch);
}
