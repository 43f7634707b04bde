/*
 * Sets up client-side rendering for the friendly creeper: a model layer, an entity renderer and
 * item tint colors for seven spawn eggs. onInitializeClient registers the layer before the
 * renderer, and the renderer's constructor later looks up the same FRIENDLY_CREEPER_LAYER key. Six
 * eggs get fixed colors, while the rainbow egg's provider recomputes its colors from the wall
 * clock each time it is asked.
 */
package com.velderix.client;

import com.velderix.VeldeRixMod;

import java.awt.Color;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_326;
import net.minecraft.class_5601;
import net.minecraft.class_5605;
import net.minecraft.class_562;

@Environment(EnvType.CLIENT)
public final class VeldeRixClient implements ClientModInitializer {
    /**
     * Layer key shared with VeldeRixRenderer's constructor; both sides must use this same constant
     * so the baked model is found.
     */
    public static final class_5601 FRIENDLY_CREEPER_LAYER = new class_5601(VeldeRixMod.id("friendly_creeper"), "main");

    @Override
    public void onInitializeClient() {
        EntityModelLayerRegistry.registerModelLayer(FRIENDLY_CREEPER_LAYER, () -> class_562.method_31991(class_5605.field_27715));
        EntityRendererRegistry.register(VeldeRixMod.FRIENDLY_CREEPER, VeldeRixRenderer::new);
        registerEggColors();
    }

    private static void registerEggColors() {
        // Every static egg uses the same pale shell color for tint index 0 and differs only in the
        // spot color returned for any other index.
        registerStaticEgg(VeldeRixMod.RED_FRIENDLY_CREEPER_EGG, 0xd8d8d0, 0xeb4141);
        registerStaticEgg(VeldeRixMod.YELLOW_FRIENDLY_CREEPER_EGG, 0xd8d8d0, 0xf0d73c);
        registerStaticEgg(VeldeRixMod.GREEN_FRIENDLY_CREEPER_EGG, 0xd8d8d0, 0x46c850);
        registerStaticEgg(VeldeRixMod.CYAN_FRIENDLY_CREEPER_EGG, 0xd8d8d0, 0x3ccddc);
        registerStaticEgg(VeldeRixMod.BLUE_FRIENDLY_CREEPER_EGG, 0xd8d8d0, 0x465fdc);
        registerStaticEgg(VeldeRixMod.PURPLE_FRIENDLY_CREEPER_EGG, 0xd8d8d0, 0xaa4bd2);

        // Rainbow egg cycles its hue every six seconds; the spots use the opposite hue.
        ColorProviderRegistry.ITEM.register((class_326) (stack, tintIndex) -> {
            long time = System.currentTimeMillis();
            // Example: at time % 6000 = 1500 the hue is 0.25, and the spot hue below becomes 0.75.
            float hue = (time % 6_000L) / 6_000.0F;
            if (tintIndex == 0) {
                // HSBtoRGB sets the top alpha byte to 0xFF, and the mask keeps only the 24-bit RGB
                // part.
                return Color.HSBtoRGB(hue, 0.75F, 1.0F) & 0xFFFFFF;
            }
            float secondHue = (hue + 0.5F) % 1.0F;
            return Color.HSBtoRGB(secondHue, 0.90F, 0.90F) & 0xFFFFFF;
        }, VeldeRixMod.RAINBOW_FRIENDLY_CREEPER_EGG);
    }

    private static void registerStaticEgg(class_1792 item, int shellColor, int spotColor) {
        ColorProviderRegistry.ITEM.register((class_326) (stack, tintIndex) -> tintIndex == 0 ? shellColor : spotColor, item);
    }
}
