// Stand-in for Fabric API's ServerLifecycleEvents (fabric-lifecycle-events-v1).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
	/**
	 * Fabric API's class also has SERVER_STARTING and the stopping events.
	 */
	public static final Event<ServerStarted> SERVER_STARTED = new Event<>(listeners -> server -> listeners.forEach(listener -> listener.onServerStarted(server)));

	@FunctionalInterface
	public interface ServerStarted {
		void onServerStarted(MinecraftServer server);
	}
}
