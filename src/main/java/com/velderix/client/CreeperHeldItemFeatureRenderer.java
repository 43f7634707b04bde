/*
 * Adds a render layer to creepers that draws whatever stack sits in equipment slot
 * class_1304.field_6173. A creeper that passes VeldeRix.isVeldeRix while holding
 * class_1802.field_8611 instead gets that stack drawn enlarged above its head, plus a separate
 * class_1802.field_8600 stack at its side. Any other held stack is drawn once at a fixed side
 * offset. Every draw is wrapped in its own matrix push and pop, so its transforms never leak into
 * later layers.
 */
package com.velderix.client;

import com.velderix.VeldeRix;

import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_562;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_918;

public final class CreeperHeldItemFeatureRenderer extends class_3887<class_1548, class_562<class_1548>> {
    private final class_918 itemRenderer;

    public CreeperHeldItemFeatureRenderer(class_3883<class_1548, class_562<class_1548>> context, class_918 itemRenderer) {
        super(context);
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_1548 creeper, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        class_1799 heldItem = creeper.method_6118(class_1304.field_6173);
        // An empty slot draws nothing, so a creeper with no item costs only this check.
        if (heldItem.method_7960()) {
            return;
        }

        if (VeldeRix.isVeldeRix(creeper) && heldItem.method_31574(class_1802.field_8611)) {
            renderUmbrella(matrices, vertexConsumers, light, creeper, heldItem);
            return;
        }

        matrices.method_22903();
        // An offset, two rotations of -90 and -35 degrees and a 75% scale place the stack relative
        // to the creeper model's origin.
        matrices.method_46416(0.28F, 0.62F, -0.22F);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(-35.0F));
        matrices.method_22905(0.75F, 0.75F, 0.75F);
        this.itemRenderer.method_23177(
                creeper,
                heldItem,
                class_811.field_4320,
                false,
                matrices,
                vertexConsumers,
                creeper.method_37908(),
                light,
                class_4608.field_21444,
                creeper.method_5628()
        );
        matrices.method_22909();
    }

    /**
     * The canopy and the second item use separate push and pop pairs, so the canopy's 1.75 scale
     * and 90 degree turn do not carry into the second draw.
     */
    private void renderUmbrella(class_4587 matrices, class_4597 vertexConsumers, int light, class_1548 creeper, class_1799 canopy) {
        matrices.method_22903();
        matrices.method_46416(0.0F, 1.28F, 0.0F);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
        matrices.method_22905(1.75F, 1.75F, 1.75F);
        // Drawn with display mode class_811.field_4319, unlike the side items, which use
        // class_811.field_4320.
        this.itemRenderer.method_23177(
                creeper,
                canopy,
                class_811.field_4319,
                false,
                matrices,
                vertexConsumers,
                creeper.method_37908(),
                light,
                class_4608.field_21444,
                creeper.method_5628()
        );
        matrices.method_22909();

        matrices.method_22903();
        matrices.method_46416(0.18F, 0.68F, -0.15F);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(-25.0F));
        matrices.method_22905(0.82F, 0.82F, 0.82F);
        // This stack is built fresh each frame rather than read from the creeper's equipment, so
        // only the canopy item has to be held.
        this.itemRenderer.method_23177(
                creeper,
                new class_1799(class_1802.field_8600),
                class_811.field_4320,
                false,
                matrices,
                vertexConsumers,
                creeper.method_37908(),
                light,
                class_4608.field_21444,
                creeper.method_5628()
        );
        matrices.method_22909();
    }
}
