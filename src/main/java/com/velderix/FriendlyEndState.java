/*
 * Holds the finale's saved flags plus an optional anchor position and creeper UUID, and
 * round-trips them through an NBT compound via fromNbt and method_75. Every setter compares first
 * and calls method_80 only on a real change, so repeated calls with the same value do nothing.
 * resetFinale clears the completion flag, the creeper id and the cleanup flag, but keeps
 * portalInitialized and the anchor.
 */
package com.velderix;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_4284;
import net.minecraft.class_7225;

public final class FriendlyEndState extends class_18 {
    /**
     * Pairs the no-argument constructor, used for a fresh state, with fromNbt, used when saved
     * data exists.
     */
    public static final class_18.class_8645<FriendlyEndState> TYPE = new class_18.class_8645<>(
            FriendlyEndState::new,
            FriendlyEndState::fromNbt,
            class_4284.field_45077
    );

    private boolean portalInitialized;
    private boolean finaleCompleted;
    private boolean legacyCreepersCleaned;
    private class_2338 finaleAnchor;
    private UUID finaleCreeperId;

    public static FriendlyEndState fromNbt(class_2487 nbt, class_7225.class_7874 registries) {
        FriendlyEndState state = new FriendlyEndState();
        state.portalInitialized = nbt.method_10577("PortalInitialized");
        state.finaleCompleted = nbt.method_10577("FinaleCompleted");
        state.legacyCreepersCleaned = nbt.method_10577("LegacyCreepersCleaned");
        // The anchor is stored as one packed long, and when the key is absent the field stays null
        // instead of decoding a default position.
        if (nbt.method_10545("FinaleAnchor")) {
            state.finaleAnchor = class_2338.method_10092(nbt.method_10537("FinaleAnchor"));
        }
        if (nbt.method_25928("FinaleCreeper")) {
            state.finaleCreeperId = nbt.method_25926("FinaleCreeper");
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        nbt.method_10556("PortalInitialized", portalInitialized);
        nbt.method_10556("FinaleCompleted", finaleCompleted);
        nbt.method_10556("LegacyCreepersCleaned", legacyCreepersCleaned);
        // Null values are skipped rather than written, which lets fromNbt tell that an anchor or
        // creeper is missing and restore null.
        if (finaleAnchor != null) {
            nbt.method_10544("FinaleAnchor", finaleAnchor.method_10063());
        }
        if (finaleCreeperId != null) {
            nbt.method_25927("FinaleCreeper", finaleCreeperId);
        }
        return nbt;
    }

    public boolean isPortalInitialized() {
        return portalInitialized;
    }

    public void setPortalInitialized(boolean portalInitialized) {
        if (this.portalInitialized != portalInitialized) {
            this.portalInitialized = portalInitialized;
            method_80();
        }
    }

    public boolean isFinaleCompleted() {
        return finaleCompleted;
    }

    public void setFinaleCompleted(boolean finaleCompleted) {
        if (this.finaleCompleted != finaleCompleted) {
            this.finaleCompleted = finaleCompleted;
            method_80();
        }
    }

    public boolean areLegacyCreepersCleaned() {
        return legacyCreepersCleaned;
    }

    public void setLegacyCreepersCleaned(boolean legacyCreepersCleaned) {
        if (this.legacyCreepersCleaned != legacyCreepersCleaned) {
            this.legacyCreepersCleaned = legacyCreepersCleaned;
            method_80();
        }
    }

    public class_2338 getFinaleAnchor() {
        return finaleAnchor;
    }

    public void setFinaleAnchor(class_2338 finaleAnchor) {
        // Objects.equals handles null on either side, so the first clear to null counts as a
        // change and a second null does not.
        if (!Objects.equals(this.finaleAnchor, finaleAnchor)) {
            this.finaleAnchor = finaleAnchor;
            method_80();
        }
    }

    public UUID getFinaleCreeperId() {
        return finaleCreeperId;
    }

    public void setFinaleCreeperId(UUID finaleCreeperId) {
        if (!Objects.equals(this.finaleCreeperId, finaleCreeperId)) {
            this.finaleCreeperId = finaleCreeperId;
            method_80();
        }
    }

    /**
     * Unlike the setters, this calls method_80 even when every field already holds its reset
     * value.
     */
    public void resetFinale() {
        this.finaleCompleted = false;
        this.finaleCreeperId = null;
        this.legacyCreepersCleaned = false;
        method_80();
    }
}
