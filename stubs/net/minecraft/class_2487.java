// Stand-in for Minecraft 1.21.1's NbtCompound (net.minecraft.nbt.NbtCompound): bytes, longs and int arrays by key.
package net.minecraft;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.stream.Collectors;

public class class_2487 {
	/** Byte, Long or int[] values, which Java serialization can save as they are. */
	final LinkedHashMap<String, Object> values;

	public class_2487() {
		this(new LinkedHashMap<>());
	}

	class_2487(LinkedHashMap<String, Object> values) {
		this.values = values;
	}

	public boolean method_10545(String key) {
		return values.containsKey(key);
	}

	public void method_10556(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public boolean method_10577(String key) {
		// Only a Byte counts here; Minecraft's NbtCompound also reads any other numeric tag.
		return values.get(key) instanceof Byte value && value != 0;
	}

	public void method_10544(String key, long value) {
		values.put(key, value);
	}

	public long method_10537(String key) {
		// Only a Long counts here; Minecraft converts any numeric tag.
		return values.get(key) instanceof Long value ? value : 0L;
	}

	/** A UUID is stored as four ints, most significant first. */
	public void method_25927(String key, UUID uuid) {
		long most = uuid.getMostSignificantBits();
		long least = uuid.getLeastSignificantBits();
		values.put(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
	}

	public boolean method_25928(String key) {
		return values.get(key) instanceof int[] ints && ints.length == 4;
	}

	public UUID method_25926(String key) {
		int[] ints = (int[]) values.get(key);
		return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
	}

	@Override
	public String toString() {
		return values.entrySet().stream().map(entry -> entry.getKey() + ":" + switch (entry.getValue()) {
			case Byte value -> value + "b";
			case Long value -> value + "L";
			case int[] ints -> Arrays.stream(ints).mapToObj(String::valueOf).collect(Collectors.joining(",", "[I;", "]"));
			default -> entry.getValue();
		}).collect(Collectors.joining(",", "{", "}"));
	}
}
