/*
 * When a player wakes up, this rolls a 1-in-20 chance to spawn a group of seven mobs near them:
 * one PLOZONI_CAPTAIN, two PLOZONI_ARMORED and four PLOZONI. It tries up to ten random columns
 * within 48 blocks horizontally. Each column is scanned downward from 75 blocks above the player
 * for a run of at least three passable blocks resting on a sturdy top face or on water. If no
 * column qualifies, nothing spawns, and spawning happens only on a ServerLevel.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.init.DragonightsModEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

@EventBusSubscriber
public class SpawnPatrolCoreProcedure {
	@SubscribeEvent
	public static void onEntityEndSleep(PlayerWakeUpEvent event) {
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ());
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		execute(null, world, x, y, z);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z) {
		boolean found = false;
		double Height = 0;
		double RandomZ = 0;
		double RandomX = 0;
		double BlockCheck = 0;
		double path = 0;
		// nextInt is inclusive at both ends, so only 1 of 20 equally likely values lets the
		// attempt go on.
		path = Mth.nextInt(RandomSource.create(), 1, 20);
		if (path == 1) {
			for (int index0 = 0; index0 < 10; index0++) {
				// Each offset is floored and then shifted by 0.5 to centre the column. For
				// example, x 10.3 with offset -20.7 gives floor(-10.4) + 0.5 = -10.5.
				RandomX = Math.floor(x + (Mth.nextDouble(RandomSource.create(), (-48), 48))) + 0.5;
				RandomZ = Math.floor(z + (Mth.nextDouble(RandomSource.create(), (-48), 48))) + 0.5;
				// The scan covers 150 levels from here. With the player at y 64, it checks y 139
				// down to y -10.
				Height = y + 75;
				BlockCheck = 0;
				// A column whose top point can't see the sky is skipped and counts as a failed
				// attempt.
				if (world.canSeeSkyFromBelowWater(BlockPos.containing(RandomX, Height, RandomZ))) {
					for (int index1 = 0; index1 < 150; index1++) {
						// A block counts as passable when its destroy speed is zero, it is air, or
						// its fluid is water. BlockCheck holds the length of the passable run
						// ending at this block.
						if (!(world.getBlockState(BlockPos.containing(RandomX, Height, RandomZ)).getDestroySpeed(world, BlockPos.containing(RandomX, Height, RandomZ)) != 0) || world.isEmptyBlock(BlockPos.containing(RandomX, Height, RandomZ)) || (world.getFluidState(BlockPos.containing(RandomX, Height, RandomZ)).createLegacyBlock()
								.getBlock()) == Blocks.WATER) {
							BlockCheck = BlockCheck + 1;
						} else {
							BlockCheck = 0;
							// A solid block resets the run, and the column is abandoned once that
							// block is covered from the sky.
							if (!(world.canSeeSkyFromBelowWater(BlockPos.containing(RandomX, Height, RandomZ))))
								break;
						}
						// BlockCheck above 2 requires this block and at least the two above it to
						// be passable, giving a three-block gap over solid footing or water.
						if ((world.getBlockState(BlockPos.containing(RandomX, Height - 1, RandomZ)).isFaceSturdy(world, BlockPos.containing(RandomX, Height - 1, RandomZ), Direction.UP) || (world.getFluidState(BlockPos.containing(RandomX, Height - 1, RandomZ)).createLegacyBlock().getBlock()) == Blocks.WATER) && BlockCheck > 2) {
							found = true;
							break;
						}
						// Height stays at the found block, because the break above comes before
						// this decrement.
						Height = Height - 1;
					}
				}
				if (found)
					break;
			}
			if (found) {
				// All seven spawns reuse the final RandomX, Height and RandomZ, so the whole group
				// appears on one block.
				if (world instanceof ServerLevel _level)
					DragonightsModEntities.PLOZONI_CAPTAIN.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					DragonightsModEntities.PLOZONI_ARMORED.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					DragonightsModEntities.PLOZONI_ARMORED.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					DragonightsModEntities.PLOZONI.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					DragonightsModEntities.PLOZONI.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					DragonightsModEntities.PLOZONI.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					DragonightsModEntities.PLOZONI.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
			}
		}
	}
}
