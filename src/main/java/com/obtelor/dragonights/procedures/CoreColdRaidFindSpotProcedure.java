/*
 * Searches for a landing spot within 25 blocks of (x, y, z) and stores it in the entity's
 * persistent data, or counts a failure and may discard the entity. Up to ten random columns are
 * each scanned down from 75 above y for at most 150 steps. A match writes Found, SpotX, SpotY and
 * SpotZ, and resets Fail to 0.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CoreColdRaidFindSpotProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean found = false;
		double Height = 0;
		double RandomZ = 0;
		double RandomX = 0;
		for (int index0 = 0; index0 < 10; index0++) {
			// Offsets are not snapped to block centres here, so the stored SpotX and SpotZ keep
			// their fractional parts.
			RandomX = x + Mth.nextDouble(RandomSource.create(), -25, 25);
			RandomZ = z + Mth.nextDouble(RandomSource.create(), -25, 25);
			Height = y + 75;
			for (int index1 = 0; index1 < 150; index1++) {
				// A position matches when it is open (instant-break block, village on a server
				// level, or empty) and has a sturdy top face below it. By the grouping of the
				// condition, it also matches whenever its own fluid is water, whatever lies below.
				if ((world.getBlockState(BlockPos.containing(RandomX, Height, RandomZ)).getDestroySpeed(world, BlockPos.containing(RandomX, Height, RandomZ)) == 0
						|| (world instanceof ServerLevel _level3 ? _level3.isVillage(BlockPos.containing(RandomX, Height, RandomZ)) : false)
						|| world.isEmptyBlock(BlockPos.containing(RandomX, Height, RandomZ)))
						&& (world.getBlockState(BlockPos.containing(RandomX, Height - 1, RandomZ)).isFaceSturdy(world, BlockPos.containing(RandomX, Height - 1, RandomZ), Direction.UP))
						|| world.getFluidState(BlockPos.containing(RandomX, Height, RandomZ)).createLegacyBlock().getBlock() == Blocks.WATER) {
					found = true;
					break;
				}
				// The sky test runs after the match test, so the first covered position is still
				// tested once before the column is given up.
				if (!world.canSeeSkyFromBelowWater(BlockPos.containing(RandomX, Height, RandomZ)))
					break;
				Height = Height - 1;
			}
			if (found == true) {
				break;
			}
		}
		if (found == true) {
			entity.getPersistentData().putBoolean("Found", true);
			entity.getPersistentData().putDouble("SpotX", RandomX);
			entity.getPersistentData().putDouble("SpotY", Height);
			entity.getPersistentData().putDouble("SpotZ", RandomZ);
			entity.getPersistentData().putDouble("Fail", 0);
		} else {
			// Fail grows by one with each failed call, since a success resets it. On the server,
			// the entity is discarded after the 21st failure in a row, when Fail exceeds 20. It is
			// also discarded at once when no Villager is found in a 192-block cube centred on the
			// last tried column, at the height where that column's scan stopped.
			entity.getPersistentData().putDouble("Fail", ((entity.getPersistentData().getDoubleOr("Fail", 0)) + 1));
			if (((world.getEntitiesOfClass(Villager.class, AABB.ofSize(new Vec3(RandomX, Height, RandomZ), 192, 192, 192), e -> true).isEmpty())
					|| (entity.getPersistentData().getDoubleOr("Fail", 0)) > 20) && !entity.level().isClientSide())
				entity.discard();
		}
	}
}
