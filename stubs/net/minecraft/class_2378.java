// Stand-in for Minecraft 1.21.1's Registry (net.minecraft.registry.Registry).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
	private final Map<class_2960, T> byId = new HashMap<>();
	private final Map<T, class_2960> ids = new HashMap<>();

	/**
	 * The namespace is always minecraft, unlike Registry.register, which parses one from the id.
	 */
	public <V extends T> V register(String path, V value) {
		class_2960 id = new class_2960("minecraft", path);
		byId.put(id, value);
		ids.put(value, id);
		return value;
	}

	public Optional<T> method_17966(class_2960 id) {
		return Optional.ofNullable(byId.get(id));
	}

	public class_2960 method_10221(T value) {
		return ids.get(value);
	}
}
