/*
 * Declares the contract for abilities that act on a block at a charge stage, and a shared gate,
 * canActivate, that decides whether one may fire. The sourceType string, one of "block", "item",
 * "entity" or "effect", picks which water and threat checks apply. Water contact allows activation
 * before anything else is checked. Otherwise, being in the End or having an entity tagged
 * CAN_DEACTIVATE_DRAGONITE within 8 blocks blocks it. For item and entity sources this also plays
 * a scream and portal particles, and for a non-creative, non-spectator player it turns nearby
 * endermen on them.
 */
package com.obtelor.dragonights.abilities;

import com.obtelor.dragonights.GlobalReferences;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

public interface DragoniteAbility {

    /**
     * Performs the ability on the block at pos, at the given charge stage.
     */
    void perform(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, String sourceType, Player player, ItemStack handStack, Direction clickedFace, int stage);

    /**
     * Returns false only when the End or threat check trips; every other path returns true.
     */
    static boolean canActivate(ServerLevel level, BlockPos pos, BlockState state, String sourceType, Player player) {

        boolean isWaterlogged = false;
        boolean isUnderwater = false;

        // Context-specific checks
        if ("block".equals(sourceType) && state != null) {
            // --- BLOCK LOGIC ---
            isWaterlogged = state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED);
            // Any of the six neighbouring positions holding water fluid counts; the loop stops at
            // the first match.
            for (BlockPos side : new BlockPos[]{
                    pos.above(), pos.below(), pos.north(), pos.south(), pos.east(), pos.west()
            }) {
                if (level.getFluidState(side).is(FluidTags.WATER)) {
                    isUnderwater = true;
                    break;
                }
            }
        } else if ("item".equals(sourceType) || "entity".equals(sourceType) || "effect".equals(sourceType)) {
            // --- ENTITY LOGIC ---
            if (player != null && (player.isInWater() || player.isInFluidType())) {
                // For player-driven sources only the player's own fluid contact matters, not the
                // block's; a null player skips this check.
                isUnderwater = true;
            }
        }

        // Shared logic
        if (isWaterlogged || isUnderwater) return true;

        // This is reached only without water contact, so an underwater use never triggers the
        // scream or enderman aggro.
        boolean inEnd = level.dimension() == Level.END;
        boolean threatNearby = hasNearbyThreat(level, pos, sourceType, player);

        if (inEnd || threatNearby) {
            // Block and effect sources are refused silently, with no sound or particles.
            if ("entity".equals(sourceType) || "item".equals(sourceType)) {
                // Pitch is randomised between 1.0 and 2.0.
                level.playSound(null, pos, SoundEvents.ENDERMAN_SCREAM, SoundSource.PLAYERS, 1.0f, 1.0f + level.random.nextFloat());
                // Eight portal particles spread half a block each way horizontally and up to one
                // block up from the block centre.
                for (int i = 0; i < 8; i++) {
                    double offsetX = level.random.nextDouble() - 0.5;
                    double offsetY = level.random.nextDouble();
                    double offsetZ = level.random.nextDouble() - 0.5;
                    level.sendParticles(ParticleTypes.PORTAL, pos.getX() + 0.5 + offsetX, pos.getY() + 0.5 + offsetY, pos.getZ() + 0.5 + offsetZ, 1, 0, 0, 0, 0);
                }
            }
            // Enderman rage towards player
            if (player != null && !player.isCreative() && !player.isSpectator()) {
                double range = 8.0D; // Enderman aggro range in blocks
                // Searches the player's bounding box grown by 8 blocks in every direction, keeping
                // only living endermen.
                List<EnderMan> endermen = level.getEntitiesOfClass(EnderMan.class, player.getBoundingBox().inflate(range), LivingEntity::isAlive);
                for (EnderMan enderman : endermen) {
                    enderman.setTarget(player);
                    enderman.lookAt(player, 30.0F, 30.0F);

                }
            }
            return false;
        }

        if ("block".equals(sourceType) && state != null) {
            BlockPos abovePos = pos.above();
            AABB lightningBox = new AABB(pos.getX() - 0.5, pos.getY(), pos.getZ() - 0.5, abovePos.getX() + 1.5, abovePos.getY() + 1.2, abovePos.getZ() + 1.5);
            List<LightningBolt> bolts = level.getEntitiesOfClass(LightningBolt.class, lightningBox, e -> true);
            if (!bolts.isEmpty()) return true;
        }

        // No water contact and no blocking condition means the ability may fire.
        return true;
    }

    /**
     * For item, entity and effect sources the search is centred on the player, and a null player
     * returns false. Any other source searches a 17-block cube around pos, from the one-block box
     * grown by 8 on each side.
     */
    private static boolean hasNearbyThreat(ServerLevel level, BlockPos pos, String sourceType, Player player) {
        if ("item".equals(sourceType) || "entity".equals(sourceType) || "effect".equals(sourceType)) {
            if (player != null) {
                return !level.getEntitiesOfClass(
                        Entity.class,
                        player.getBoundingBox().inflate(8),
                        e -> e.getType().is(GlobalReferences.DragonightsIndex.EntityTags.CAN_DEACTIVATE_DRAGONITE)
                ).isEmpty();
            }
            return false;
        }

        return !level.getEntitiesOfClass(
                Entity.class,
                new AABB(pos).inflate(8),
                e -> e.getType().is(GlobalReferences.DragonightsIndex.EntityTags.CAN_DEACTIVATE_DRAGONITE)
        ).isEmpty();
    }
}
