/*
 * Picks a random spot within 8 blocks of the given position on each axis. On a server level, it
 * strikes that spot with a lightning bolt, but only when the spot is not air.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class CyeletalCrystalTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double tick_z = 0;
		double tick_x = 0;
		double tick_y = 0;
		// Mth.nextInt includes both ends, so each offset is one of 17 whole numbers from -8 to 8.
		tick_x = Mth.nextInt(RandomSource.create(), -8, 8);
		tick_y = Mth.nextInt(RandomSource.create(), -8, 8);
		tick_z = Mth.nextInt(RandomSource.create(), -8, 8);
		if (!world.isEmptyBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))) {
			if (world instanceof ServerLevel _level)
				EntityType.LIGHTNING_BOLT.spawn(_level, BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), MobSpawnType.MOB_SUMMONED);
		}
	}
}
