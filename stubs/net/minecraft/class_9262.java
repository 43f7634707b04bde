// Stand-in for Minecraft 1.21.1's RawFilteredPair (net.minecraft.text.RawFilteredPair).
package net.minecraft;

public record class_9262<T>(T raw) {
	public static <T> class_9262<T> method_57137(T raw) {
		return new class_9262<>(raw);
	}
}
