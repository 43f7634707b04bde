// Stand-in for Minecraft 1.21.1's Formatting (net.minecraft.util.Formatting).
package net.minecraft;

public enum class_124 {
	field_1060("green");

	private final String name;

	class_124(String name) {
		this.name = name;
	}

	/**
	 * Gives the name here; Minecraft's gives the section-sign code.
	 */
	@Override
	public String toString() {
		return name;
	}
}
