/*
 * Registers three harmful mob effects under dragonights, one per crystal, each built by its own
 * effect class with a distinct colour argument. The holders are used by ModPotions, which wraps
 * them in potions.
 */
package com.obtelor.dragonights.registry;

import com.obtelor.dragonights.effects.CorruptedLefontiCrystallizationEffect;
import com.obtelor.dragonights.effects.FusiteCrystallizationEffect;
import com.obtelor.dragonights.effects.LefontiCrystallizationEffect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "dragonights");

    /**
     * The holder can be handed to other registrations before this one runs. The effect object
     * itself is created by the supplier only when the register fires. The hex value is passed as
     * the effect's colour.
     */
    public static final Holder<MobEffect> LEFONTI_CRYSTALLIZATION_EFFECT = MOB_EFFECTS.register("lefonti_crystallization",
			() -> new LefontiCrystallizationEffect(MobEffectCategory.HARMFUL, 0x68D324));
    
    public static final Holder<MobEffect> CORRUPTED_LEFONTI_CRYSTALLIZATION_EFFECT = MOB_EFFECTS.register("corrupted_lefonti_crystallization",
			() -> new CorruptedLefontiCrystallizationEffect(MobEffectCategory.HARMFUL, 0x010101));
    
    public static final Holder<MobEffect> FUSITE_CRYSTALLIZATION_EFFECT = MOB_EFFECTS.register("fusite_crystallization",
			() -> new FusiteCrystallizationEffect(MobEffectCategory.HARMFUL, 0xFF68C4));

	public static void register(IEventBus eventBus) {
		MOB_EFFECTS.register(eventBus);
	}
}
