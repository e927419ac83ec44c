/*
 * Spreads the "dragonights:blunaro_effect" biome around a random point near the given position, in
 * the overworld only. The target offset is first drawn within one block. It is widened to four and
 * then to eight blocks when the drawn block is one of a fixed list of ground or water blocks. The
 * fill is skipped when any of the 27 positions around the original position already have the
 * "dragonights:fusite_effect" biome. The fill runs as a server command whose source sits at the
 * target, so the command's relative coordinates resolve there.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class BlunaroCrystalTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		boolean found = false;
		double tick_z = 0;
		double tick_x = 0;
		double tick_y = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		// First draw: each offset is in -1..1 inclusive, so the target is one of the 27 blocks
		// around the position.
		tick_x = Mth.nextInt(RandomSource.create(), -1, 1);
		tick_y = Mth.nextInt(RandomSource.create(), -1, 1);
		tick_z = Mth.nextInt(RandomSource.create(), -1, 1);
		// If the near target is one of the listed terrain or water blocks, the offsets are drawn
		// again over -4..4 so the target moves outward. Air or any unlisted block keeps the near
		// target.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SAND || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRASS_BLOCK || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DIRT
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PODZOL || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COARSE_DIRT
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MYCELIUM || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER) {
			tick_x = Mth.nextInt(RandomSource.create(), -4, 4);
			tick_y = Mth.nextInt(RandomSource.create(), -4, 4);
			tick_z = Mth.nextInt(RandomSource.create(), -4, 4);
		}
		// This tests the re-drawn target, so reaching the -8..8 range needs two listed blocks in a
		// row. For example, the first draw hits dirt, the second hits stone, and the final offset
		// can then be up to 8 on each axis.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SAND || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRASS_BLOCK || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DIRT
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PODZOL || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COARSE_DIRT
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MYCELIUM || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER) {
			tick_x = Mth.nextInt(RandomSource.create(), -8, 8);
			tick_y = Mth.nextInt(RandomSource.create(), -8, 8);
			tick_z = Mth.nextInt(RandomSource.create(), -8, 8);
		}
		// A world that is neither a Level nor a WorldGenLevel is treated as the overworld.
		if ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.OVERWORLD) {
			found = false;
			sx = -1;
			// The nested loops step sx, sy and sz through -1, 0 and 1, checking the 3×3×3
			// positions around the original x, y, z rather than around the target.
			for (int index0 = 0; index0 < 3; index0++) {
				sy = -1;
				for (int index1 = 0; index1 < 3; index1++) {
					sz = -1;
					for (int index2 = 0; index2 < 3; index2++) {
						if (world.getBiome(BlockPos.containing(x + sx, y + sy, z + sz)).is(ResourceLocation.parse("dragonights:fusite_effect"))) {
							found = true;
						}
						sz = sz + 1;
					}
					sy = sy + 1;
				}
				sx = sx + 1;
			}
			// Only a ServerLevel can run the command, so on a client world nothing is filled.
			if (!found && world instanceof ServerLevel _level) {
				// The command source has permission level 4 and suppressed output, and it is
				// positioned at the target. fillbiome then sets a 3×3 column from y -64 to 254
				// around that point. Example: a target of (10,70,-5) fills x 9..11 and z -6..-4
				// over that height.
				_level.getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, new Vec3(x + tick_x, y + tick_y, z + tick_z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"fillbiome ~-1 -64 ~-1 ~1 254 ~1 dragonights:blunaro_effect");
			}
		}
	}
}
