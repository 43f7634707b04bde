// Stand-in for Minecraft 1.21.1's ItemStack (net.minecraft.item.ItemStack).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps no count, so each stack is one item, and only a null item makes a stack empty.
 */
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);
	private final class_1792 item;
	private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public boolean method_7960() {
		return item == null;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item);
		copy.components.putAll(components);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) {
		return (T) components.put(type, value);
	}

	@Override
	public String toString() {
		return method_7960() ? "empty" : item + (components.isEmpty() ? "" : " " + components);
	}
}
