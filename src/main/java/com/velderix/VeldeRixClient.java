package com.velderix;

import com.velderix.client.ClientFinaleCinematic;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public final class VeldeRixClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The cinematic advances once per client tick, after the game's own tick work has run.
        ClientTickEvents.END_CLIENT_TICK.register(ClientFinaleCinematic::tick);
        // The fade is drawn over the HUD every frame, smoothed by the frame's tick delta.
        HudRenderCallback.EVENT.register((context, tickCounter) -> ClientFinaleCinematic.renderFade(context, tickCounter.method_60637(false)));
    }
}
