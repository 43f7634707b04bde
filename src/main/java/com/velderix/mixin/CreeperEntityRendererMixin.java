/*
 * Appends the held-item layer to every class_887 when its constructor finishes, and hands the
 * layer the item renderer from the construction context.
 */
package com.velderix.mixin;

import com.velderix.client.CreeperHeldItemFeatureRenderer;

import net.minecraft.class_1548;
import net.minecraft.class_3883;
import net.minecraft.class_5617;
import net.minecraft.class_562;
import net.minecraft.class_887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_887.class)
public abstract class CreeperEntityRendererMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void velderix$addHeldItemRenderer(class_5617.class_5618 context, CallbackInfo ci) {
        // The cast goes through Object because the mixin class has no static relation to the
        // renderer; method_4046 is protected, so the invoker interface is used to reach it.
        @SuppressWarnings("unchecked")
        var self = (class_3883<class_1548, class_562<class_1548>>) (Object) this;
        ((LivingEntityRendererInvoker) self).velderix$addFeature(new CreeperHeldItemFeatureRenderer(self, context.method_32168()));
    }
}
