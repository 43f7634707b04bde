// Stand-in for Minecraft 1.21.1's MinecraftClient (net.minecraft.client.MinecraftClient).
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	private final class_1041 window = new class_1041(427, 240);
	public class_746 field_1724;

	public class_310(class_746 player) {
		this.field_1724 = player;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}
}
