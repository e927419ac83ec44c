/*
 * Deals magic damage on the server for the corrupted lefonti ability, in one of two modes chosen
 * by perform. A stage 1 cast with source type "entity" and a caster hits only the first entity
 * along the caster's line of sight within 16 blocks, which getLookedAtEntity finds. Every other
 * call damages all living entities within a sphere around a block position. Both modes skip
 * entities whose type carries the immunity tag checked by isImmune.
 */
package com.obtelor.dragonights.abilities.corrupted_lefonti;

import com.obtelor.dragonights.GlobalReferences;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CorruptedLefontiDamageAbility {
    /**
     * Returns at once on the client, so only the server applies damage. The stage sets both
     * numbers: stage 2 gives radius 6 and damage 18.
     */
    public void perform(Level level, BlockPos center, LivingEntity caster, int stage, String sourceType) {
        if (level.isClientSide) return;
        double radius = getRadius(stage, sourceType);
        float damage = getDamage(stage);
        // With a null caster this branch is skipped, yet getRadius has already returned 16, so the
        // area branch then reaches 16 blocks.
        if ("entity".equals(sourceType) && stage == 1 && caster != null) {
            Entity target = getLookedAtEntity(caster, radius);
            // The ray may pick a non-living entity such as an item; then nobody is hurt, even if a
            // living entity stands behind it.
            if (target instanceof LivingEntity living && !isImmune(living)) {
                living.hurt(level.damageSources().magic(), damage);
            }
            return;
        }
        // Area damage around the center
        AABB area = new AABB(center.getX() - radius, center.getY() - radius, center.getZ() - radius,
                center.getX() + radius, center.getY() + radius, center.getZ() + radius);
        // The box only narrows the search. The caster is excluded, so an area cast never hurts its
        // own user.
        List<LivingEntity> entities = level.getEntitiesOfClass(
                LivingEntity.class, area, e -> e.isAlive() && e != caster && !isImmune(e)
        );
        for (LivingEntity entity : entities) {
            // Trims the cube to a sphere. Distance is measured from the block's minimum corner,
            // not its middle, because BlockPos coordinates are integers.
            if (entity.distanceToSqr(center.getX(), center.getY(), center.getZ()) <= radius * radius) {
                entity.hurt(level.damageSources().magic(), damage);
            }
        }
    }

    private static double getRadius(int stage, String sourceType) {
        if ("entity".equals(sourceType) && stage == 1) return 16.0;
        // Grows by 3 per stage and caps at 8: stage 1 gives 3, stage 2 gives 6, and stage 3 and
        // above give 8.
        return Math.min(3 * stage, 8);
    }

    private static float getDamage(int stage) {
        // Nine per stage with no cap, so stage 3 deals 27 even though its radius has already
        // stopped growing.
        return 3.0f * 3 * stage;
    }

    /**
     * Returns the entity whose pick box the eye ray enters first within distance, or null if the
     * ray hits none.
     */
    private static Entity getLookedAtEntity(LivingEntity caster, double distance) {
        Vec3 eyePos = caster.getEyePosition(1.0F);
        Vec3 lookVec = caster.getLookAngle();
        Vec3 reachVec = eyePos.add(lookVec.scale(distance));

        Entity closest = null;
        // Starting at the squared distance to the first block along the ray means only hits in
        // front of it count, so nothing behind a wall is hit. The strict comparison keeps the
        // earliest of equally near candidates.
        double closestDistSq = eyePos.distanceToSqr(caster.pick(distance, 1.0F, false).getLocation());

        // Covers the whole ray path plus one block of margin, so entities near the ray become
        // candidates before the exact clip test.
        AABB searchBox = caster.getBoundingBox().expandTowards(lookVec.scale(distance)).inflate(1.0);
        List<Entity> candidates = caster.level().getEntities(caster, searchBox, e -> e.isAlive() && e != caster && !isImmune(e));

        for (Entity e : candidates) {
            // Inflating by the pick radius makes small targets easier to hit.
            AABB box = e.getBoundingBox().inflate(e.getPickRadius());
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
        return entity.getType().is(GlobalReferences.DragonightsIndex.EntityTags.IMMUNE_TO_CORRUPTED_LEFONTI);
    }
}
