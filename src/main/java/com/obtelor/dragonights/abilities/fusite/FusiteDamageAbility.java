/*
 * Deals magic damage on the server for the fusite ability. A stage 1 cast with source type
 * "entity" and a caster hits only the nearest entity whose pick box crosses the caster's view ray
 * within 16 blocks. Any other call hurts every living, non-immune entity except the caster within
 * a sphere around a block position. Immunity comes from the fusite entity tag checked by isImmune.
 */
package com.obtelor.dragonights.abilities.fusite;

import com.obtelor.dragonights.GlobalReferences;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FusiteDamageAbility {
    public void perform(Level level, BlockPos center, LivingEntity caster, int stage, String sourceType) {
        if (level.isClientSide) return;
        double radius = getRadius(stage, sourceType);
        float damage = getDamage(stage);
        // A null caster skips this branch, but getRadius has already chosen 16, so the area branch
        // then reaches 16 blocks.
        if ("entity".equals(sourceType) && stage == 1 && caster != null) {
            Entity target = getLookedAtEntity(caster, radius);
            // If the nearest hit is a non-living entity, nobody is hurt, even when a living entity
            // stands behind it.
            if (target instanceof LivingEntity living && !isImmune(living)) {
                living.hurt(level.damageSources().magic(), damage);
            }
            return;
        }
        // Area damage around the center
        AABB area = new AABB(center.getX() - radius, center.getY() - radius, center.getZ() - radius,
                center.getX() + radius, center.getY() + radius, center.getZ() + radius);
        List<LivingEntity> entities = level.getEntitiesOfClass(
                LivingEntity.class, area, e -> e.isAlive() && e != caster && !isImmune(e)
        );
        for (LivingEntity entity : entities) {
            // Cuts the box down to a sphere measured from the block's minimum corner, because
            // BlockPos coordinates are integers.
            if (entity.distanceToSqr(center.getX(), center.getY(), center.getZ()) <= radius * radius) {
                entity.hurt(level.damageSources().magic(), damage);
            }
        }
    }

    private static double getRadius(int stage, String sourceType) {
        if ("entity".equals(sourceType) && stage == 1) return 16.0;
        // Stage 1 gives 3, stage 2 gives 6, and stage 3 or more gives the cap of 8. Damage, by
        // contrast, is 9 per stage with no cap.
        return Math.min(3 * stage, 8);
    }

    private static float getDamage(int stage) {
        return 3.0f * 3 * stage;
    }

    private static Entity getLookedAtEntity(LivingEntity caster, double distance) {
        Vec3 eyePos = caster.getEyePosition(1.0F);
        Vec3 lookVec = caster.getLookAngle();
        Vec3 reachVec = eyePos.add(lookVec.scale(distance));

        Entity closest = null;
        // Starting at the squared reach accepts any hit along the whole ray. Blocks are not
        // checked, so an entity behind a wall can still be chosen. The strict comparison keeps the
        // earlier of two equally near candidates in list order.
        double closestDistSq = distance * distance;

        AABB searchBox = caster.getBoundingBox().expandTowards(lookVec.scale(distance)).inflate(1.0);
        List<Entity> candidates = caster.level().getEntities(caster, searchBox, e -> e.isAlive() && e != caster && !isImmune(e));

        for (Entity e : candidates) {
            AABB box = e.getBoundingBox().inflate(e.getPickRadius());
            // clip gives the point where the eye-to-reach segment enters the inflated box, or
            // empty when the segment misses it.
            Optional<Vec3> optionalHit = box.clip(eyePos, reachVec);
            if (optionalHit.isPresent()) {
                double distSq = eyePos.distanceToSqr(optionalHit.get());
                if (distSq < closestDistSq) {
                    closestDistSq = distSq;
                    closest = e;
                }
            }
        }
        return closest;
    }

    private static boolean isImmune(Entity entity) {
        return entity.getType().is(GlobalReferences.DragonightsIndex.EntityTags.IMMUNE_TO_FUSITE);
    }
}
