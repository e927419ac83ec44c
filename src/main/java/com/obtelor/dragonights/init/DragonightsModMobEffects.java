/*
 * Declares the mod's custom status effects under the "dragonights" namespace by pairing each
 * registry path with the constructor of its effect class. Each constant is a deferred holder. The
 * constructor runs only when the game fires the mob effect registry event, so other registration
 * code, such as the potion definitions, can reference the holders at once. Calling get() on one
 * before that event has bound it fails. None of the effect behaviour lives here; it is in the
 * constructed classes.
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.potion.AiliteDragonizationEffectMobEffect;
import com.obtelor.dragonights.potion.AuenaDragonizationEffectMobEffect;
import com.obtelor.dragonights.potion.BleedingEffectMobEffect;
import com.obtelor.dragonights.potion.BlunaroDragonizationEffectMobEffect;
import com.obtelor.dragonights.potion.ColdOmenMobEffect;
import com.obtelor.dragonights.potion.CyeletalDragonizationEffectMobEffect;
import com.obtelor.dragonights.potion.EnergyBoostEffectMobEffect;
import com.obtelor.dragonights.potion.FlamasiDragonizationEffectMobEffect;
import com.obtelor.dragonights.potion.FrostResistanceMobEffect;
import com.obtelor.dragonights.potion.FusiteDragonizationEffectMobEffect;
import com.obtelor.dragonights.potion.IinghtDragonizationEffectMobEffect;
import com.obtelor.dragonights.potion.LefontiDragonizationEffectMobEffect;
import com.obtelor.dragonights.potion.PoisonImmunityMobEffect;
import com.obtelor.dragonights.potion.PotnetonDragonizationEffectMobEffect;
import com.obtelor.dragonights.potion.PuriteDragonizationEffectMobEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DragonightsModMobEffects {
    /**
     * One register for the MOB_EFFECT registry. The entries below are created only if this
     * register is attached to the mod event bus during setup, and each path must be unique within
     * the namespace, since registering a repeated name throws.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "dragonights");
    /**
     * The string is the path of the registry id, so this effect is stored as
     * dragonights:cold_omen. Renaming it changes the id saved in worlds and used by commands and
     * data files, while renaming the Java constant does not.
     */
    public static final DeferredHolder<MobEffect, MobEffect> COLD_OMEN = REGISTRY.register("cold_omen", ColdOmenMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> POISON_IMMUNITY = REGISTRY.register("poison_immunity", PoisonImmunityMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> FROST_RESISTANCE = REGISTRY.register("frost_resistance", FrostResistanceMobEffect::new);
    /**
     * The ten dragonization effects start here, each backed by its own class;
     * DragonightsModPotions wraps every one of them in a potion.
     */
    public static final DeferredHolder<MobEffect, MobEffect> AILITE_DRAGONIZATION_EFFECT = REGISTRY.register("ailite_dragonization_effect", AiliteDragonizationEffectMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> LEFONTI_DRAGONIZATION_EFFECT = REGISTRY.register("lefonti_dragonization_effect", LefontiDragonizationEffectMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> FUSITE_DRAGONIZATION_EFFECT = REGISTRY.register("fusite_dragonization_effect", FusiteDragonizationEffectMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> PURITE_DRAGONIZATION_EFFECT = REGISTRY.register("purite_dragonization_effect", PuriteDragonizationEffectMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> BLUNARO_DRAGONIZATION_EFFECT = REGISTRY.register("blunaro_dragonization_effect", BlunaroDragonizationEffectMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> FLAMASI_DRAGONIZATION_EFFECT = REGISTRY.register("flamasi_dragonization_effect", FlamasiDragonizationEffectMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> POTNETON_DRAGONIZATION_EFFECT = REGISTRY.register("potneton_dragonization_effect", PotnetonDragonizationEffectMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> IINGHT_DRAGONIZATION_EFFECT = REGISTRY.register("iinght_dragonization_effect", IinghtDragonizationEffectMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> CYELETAL_DRAGONIZATION_EFFECT = REGISTRY.register("cyeletal_dragonization_effect", CyeletalDragonizationEffectMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> AUENA_DRAGONIZATION_EFFECT = REGISTRY.register("auena_dragonization_effect", AuenaDragonizationEffectMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> ENERGY_BOOST_EFFECT = REGISTRY.register("energy_boost_effect", EnergyBoostEffectMobEffect::new);
    /**
     * Bleeding, like cold omen, has no entry in DragonightsModPotions, so no potion from this mod
     * grants it.
     */
    public static final DeferredHolder<MobEffect, MobEffect> BLEEDING_EFFECT = REGISTRY.register("bleeding_effect", BleedingEffectMobEffect::new);
}
