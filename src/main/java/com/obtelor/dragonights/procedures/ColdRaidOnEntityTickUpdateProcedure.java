/*
 * Runs each tick for a raid-controlling entity near the point (x, y, z). While any villager is
 * nearby, the server side moves through phases kept in persistent data. First it heals itself up
 * to full health ("Buildup"). Next it summons raiders once, up to a random health quota
 * ("Summon"). On later ticks it mirrors the raiders' remaining health as its own. With no villager
 * near, it hands off to the defeat procedure.
 */
package com.obtelor.dragonights.procedures;

import java.util.Comparator;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ColdRaidOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double HPQuota = 0;
		double MeetHP = 0;
		// Starting at -1 lets the first summoning pass run while MeetHP is still 0.
		double LastMeetHP = -1;
		// The box is 128 wide, so villagers within 64 blocks each way keep the raid going.
		if (!world.getEntitiesOfClass(Villager.class, AABB.ofSize(new Vec3(x, y, z), 128, 128, 128), e -> true).isEmpty()) {
			if (!world.isClientSide()) {
				if (!entity.getPersistentData().getBoolean("Buildup")) {
					// A non-living entity compares -1 with -1, so it goes straight to setting
					// "Buildup".
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) < (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) {
						// Heals 1/200 of max health per tick, for example 1 point for a max of
						// 200.
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 200));
					} else {
						entity.getPersistentData().putBoolean("Buildup", true);
					}
				} else {
					if (!entity.getPersistentData().getBoolean("Summon")) {
						entity.getPersistentData().putBoolean("Summon", true);
						// Wave 2 outside a boss wave gives a quota between 80 and 250. A boss wave
						// 2 gives between 120 and 400.
						HPQuota = Mth.nextInt(RandomSource.create(), (int) (40 + entity.getPersistentData().getDouble("Wave") * (entity.getPersistentData().getBoolean("BossWave") ? 40 : 20)),
								(int) (100 + entity.getPersistentData().getDouble("Wave") * (entity.getPersistentData().getBoolean("BossWave") ? 150 : 75)));
						// MeetHP is reset each pass and recounted over every tagged raider near
						// the spot, so raiders from earlier passes count toward the quota. A pass
						// that adds no raider health ends the loop, so a failed spot search or
						// spawn cannot hang the tick.
						while (MeetHP < HPQuota && MeetHP > LastMeetHP) {
							LastMeetHP = MeetHP;
							MeetHP = 0;
							// Picks the small spot search about 70% of the time and the big one
							// otherwise; only the small one receives the entity.
							if (Math.random() < 0.7) {
								CoreColdRaidFindSmallSpotProcedure.execute(world, entity.getPersistentData().getDouble("SpotX"), entity.getPersistentData().getDouble("SpotY"),
										entity.getPersistentData().getDouble("SpotZ"), entity, entity.getPersistentData().getDouble("Wave"));
							} else {
								CoreColdRaidFindBigSpotProcedure.execute(world, entity.getPersistentData().getDouble("SpotX"), entity.getPersistentData().getDouble("SpotY"), entity.getPersistentData().getDouble("SpotZ"),
										entity.getPersistentData().getDouble("Wave"));
							}
							// Counts around the stored spot in a box reaching 200 blocks each way.
							// The distance sort does not change the sum.
							Vec3 center = new Vec3(entity.getPersistentData().getDouble("SpotX"), entity.getPersistentData().getDouble("SpotY"), entity.getPersistentData().getDouble("SpotZ"));
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(200), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center))).toList()) {
								if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("dragonights:cold_raiders")))) {
									// Each raider adds its maximum health, so the quota is met by
									// capacity, not by current health.
									MeetHP = MeetHP + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1);
								}
							}
						}
						// This total is the denominator for the health ratio on later ticks. With
						// no raider at all, the next tick summons again.
						entity.getPersistentData().putDouble("MaxHealth", MeetHP);
						if (MeetHP == 0)
							entity.getPersistentData().putBoolean("Summon", false);
					} else {
						// Later ticks sum the current health of the tagged raiders near the spot.
						Vec3 center = new Vec3(entity.getPersistentData().getDouble("SpotX"), entity.getPersistentData().getDouble("SpotY"), entity.getPersistentData().getDouble("SpotZ"));
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(200), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center)))
								.toList()) {
							if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("dragonights:cold_raiders")))) {
								MeetHP = MeetHP + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1);
							}
						}
						// With a stored total of 300, raiders holding 150 and a max of 100, this
						// sets health to 50. "Summon" stays set only when the stored total is
						// non-zero.
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * (MeetHP / entity.getPersistentData().getDouble("MaxHealth"))));
					}
				}
			}
		} else {
			// This runs on every tick that finds no villager, and it has no client-side check.
			CoreColdRaidDefeatProcedure.execute(world, x, y, z);
		}
	}
}
