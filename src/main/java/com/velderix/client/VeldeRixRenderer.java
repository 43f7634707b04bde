/*
 * Draws the friendly creeper with a model built from the shared client layer and a shadow radius
 * of 0.5, picking one of six textures from the entity's color number. The two protected overrides
 * cast their argument and forward it to the superclass's method_4071.
 */
package com.velderix.client;

import com.velderix.VeldeRixEntity;
import com.velderix.VeldeRixMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_562;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public final class VeldeRixRenderer extends class_927<VeldeRixEntity, class_562<VeldeRixEntity>> {
    private static final class_2960 RED = VeldeRixMod.id("textures/entity/friendly_creeper_red.png");
    private static final class_2960 YELLOW = VeldeRixMod.id("textures/entity/friendly_creeper_yellow.png");
    private static final class_2960 GREEN = VeldeRixMod.id("textures/entity/friendly_creeper_green.png");
    private static final class_2960 CYAN = VeldeRixMod.id("textures/entity/friendly_creeper_cyan.png");
    private static final class_2960 BLUE = VeldeRixMod.id("textures/entity/friendly_creeper_blue.png");
    private static final class_2960 PURPLE = VeldeRixMod.id("textures/entity/friendly_creeper_purple.png");

    public VeldeRixRenderer(class_5617.class_5618 context) {
        super(context, new class_562<>(context.method_32167(VeldeRixClient.FRIENDLY_CREEPER_LAYER)), 0.5F);
    }

    @Override
    public class_2960 method_3931(VeldeRixEntity entity) {
        // Color 2 and any value outside 0 to 5 fall through to GREEN, so an unexpected number
        // still gets a texture.
        return switch (entity.getCreeperColor()) {
            case 0 -> RED;
            case 1 -> YELLOW;
            case 3 -> CYAN;
            case 4 -> BLUE;
            case 5 -> PURPLE;
            default -> GREEN;
        };
    }

    protected boolean method_4055(class_1309 entity) {
        // Casting through Object lets the compiler accept the cast; at run time an entity that is
        // not a class_1308 throws ClassCastException.
        return super.method_4071((class_1308) (Object) entity);
    }

    protected boolean method_3921(class_1297 entity) {
        // Same forwarding as method_4055, and it fails the same way for an entity that is not a
        // class_1308.
        return super.method_4071((class_1308) entity);
    }
}
