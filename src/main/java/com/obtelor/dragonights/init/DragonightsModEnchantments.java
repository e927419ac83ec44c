/*
 * Registers twelve crystal enchantments under the "dragonights" namespace through a single
 * NeoForge DeferredRegister. Each constant pairs a registry path with a constructor reference, so
 * no enchantment object is built when this class loads. The register calls each supplier when the
 * enchantment registry is filled, and the returned DeferredHolder is how other code reaches the
 * instance after that. The register does this only once it has been attached to an event bus, so
 * every holder here depends on REGISTRY being registered.
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.enchantment.AiliteCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.AuenaCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.BlunaroCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.CyeletalCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.DaonzanCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.FlamasiCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.FusiteCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.GostzriteCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.IinghtCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.LefontiCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.PotnetonCrystalEnchantmentEnchantment;
import com.obtelor.dragonights.enchantment.PuriteCrystalEnchantmentEnchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DragonightsModEnchantments {
	/**
	 * Bound to the vanilla enchantment registry key, so every entry added through it gets the id
	 * "dragonights:<path>". For example, the first entry below becomes
	 * "dragonights:lefonti_crystal_enchantment".
	 */
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(Registries.ENCHANTMENT, "dragonights");
	/**
	 * The path string is the saved id, not the field name. Renaming the string orphans the
	 * enchantment on existing items and in any data that refers to it, while renaming the Java
	 * field does not. Calling get() on a holder before the registry has been filled throws,
	 * because the supplier has not run yet and nothing is bound.
	 */
	public static final DeferredHolder<Enchantment, Enchantment> LEFONTI_CRYSTAL_ENCHANTMENT = REGISTRY.register("lefonti_crystal_enchantment", LefontiCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> FUSITE_CRYSTAL_ENCHANTMENT = REGISTRY.register("fusite_crystal_enchantment", FusiteCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> PURITE_CRYSTAL_ENCHANTMENT = REGISTRY.register("purite_crystal_enchantment", PuriteCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> BLUNARO_CRYSTAL_ENCHANTMENT = REGISTRY.register("blunaro_crystal_enchantment", BlunaroCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> FLAMASI_CRYSTAL_ENCHANTMENT = REGISTRY.register("flamasi_crystal_enchantment", FlamasiCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> AILITE_CRYSTAL_ENCHANTMENT = REGISTRY.register("ailite_crystal_enchantment", AiliteCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> POTNETON_CRYSTAL_ENCHANTMENT = REGISTRY.register("potneton_crystal_enchantment", PotnetonCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> IINGHT_CRYSTAL_ENCHANTMENT = REGISTRY.register("iinght_crystal_enchantment", IinghtCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> CYELETAL_CRYSTAL_ENCHANTMENT = REGISTRY.register("cyeletal_crystal_enchantment", CyeletalCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> AUENA_CRYSTAL_ENCHANTMENT = REGISTRY.register("auena_crystal_enchantment", AuenaCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> GOSTZRITE_CRYSTAL_ENCHANTMENT = REGISTRY.register("gostzrite_crystal_enchantment", GostzriteCrystalEnchantmentEnchantment::new);
	public static final DeferredHolder<Enchantment, Enchantment> DAONZAN_CRYSTAL_ENCHANTMENT = REGISTRY.register("daonzan_crystal_enchantment", DaonzanCrystalEnchantmentEnchantment::new);
}
