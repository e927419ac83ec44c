/*
 * Declares the mod's four entity types on a deferred register and answers two mod-bus events for
 * them. Each holder stays empty until REGISTRY is attached to the mod event bus and the entity
 * registry is built, and both event handlers call get() on the holders. Only the three plozoni
 * types get attributes and spawn placements, because the ice ball is a projectile.
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.entity.IceBallEntity;
import com.obtelor.dragonights.entity.PlozoniArmoredEntity;
import com.obtelor.dragonights.entity.PlozoniCaptainEntity;
import com.obtelor.dragonights.entity.PlozoniEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The plozoni patrol's entity types and the ice ball they throw. Their attributes and spawn
 * placements are handed to the game on the mod bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DragonightsModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "dragonights");
	/**
	 * All three plozoni share a 0.6 by 1.8 hitbox and are counted as monsters.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<PlozoniEntity>> PLOZONI = register("plozoni",
			EntityType.Builder.<PlozoniEntity>of(PlozoniEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<PlozoniArmoredEntity>> PLOZONI_ARMORED = register("plozoni_armored",
			EntityType.Builder.<PlozoniArmoredEntity>of(PlozoniArmoredEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<PlozoniCaptainEntity>> PLOZONI_CAPTAIN = register("plozoni_captain",
			EntityType.Builder.<PlozoniCaptainEntity>of(PlozoniCaptainEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	/**
	 * MISC keeps the projectile out of the creature spawn categories, and its hitbox is a 0.5
	 * cube.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<IceBallEntity>> PROJECTILE_ICE_BALL = register("projectile_ice_ball",
			EntityType.Builder.<IceBallEntity>of(IceBallEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));

	/**
	 * The builder is built lazily inside the supplier, with a resource key made from the same
	 * name. For example, "plozoni" yields the key dragonights:plozoni, which matches its registry
	 * entry.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("dragonights", registryname))));
	}

	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		PlozoniEntity.init(event);
		PlozoniArmoredEntity.init(event);
		PlozoniCaptainEntity.init(event);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// The armored and captain builders start from PlozoniEntity.createAttributes() and add to
		// it, so a change there reaches all three types.
		event.put(PLOZONI.get(), PlozoniEntity.createAttributes().build());
		event.put(PLOZONI_ARMORED.get(), PlozoniArmoredEntity.createAttributes().build());
		event.put(PLOZONI_CAPTAIN.get(), PlozoniCaptainEntity.createAttributes().build());
	}
}
