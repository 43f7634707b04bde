// Stand-in for Minecraft 1.21.1's ModelTransformationMode (net.minecraft.client.render.model.json.ModelTransformationMode).
package net.minecraft;

/**
 * Only two of Minecraft's modes.
 */
public enum class_811 {
	field_4319("fixed"),
	field_4320("thirdperson_righthand");

	private final String name;

	class_811(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
