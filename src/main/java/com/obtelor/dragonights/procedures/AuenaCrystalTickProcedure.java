/*
 * Each call may place one water source next to the given point. It picks a random block within one
 * step on each axis and fills it only if that block is air and the block beneath it occludes and
 * is not water.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class AuenaCrystalTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double tick_z = 0;
		double tick_x = 0;
		double tick_y = 0;
		tick_x = Mth.nextInt(RandomSource.create(), -1, 1);
		tick_y = Mth.nextInt(RandomSource.create(), -1, 1);
		tick_z = Mth.nextInt(RandomSource.create(), -1, 1);
		// Example: offsets (1,0,-1) test (x+1,y,z-1) for air and (x+1,y-1,z-1) as support. The
		// canOcclude check rejects non-occluding supports such as leaves or glass, and offsets
		// (0,0,0) test the point itself.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.AIR && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y - 1, z + tick_z)).getBlock() != Blocks.WATER
				&& world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y - 1, z + tick_z)).canOcclude()) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.WATER.defaultBlockState(), 3);
		}
	}
}
