// Stand-in for Minecraft 1.21.1's Blocks (net.minecraft.block.Blocks).
package net.minecraft;

/**
 * Five blocks only, of Minecraft's hundreds.
 */
public final class class_2246 {
	public static final class_2248 field_10124 = new class_2248("air", false);
	public static final class_2248 field_10340 = new class_2248("stone", true);
	public static final class_2248 field_10471 = new class_2248("end_stone", true);
	public static final class_2248 field_9987 = new class_2248("bedrock", true);
	public static final class_2248 field_10027 = new class_2248("end_portal", false);
}
