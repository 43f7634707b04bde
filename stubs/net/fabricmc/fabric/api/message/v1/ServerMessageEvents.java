// Stand-in for Fabric API's ServerMessageEvents (fabric-message-api-v1).
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2556;
import net.minecraft.class_3222;
import net.minecraft.class_7471;

public final class ServerMessageEvents {
	public static final Event<ChatMessage> CHAT_MESSAGE = new Event<>(listeners -> (message, sender, params) -> listeners.forEach(listener -> listener.onChatMessage(message, sender, params)));

	@FunctionalInterface
	public interface ChatMessage {
		void onChatMessage(class_7471 message, class_3222 sender, class_2556.class_7602 params);
	}
}
