package com.velderix.mixin;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2876;
import net.minecraft.class_2881;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes private fight fields and portal generation so the mod can rewrite the dragon fight's
 * state directly.
 */
@Mixin(class_2881.class)
public interface EnderDragonFightAccessor {
    @Accessor("dragonKilled")
    void velderix$setDragonKilled(boolean dragonKilled);

    @Accessor("previouslyKilled")
    void velderix$setPreviouslyKilled(boolean previouslyKilled);

    @Accessor("dragonUuid")
    void velderix$setDragonUuid(UUID dragonUuid);

    @Accessor("exitPortalLocation")
    void velderix$setExitPortalLocation(class_2338 exitPortalLocation);

    @Accessor("doLegacyCheck")
    void velderix$setDoLegacyCheck(boolean doLegacyCheck);

    @Accessor("dragonSpawnState")
    void velderix$setDragonSpawnState(class_2876 dragonSpawnState);

    /**
     * The argument decides which form of the exit portal is generated.
     */
    @Invoker("generateEndPortal")
    void velderix$generateEndPortal(boolean previouslyKilled);
}
