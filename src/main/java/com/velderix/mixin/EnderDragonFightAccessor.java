/*
 * Lets mod code cast a class_2881 instance to this interface to overwrite six of its private
 * fields directly and to call its method_12518, with Mixin generating the bodies.
 */
package com.velderix.mixin;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2876;
import net.minecraft.class_2881;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2881.class)
public interface EnderDragonFightAccessor {
    /**
     * Generated setters assign the field and nothing more, so keeping related fields consistent is
     * left to whoever calls them.
     */
    @Accessor("field_13115")
    void velderix$setDragonKilled(boolean dragonKilled);

    @Accessor("field_13114")
    void velderix$setPreviouslyKilled(boolean previouslyKilled);

    @Accessor("field_13116")
    void velderix$setDragonUuid(UUID dragonUuid);

    @Accessor("field_13117")
    void velderix$setExitPortalLocation(class_2338 exitPortalLocation);

    @Accessor("field_13111")
    void velderix$setDoLegacyCheck(boolean doLegacyCheck);

    @Accessor("field_13120")
    void velderix$setDragonSpawnState(class_2876 dragonSpawnState);

    @Invoker("method_12518")
    void velderix$generateEndPortal(boolean previouslyKilled);
}
