/*
 * Intercepts method_5711 on every class_1297 at its start. When a class_1548 receives the status
 * byte VeldeRix.FINALE_STATUS, it starts the client cinematic and cancels the call, so the default
 * handling of that byte never runs. All other statuses and entities pass through unchanged.
 */
package com.velderix.mixin;

import com.velderix.VeldeRix;
import com.velderix.client.ClientFinaleCinematic;

import net.minecraft.class_1297;
import net.minecraft.class_1548;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityClientMixin {
    @Inject(method = "method_5711(B)V", at = @At("HEAD"), cancellable = true)
    private void velderix$startFinale(byte status, CallbackInfo ci) {
        if (status == VeldeRix.FINALE_STATUS && (Object) this instanceof class_1548 creeper) {
            ClientFinaleCinematic.start(creeper);
            ci.cancel();
        }
    }
}
