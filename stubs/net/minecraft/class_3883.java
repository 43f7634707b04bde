// Stand-in for Minecraft 1.21.1's FeatureRendererContext (net.minecraft.client.render.entity.feature.FeatureRendererContext).
package net.minecraft;

public interface class_3883<T, M> {
}
