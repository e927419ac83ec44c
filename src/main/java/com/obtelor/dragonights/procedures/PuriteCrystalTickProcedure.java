/*
 * Spreads a biome outward from a crystal block, given the crystal's coordinates. A random spot
 * near the crystal is chosen, and the range is widened up to twice when the chosen block is common
 * terrain. In the overworld only, the 3x3x3 cube around the crystal is searched for the
 * dragonights:fusite_effect biome. When none is found and the world is a server level, a fillbiome
 * command centred on the chosen spot paints dragonights:purite_effect. The method keeps no state
 * across calls, and each roll draws from a newly created random source.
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

public class PuriteCrystalTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		boolean found = false;
		double tick_z = 0;
		double tick_x = 0;
		double tick_y = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		// Each axis gets an integer from -1 to 1 inclusive, which keeps the first guess inside the
		// 3x3x3 cube around the crystal.
		tick_x = Mth.nextInt(RandomSource.create(), -1, 1);
		tick_y = Mth.nextInt(RandomSource.create(), -1, 1);
		tick_z = Mth.nextInt(RandomSource.create(), -1, 1);
		// Landing on one of these terrain blocks discards the guess and rolls again from -4 to 4
		// per axis. Air and any unlisted block keep the small offset.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRASS_BLOCK
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DIRT
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PODZOL
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COARSE_DIRT
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MYCELIUM
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER) {
			tick_x = Mth.nextInt(RandomSource.create(), -4, 4);
			tick_y = Mth.nextInt(RandomSource.create(), -4, 4);
			tick_z = Mth.nextInt(RandomSource.create(), -4, 4);
		}
		// This test uses the position after the possible first re-roll, so reaching the -8 to 8
		// range takes two terrain hits in a row. For example, sand and then dirt give an offset up
		// to 8 blocks away. The last roll is never tested, so it may still land on terrain.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRASS_BLOCK
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DIRT
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PODZOL
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COARSE_DIRT
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MYCELIUM
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER) {
			tick_x = Mth.nextInt(RandomSource.create(), -8, 8);
			tick_y = Mth.nextInt(RandomSource.create(), -8, 8);
			tick_z = Mth.nextInt(RandomSource.create(), -8, 8);
		}
		// The dimension comes from the level itself or from a world-generation level's underlying
		// level. Any other accessor is treated as the overworld and still runs the biome work.
		if ((world instanceof Level _lvl ? _lvl.dimension()
				: world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.OVERWORLD) {
			// scan the surrounding 3x3x3 area for the fusite effect biome
			sx = -1;
			// found starts false and can only become true. The loops visit all 27 positions
			// without stopping early.
			found = false;
			for (int index0 = 0; index0 < 3; index0++) {
				sy = -1;
				for (int index1 = 0; index1 < 3; index1++) {
					sz = -1;
					for (int index2 = 0; index2 < 3; index2++) {
						// sx, sy and sz each take -1, 0 and 1, so this samples the crystal's own
						// position and its 26 neighbours rather than the random spot.
						if (world.getBiome(BlockPos.containing(x + sx, y + sy, z + sz)).is(ResourceLocation.parse("dragonights:fusite_effect"))) {
							found = true;
						}
						sz = sz + 1;
					}
					sy = sy + 1;
				}
				sx = sx + 1;
			}
			if (found == false) {
				// The source is placed at the random spot with permission level 4 and suppressed
				// output, so the tildes are relative to that spot. A crystal at (5, 70, 5) with
				// offsets (-1, 0, 4) gives a source at (4, 70, 9) and fills x 3 to 5 and z 8 to 10
				// from y -64 to 255. Levels that are not server levels do nothing here.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
							new Vec3(x + tick_x, y + tick_y, z + tick_z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
							.withSuppressedOutput(),
							("fillbiome ~-1 -64 ~-1 ~1 255 ~1 dragonights:purite_effect"));
			}
		}
	}
}
