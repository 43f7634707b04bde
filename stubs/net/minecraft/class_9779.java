// Stand-in for Minecraft 1.21.1's RenderTickCounter (net.minecraft.client.render.RenderTickCounter).
package net.minecraft;

@FunctionalInterface
public interface class_9779 {
	float method_60637(boolean ignoreFreeze);
}
