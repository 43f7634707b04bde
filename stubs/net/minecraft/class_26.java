// Stand-in for Minecraft 1.21.1's PersistentStateManager (net.minecraft.world.PersistentStateManager): states kept as files in the world's data folder.
package net.minecraft;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
	private final File directory;
	private final Map<String, class_18> states = new LinkedHashMap<>();

	public class_26(File directory) {
		this.directory = directory;
	}

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
		return (T) states.computeIfAbsent(id, key -> {
			File file = new File(directory, id + ".dat");
			if (!file.exists()) {
				return type.constructor().get();
			}
			// Loads a Java-serialized map, where Minecraft loads compressed NBT, and throws where
			// Minecraft logs the error and makes a new state.
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				return type.deserializer().apply(new class_2487((LinkedHashMap<String, Object>) in.readObject()), null);
			} catch (IOException | ClassNotFoundException e) {
				throw new IllegalStateException("Could not load " + file, e);
			}
		});
	}

	/** Writes each dirty state and marks it clean. */
	public void save() {
		directory.mkdirs();
		states.forEach((id, state) -> {
			if (!state.isDirty()) {
				return;
			}
			try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(directory, id + ".dat")))) {
				out.writeObject(state.method_75(new class_2487(), null).values);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			state.setDirty(false);
			System.out.println("saved " + id);
		});
	}

	public void list(String prefix) {
		states.forEach((id, state) -> System.out.println(prefix + id + " " + state.method_75(new class_2487(), null)));
	}
}
