// Stand-in for Minecraft 1.21.1's Items (net.minecraft.item.Items): the items the mod names, plus diamond and the creeper spawn egg.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8542 = register("bedrock");
	public static final class_1792 field_8077 = register("barrier");
	public static final class_1792 field_8866 = register("command_block");
	public static final class_1792 field_8799 = register("chain_command_block");
	public static final class_1792 field_8468 = register("repeating_command_block");
	public static final class_1792 field_8238 = register("structure_block");
	public static final class_1792 field_16538 = register("jigsaw");
	public static final class_1792 field_8849 = register("spawner");
	public static final class_1792 field_8827 = register("end_portal_frame");
	public static final class_1792 field_8840 = register("dragon_egg");
	public static final class_1792 field_8833 = register("elytra");
	public static final class_1792 field_8137 = register("nether_star");
	public static final class_1792 field_8791 = register("wither_skeleton_skull");
	public static final class_1792 field_8301 = register("end_crystal");
	public static final class_1792 field_8367 = register("enchanted_golden_apple");
	public static final class_1792 field_8288 = register("totem_of_undying");
	public static final class_1792 field_8884 = register("flint_and_steel");
	public static final class_1792 field_8360 = register("written_book");
	public static final class_1792 field_8611 = register("black_carpet");
	public static final class_1792 field_8600 = register("stick");
	public static final class_1792 field_22022 = register("netherite_sword");
	public static final class_1792 field_8477 = register("diamond");
	public static final class_1792 field_8503 = register("creeper_spawn_egg");

	/**
	 * Each item is a bare class_1792 with no settings, so none has the stack size, rarity or
	 * components Minecraft gives it.
	 */
	private static class_1792 register(String id) {
		return class_7923.field_41178.register(id, new class_1792());
	}
}
