/*
 * Exposes class_922's protected method_4046 so other mixins can append a feature layer, and
 * returns its boolean result.
 */
package com.velderix.mixin;

import net.minecraft.class_3887;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_922.class)
public interface LivingEntityRendererInvoker {
    @Invoker("method_4046")
    boolean velderix$addFeature(class_3887<?, ?> feature);
}
