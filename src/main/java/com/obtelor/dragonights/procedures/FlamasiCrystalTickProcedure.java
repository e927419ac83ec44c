/*
 * Runs one burning step around a position: it picks a nearby block, widens the search when the
 * chosen spot is already netherrack, then changes that one block. Air becomes fire. Grass, dirt,
 * sand, gravel, clay, bamboo and the listed wood, wool, sign and glass tags become netherrack.
 * Each meteorite block becomes its burnt form. All checks read the same target, so an earlier
 * change decides whether a later one can match.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.init.DragonightsModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class FlamasiCrystalTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double tick_z = 0;
		double tick_x = 0;
		double tick_y = 0;
		// The first pick lies in the 3 by 3 by 3 cube around the position, with offsets from -1 to
		// 1 inclusive.
		tick_x = Mth.nextInt(RandomSource.create(), -1, 1);
		tick_y = Mth.nextInt(RandomSource.create(), -1, 1);
		tick_z = Mth.nextInt(RandomSource.create(), -1, 1);
		// If that nearby spot is already netherrack, a new spot is rolled up to 4 blocks away, so
		// converted ground pushes the effect outward.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.NETHERRACK) {
			tick_x = Mth.nextInt(RandomSource.create(), -4, 4);
			tick_y = Mth.nextInt(RandomSource.create(), -4, 4);
			tick_z = Mth.nextInt(RandomSource.create(), -4, 4);
		}
		// This check reads the spot from the previous step. When the first pick was not
		// netherrack, that spot is still the first pick, so this branch cannot fire. Only two
		// netherrack picks in a row reach the range of 8.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.NETHERRACK) {
			tick_x = Mth.nextInt(RandomSource.create(), -8, 8);
			tick_y = Mth.nextInt(RandomSource.create(), -8, 8);
			tick_z = Mth.nextInt(RandomSource.create(), -8, 8);
		}
		// Flag 3 both notifies neighbours and sends the change to clients. Once fire is placed,
		// the later checks see fire, so an air target never turns into anything else in the same
		// call.
		if (world.isEmptyBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.FIRE.defaultBlockState(), 3);
		}
		// Each tag is built from its name with BlockTags.create, so a block matches whatever that
		// tag holds in the loaded data.
		if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRASS_BLOCK)
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:planks"))))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:logs"))))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:wooden_slabs"))))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:wooden_doors"))))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:wooden_stairs"))))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:wooden_trapdoors"))))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:wool"))))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:signs"))))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:glass"))))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BAMBOO)
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRAVEL)
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CLAY)
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:dirt"))))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:sand"))))) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.NETHERRACK.defaultBlockState(), 3);
		}
		// Only one meteorite rule can match a given block. Each rule replaces the block with the
		// default state of its burnt variant, for example METEORITE becomes BURNT_METEORITE.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == DragonightsModBlocks.METEORITE.get()) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), ((Block) DragonightsModBlocks.BURNT_METEORITE.get()).defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == DragonightsModBlocks.METEORITE_LEFONTI_ORE.get()) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), ((Block) DragonightsModBlocks.BURNT_METEORITE_LEFONTI_ORE.get()).defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == DragonightsModBlocks.METEORITE_FUSITE_ORE.get()) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), ((Block) DragonightsModBlocks.BURNT_METEORITE_FUSITE_ORE.get()).defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == DragonightsModBlocks.METEORITE_PURITE_ORE.get()) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), ((Block) DragonightsModBlocks.BURNT_METEORITE_PURITE_ORE.get()).defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == DragonightsModBlocks.METEORITE_BLUNARO_ORE.get()) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), ((Block) DragonightsModBlocks.BURNT_METEORITE_BLUNARO_ORE.get()).defaultBlockState(), 3);
		}
	}
}
