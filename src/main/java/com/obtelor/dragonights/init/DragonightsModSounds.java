/*
 * Registers three sound events, death, hurt and idle, whose hearing range grows with the volume
 * they are played at.
 */
package com.obtelor.dragonights.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DragonightsModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "dragonights");
    /**
     * The registry path and the location given to the event are the same string, so
     * dragonights:plozoni_death is both the registry id and the key looked up in the mod's
     * sounds.json. The two must stay in step when either is renamed.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> PLOZONI_DEATH = REGISTRY.register("plozoni_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("dragonights", "plozoni_death")));
    public static final DeferredHolder<SoundEvent, SoundEvent> PLOZONI_HURT = REGISTRY.register("plozoni_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("dragonights", "plozoni_hurt")));
    public static final DeferredHolder<SoundEvent, SoundEvent> PLOZONI_IDLE = REGISTRY.register("plozoni_idle", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("dragonights", "plozoni_idle")));
}
