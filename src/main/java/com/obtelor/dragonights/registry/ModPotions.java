/*
 * Registers six potions, a normal and a long form for each crystallization effect from ModEffects,
 * all at amplifier 0, which is level I. Each factory receives the potion's registry id and uses
 * its path as the potion name. For example, the id dragonights:long_fusite_crystallization yields
 * the name long_fusite_crystallization.
 */
package com.obtelor.dragonights.registry;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModPotions {
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(BuiltInRegistries.POTION, "dragonights");

	/**
	 * Durations are in game ticks at 20 per second. The 3600 ticks here last 180 s, or three
	 * minutes. The long forms' 9600 ticks last 480 s, or eight minutes.
	 */
	public static final Holder<Potion> LEFONTI_CRYSTALLIZATION = POTIONS.register("lefonti_crystallization",
			registryName -> new Potion(registryName.getPath(), new MobEffectInstance(ModEffects.LEFONTI_CRYSTALLIZATION_EFFECT, 3600, 0)));
    
	public static final Holder<Potion> LONG_LEFONTI_CRYSTALLIZATION = POTIONS.register("long_lefonti_crystallization",
			registryName -> new Potion(registryName.getPath(), new MobEffectInstance(ModEffects.LEFONTI_CRYSTALLIZATION_EFFECT, 9600, 0)));

	public static final Holder<Potion> CORRUPTED_LEFONTI_CRYSTALLIZATION = POTIONS.register("corrupted_lefonti_crystallization",
			registryName -> new Potion(registryName.getPath(), new MobEffectInstance(ModEffects.CORRUPTED_LEFONTI_CRYSTALLIZATION_EFFECT, 3600, 0)));

	public static final Holder<Potion> LONG_CORRUPTED_LEFONTI_CRYSTALLIZATION = POTIONS.register("long_corrupted_lefonti_crystallization",
			registryName -> new Potion(registryName.getPath(), new MobEffectInstance(ModEffects.CORRUPTED_LEFONTI_CRYSTALLIZATION_EFFECT, 9600, 0)));

	public static final Holder<Potion> FUSITE_CRYSTALLIZATION = POTIONS.register("fusite_crystallization",
			registryName -> new Potion(registryName.getPath(), new MobEffectInstance(ModEffects.FUSITE_CRYSTALLIZATION_EFFECT, 3600, 0)));

	public static final Holder<Potion> LONG_FUSITE_CRYSTALLIZATION = POTIONS.register("long_fusite_crystallization",
			registryName -> new Potion(registryName.getPath(), new MobEffectInstance(ModEffects.FUSITE_CRYSTALLIZATION_EFFECT, 9600, 0)));

	/**
	 * Attach this to the same bus as ModEffects.register, so the effect holders these potions
	 * refer to get bound.
	 */
	public static void register(IEventBus eventBus) {
		POTIONS.register(eventBus);
	}
}
