/*
 * Defines thirteen potions. Each carries a single effect instance that points at one of the
 * holders in DragonightsModMobEffects, and all use the same duration and level. The suppliers run
 * only when the potion registry event fires. The effect holders are therefore passed as references
 * and need not be bound when this class loads.
 */
package com.obtelor.dragonights.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DragonightsModPotions {
    /**
     * A separate register for the POTION registry under the same namespace; like the effect
     * register, it creates nothing until it is attached to the mod event bus.
     */
    public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(Registries.POTION, "dragonights");
    /**
     * The arguments are effect, duration in ticks, amplifier, ambient and show particles. 3600
     * ticks at 20 ticks per second is 180 seconds, or three minutes, and amplifier 0 means level
     * I. So the effect lasts three minutes at level I, with normal, non-ambient particles shown.
     * Every potion in this class uses these same values.
     */
    public static final DeferredHolder<Potion, Potion> LEFONTI_DRAGONIZATION_POTION = REGISTRY.register("lefonti_dragonization_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.LEFONTI_DRAGONIZATION_EFFECT, 3600, 0, false, true)));
    public static final DeferredHolder<Potion, Potion> FUSITE_DRAGONIZATION_POTION = REGISTRY.register("fusite_dragonization_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.FUSITE_DRAGONIZATION_EFFECT, 3600, 0, false, true)));
    public static final DeferredHolder<Potion, Potion> PURITE_DRAGONIZATION_POTION = REGISTRY.register("purite_dragonization_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.PURITE_DRAGONIZATION_EFFECT, 3600, 0, false, true)));
    public static final DeferredHolder<Potion, Potion> BLUNARO_DRAGONIZATION_POTION = REGISTRY.register("blunaro_dragonization_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.BLUNARO_DRAGONIZATION_EFFECT, 3600, 0, false, true)));
    public static final DeferredHolder<Potion, Potion> FLAMASI_DRAGONIZATION_POTION = REGISTRY.register("flamasi_dragonization_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.FLAMASI_DRAGONIZATION_EFFECT, 3600, 0, false, true)));
    public static final DeferredHolder<Potion, Potion> AILITE_DRAGONIZATION_POTION = REGISTRY.register("ailite_dragonization_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.AILITE_DRAGONIZATION_EFFECT, 3600, 0, false, true)));
    public static final DeferredHolder<Potion, Potion> POTNETON_DRAGONIZATION_POTION = REGISTRY.register("potneton_dragonization_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.POTNETON_DRAGONIZATION_EFFECT, 3600, 0, false, true)));
    public static final DeferredHolder<Potion, Potion> AUENA_DRAGONIZATION_POTION = REGISTRY.register("auena_dragonization_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.AUENA_DRAGONIZATION_EFFECT, 3600, 0, false, true)));
    public static final DeferredHolder<Potion, Potion> CYELETAL_DRAGONIZATION_POTION = REGISTRY.register("cyeletal_dragonization_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.CYELETAL_DRAGONIZATION_EFFECT, 3600, 0, false, true)));
    public static final DeferredHolder<Potion, Potion> IINGHT_DRAGONIZATION_POTION = REGISTRY.register("iinght_dragonization_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.IINGHT_DRAGONIZATION_EFFECT, 3600, 0, false, true)));
    public static final DeferredHolder<Potion, Potion> ENERGY_BOOST_POTION = REGISTRY.register("energy_boost_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.ENERGY_BOOST_EFFECT, 3600, 0, false, true)));
    /**
     * Poison immunity and frost resistance refer to effect constants without the _EFFECT suffix.
     * Only the holder passed here decides which effect the potion gives, so the constant must
     * match the intended effect.
     */
    public static final DeferredHolder<Potion, Potion> POISON_IMMUNITY_POTION = REGISTRY.register("poison_immunity_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.POISON_IMMUNITY, 3600, 0, false, true)));
    /**
     * The potion path frost_resistance_potion differs from the effect path frost_resistance
     * because potions and effects sit in separate registries, each with its own ids.
     */
    public static final DeferredHolder<Potion, Potion> FROST_RESISTANCE_POTION = REGISTRY.register("frost_resistance_potion",
            () -> new Potion(new MobEffectInstance(DragonightsModMobEffects.FROST_RESISTANCE, 3600, 0, false, true)));
}
