// Stand-in for Fabric Loader's Knot launcher: reads fabric.mod.json, applies its mixins through the real Mixin, runs the entrypoints and starts the stand-in game.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot extends ClassLoader {
	static IMixinTransformer transformer;
	private static final Map<String, byte[]> TRANSFORMED = new ConcurrentHashMap<>();

	private Knot() {
		super("knot", Knot.class.getClassLoader());
	}

	public static void main(String[] args) throws Throwable {
		launch(args);
	}

	/** Loads the game and the mod in a new class loader, so every launch starts from fresh static state. */
	public static void launch(String[] args) throws Throwable {
		JsonObject mod;
		try (InputStream in = Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
			mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		bootstrap(mod);
		Knot loader = new Knot();
		Thread.currentThread().setContextClassLoader(loader);
		// Runs the main and then the client entrypoints itself, before the game's main method,
		// whereas Fabric Loader calls entrypoints from hooks inside game startup and picks client
		// or server entrypoints by environment.
		runEntrypoints(loader, mod, "main", "onInitialize");
		runEntrypoints(loader, mod, "client", "onInitializeClient");
		loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	private static void runEntrypoints(Knot loader, JsonObject mod, String kind, String method) throws Exception {
		for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
			Class<?> type = loader.loadClass(name.getAsString());
			type.getMethod(method).invoke(type.getConstructor().newInstance());
		}
	}

	private static synchronized void bootstrap(JsonObject mod) throws Exception {
		if (transformer != null) {
			return;
		}
		MixinBootstrap.init();
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		// Always the client side here, where Fabric Loader sets the side from the environment it
		// launched.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
	}

	/** Minecraft, Fabric API, Brigadier and the mod load here, through the mixin transformer; everything else from the parent. */
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		// Picks game classes by package prefix, where Fabric Loader decides by which game or mod
		// jar holds the class.
		boolean game = name.startsWith("net.minecraft.") || name.startsWith("com.velderix.") || name.startsWith("com.mojang.")
			|| name.startsWith("net.fabricmc.") && !name.startsWith("net.fabricmc.loader.impl.");
		if (!game) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = TRANSFORMED.get(name);
				if (bytes == null) {
					bytes = transformer.transformClassBytes(name, name, readClass(name));
					TRANSFORMED.put(name, bytes);
				}
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			return loaded;
		}
	}

	static byte[] readClass(String name) throws ClassNotFoundException {
		try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}
}
