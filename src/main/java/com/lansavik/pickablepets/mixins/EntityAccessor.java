/*
 * Mixin accessor that lets code set Entity's removalReason and level fields by casting an Entity
 * to this interface.
 */
package com.lansavik.pickablepets.mixins;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Entity.class)
public interface EntityAccessor {
    @Accessor("removalReason")
    void setRemovalReason(Entity.RemovalReason removalReason);

    @Accessor("level")
    void setLevel(Level level);
}
