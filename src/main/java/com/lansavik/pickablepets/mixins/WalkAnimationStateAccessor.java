/*
 * Mixin accessor that lets code set WalkAnimationState's speedOld and position fields by casting
 * to this interface.
 */
package com.lansavik.pickablepets.mixins;

import net.minecraft.world.entity.WalkAnimationState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(WalkAnimationState.class)
public interface WalkAnimationStateAccessor {
    @Accessor("speedOld")
    void setSpeedOld(float speedOld);

    @Accessor("position")
    void setPosition(float position);
}
