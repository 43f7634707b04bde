// Stand-in for Minecraft 1.21.1's EntityType (net.minecraft.entity.EntityType).
package net.minecraft;

public final class class_1299<T extends class_1297> {
	public static final class_1299<class_1548> field_6046 = new class_1299<>("creeper");
	public static final class_1299<class_1510> field_6116 = new class_1299<>("ender_dragon");
	public static final class_1299<class_1542> field_6052 = new class_1299<>("item");
	public static final class_1299<class_1690> field_6121 = new class_1299<>("boat");
	private final String id;

	public class_1299(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
