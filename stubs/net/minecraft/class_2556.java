// Stand-in for Minecraft 1.21.1's MessageType (net.minecraft.network.message.MessageType) and its Parameters.
package net.minecraft;

public final class class_2556 {
	public static final class class_7602 {
	}
}
