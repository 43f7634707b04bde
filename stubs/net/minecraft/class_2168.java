// Stand-in for Minecraft 1.21.1's ServerCommandSource (net.minecraft.server.command.ServerCommandSource) of a player.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
	private final class_3222 player;

	public class_2168(class_3222 player) {
		this.player = player;
	}

	public class_3222 method_9207() {
		return player;
	}

	public net.minecraft.server.MinecraftServer method_9211() {
		return player.method_5682();
	}

	public boolean method_9259(int level) {
		return player.permissionLevel >= level;
	}

	/**
	 * broadcastToOps is ignored; Minecraft may also echo the feedback to operators.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		player.method_7353(feedback.get(), false);
	}

	public void method_9213(class_2561 message) {
		System.out.println("[error to " + player.method_5477().getString() + "] " + message);
	}
}
