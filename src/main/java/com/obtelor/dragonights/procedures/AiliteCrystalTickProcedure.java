/*
 * Each call samples one random block within eight blocks of the given point on every axis. If that
 * block is fire it is removed, and if it is lava it becomes obsidian.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class AiliteCrystalTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double tick_z = 0;
		double tick_x = 0;
		double tick_y = 0;
		// Mth.nextInt includes both ends, so each offset is one of 17 values and the sample lies
		// in a 17×17×17 cube centred on the point. A fresh RandomSource is created for each axis.
		tick_x = Mth.nextInt(RandomSource.create(), -8, 8);
		tick_y = Mth.nextInt(RandomSource.create(), -8, 8);
		tick_z = Mth.nextInt(RandomSource.create(), -8, 8);
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FIRE) {
			// Flag 3 notifies neighbouring blocks and sends the change to clients.
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.AIR.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.LAVA) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.OBSIDIAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.LAVA) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE.defaultBlockState(), 3);
		}
	}
}
