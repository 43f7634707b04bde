// Stand-in for Minecraft 1.21.1's ServerPlayNetworkHandler (net.minecraft.server.network.ServerPlayNetworkHandler).
package net.minecraft;

public record class_3244(class_3222 player) {
	public class_3222 method_32311() {
		return player;
	}
}
