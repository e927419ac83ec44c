/*
 * Decides when a Dragonite-linked effect is suppressed and keeps a block's "active" property in
 * sync with its surroundings. preCheck blocks an ability when a player is present, not underwater,
 * and either in the End or near an entity of the ENDER_TAG type; a blocked check plays a sound and
 * portal particles. execute recomputes the same End and threat conditions plus water contact and
 * writes the result to the block state. Both methods share hasNearbyThreat. The ability interfaces
 * call preCheck first and run execute only when it returns false.
 */
package com.obtelor.dragonights.abilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;

public class DragoniteTickAbility {
    /**
     * Entity types in this tag are what hasNearbyThreat counts as a nearby threat.
     */
    private static final TagKey<EntityType<?>> ENDER_TAG = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.tryParse("c:enders"));

    public boolean preCheck(ServerLevel level, BlockPos pos, BlockState state, String sourceType, Player player) {
        boolean inEnd = level.dimension() == Level.END;
        boolean threatNearby = hasNearbyThreat(level, pos, sourceType, player);
        // A null player is never blocked, so block sources with no player pass even in the End or
        // beside an ender.
        boolean blocked = (inEnd || threatNearby) && player != null && !player.isUnderWater();

        if (blocked) {
            level.playSound(
                    null,
                    pos,
                    SoundEvents.ENDERMAN_AMBIENT,
                    SoundSource.PLAYERS,
                    0.5f,
                    1.0f + level.random.nextFloat()
            );

            // Eight portal particles are spread within ±0.5 horizontally and 0 to 1 upward around
            // the block centre.
            for (int i = 0; i < 8; i++) {
                double offsetX = (level.random.nextDouble() - 0.5) * 1.0;
                double offsetY = level.random.nextDouble();
                double offsetZ = (level.random.nextDouble() - 0.5) * 1.0;

                level.sendParticles(
                        ParticleTypes.PORTAL,
                        pos.getX() + 0.5 + offsetX,
                        pos.getY() + 0.5 + offsetY,
                        pos.getZ() + 0.5 + offsetZ,
                        1,
                        0.0, 0.0, 0.0,
                        0.0
                );
            }
        }

        return blocked; // true if in End OR threat nearby, with a player who is not underwater
    }

    /**
     * Performs the action.
     *
     * @param player The player for item/ability effects. Can be null for block effects.
     */
    public void execute(ServerLevel level, BlockPos pos, BlockState state, String sourceType, Player player) {
        // Only a "block" source whose block defines both "active" and "disabled" properties
        // reaches the state update; all other cases compute the conditions but change nothing.
        boolean isBlock = "block".equals(sourceType) && state != null;
        BooleanProperty ACTIVE = null;
        if (isBlock) {
            Block block = state.getBlock();
            ACTIVE = (BooleanProperty) block.getStateDefinition().getProperty("active");
            BooleanProperty DISABLED = (BooleanProperty) block.getStateDefinition().getProperty("disabled");
            if (ACTIVE == null || DISABLED == null) {
                isBlock = false;
            }
        }

        boolean isUnderwater = false;
        // Water counts when any of the six face neighbours holds it; the position itself is not
        // checked.
        for (BlockPos side : new BlockPos[]{pos.above(), pos.below(), pos.north(), pos.south(), pos.east(), pos.west()}) {
            if (level.getFluidState(side).is(FluidTags.WATER)) {
                isUnderwater = true;
                break;
            }
        }
        boolean inEnd = level.dimension() == Level.END;
        boolean threatNearby = hasNearbyThreat(level, pos, sourceType, player);

        if (isBlock) {
            // For example, a block in the Overworld with water below and no ender nearby becomes
            // active; the same block in the End becomes inactive.
            boolean shouldBeActive = !inEnd && !threatNearby && isUnderwater;
            // Writing only on a change avoids redundant block updates every tick; flag 3 notifies
            // neighbours and clients.
            if (state.getValue(ACTIVE) != shouldBeActive) {
                level.setBlock(pos, state.setValue(ACTIVE, shouldBeActive), 3);
            }
        }
    }

    private boolean hasNearbyThreat(ServerLevel level, BlockPos pos, String sourceType, Player player) {
        // Item and ability sources search 8 blocks around the player's bounding box, and with a
        // null player they report no threat via the final return.
        if ("item".equals(sourceType) || "ability".equals(sourceType)) {
            if (player != null) {
                return !level.getEntitiesOfClass(
                        Entity.class,
                        player.getBoundingBox().inflate(8.0),
                        e -> e.getType().is(ENDER_TAG)
                ).isEmpty();
            }
        } else {
            // Any other source type, including null, searches a 17-block cube centred on pos.
            return !level.getEntitiesOfClass(
                    Entity.class,
                    new AABB(pos).inflate(8.0),
                    e -> e.getType().is(ENDER_TAG)
            ).isEmpty();
        }
        return false;
    }
}
