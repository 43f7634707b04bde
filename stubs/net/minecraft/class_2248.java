// Stand-in for Minecraft 1.21.1's Block (net.minecraft.block.Block), which here is its own block state.
package net.minecraft;

public final class class_2248 {
	private final String id;
	private final boolean solid;

	class_2248(String id, boolean solid) {
		this.id = id;
		this.solid = solid;
	}

	/**
	 * Ignores world and pos, unlike Minecraft.
	 */
	public boolean method_26212(class_1937 world, class_2338 pos) {
		return solid;
	}

	public boolean method_26215() {
		return this == class_2246.field_10124;
	}

	public boolean method_27852(class_2248 block) {
		return this == block;
	}

	@Override
	public String toString() {
		return id;
	}
}
