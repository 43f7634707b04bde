/*
 * Runs a client-only cinematic from two static fields. start resets the counter and activates it,
 * tick advances it once per client tick while holding the local player still, and renderFade draws
 * a black overlay timed from the same counter. Once FINALE_TOTAL_TICKS ticks pass, active clears
 * and the overlay stops, whichever fade phase it had reached.
 */
package com.velderix.client;

import com.velderix.VeldeRix;

import net.minecraft.class_1548;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class ClientFinaleCinematic {
    private static int elapsedTicks;
    private static boolean active;

    private ClientFinaleCinematic() {
    }

    public static void start(class_1548 creeper) {
        elapsedTicks = 0;
        active = true;
    }

    public static void tick(class_310 client) {
        if (!active) {
            return;
        }
        elapsedTicks++;
        // The counter still advances when there is no player; only clearing the input and
        // resetting velocity need one.
        if (client.field_1724 != null) {
            client.field_1724.field_3913.field_3905 = 0.0F;
            client.field_1724.field_3913.field_3907 = 0.0F;
            client.field_1724.field_3913.field_3910 = false;
            client.field_1724.field_3913.field_3909 = false;
            client.field_1724.field_3913.field_3908 = false;
            client.field_1724.field_3913.field_3906 = false;
            client.field_1724.field_3913.field_3904 = false;
            client.field_1724.method_18799(class_243.field_1353);
        }
        if (elapsedTicks >= VeldeRix.FINALE_TOTAL_TICKS) {
            active = false;
        }
    }

    public static boolean isActive() {
        return active;
    }

    public static void renderFade(class_332 context, float tickDelta) {
        if (!active) {
            return;
        }
        // Adding the partial tick lets the alpha change between ticks instead of stepping once per
        // tick.
        float elapsed = elapsedTicks + tickDelta;
        if (elapsed <= VeldeRix.FINALE_MESSAGE_WAIT_TICKS) {
            return;
        }
        class_310 client = class_310.method_1551();
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();
        final float alpha;
        float afterMessage = elapsed - VeldeRix.FINALE_MESSAGE_WAIT_TICKS;
        if (afterMessage <= VeldeRix.FINALE_FADE_OUT_TICKS) {
            float progress = afterMessage / VeldeRix.FINALE_FADE_OUT_TICKS;
            alpha = smoothStep(progress);
        } else if (afterMessage <= VeldeRix.FINALE_FADE_OUT_TICKS + VeldeRix.FINALE_BLACK_SCREEN_TICKS) {
            alpha = 1.0F;
        } else {
            float fadeInElapsed = afterMessage - VeldeRix.FINALE_FADE_OUT_TICKS - VeldeRix.FINALE_BLACK_SCREEN_TICKS;
            // Clamping keeps alpha at zero once the fade-in period is over.
            float progress = Math.min(1.0F, fadeInElapsed / VeldeRix.FINALE_FADE_IN_TICKS);
            alpha = 1.0F - smoothStep(progress);
        }
        // The colour is black with only the alpha byte set; alpha 0.5 truncates to 127, giving
        // 0x7F000000.
        int alphaByte = (int) (alpha * 255.0F) << 24;
        context.method_25294(0, 0, width, height, alphaByte);
    }

    /**
     * Eases from 0 to 1 with zero slope at both ends: 0.25 gives 0.15625 and 0.5 gives 0.5.
     */
    private static float smoothStep(float value) {
        return value * value * (3.0F - 2.0F * value);
    }
}
