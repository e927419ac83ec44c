/*
 * Converts one randomly chosen block near the given coordinates on each call. It clears plants,
 * snow, water and fire, wears stone and brick blocks down stage by stage, and turns dirt,
 * cobblestone, wood-like blocks and netherrack into sand or sandstone. The target offset is drawn
 * from up to three widening cubes, so a target that is already sand or sandstone pushes the next
 * sample farther out and the changed area grows outward over repeated calls. Every check and write
 * acts on that one target in a fixed order, and each rule reads the state left by the rules before
 * it, so a block often needs several calls to reach sand. Badlands biomes get red sand and red
 * sandstone, the nether gets soul sand, and in the overworld a server level also has the biome of
 * a small column around the target rewritten.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.init.DragonightsModBlocks;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only the static entry point and no fields, so each call starts from fresh random offsets
 * and whatever blocks the world holds at that moment.
 */
public class FusiteCrystalTickProcedure {
	/**
	 * The world may be any LevelAccessor: block writes go straight through it, but the biome fill
	 * needs a ServerLevel. x, y and z are the centre of the sampling cube, and BlockPos.containing
	 * floors each sum, so x = 10.5 with offset -1 gives block column 9.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The offsets are doubles so they add directly onto the double coordinates, but
		// Mth.nextInt only ever gives them whole values.
		double tick_z = 0;
		double tick_x = 0;
		double tick_y = 0;
		// Mth.nextInt includes both bounds, so each axis takes -1, 0 or 1. The first sample is one
		// of 27 cells, and the centre itself comes up 1 time in 27. Each axis draws from its own
		// newly created RandomSource.
		tick_x = Mth.nextInt(RandomSource.create(), -1, 1);
		tick_y = Mth.nextInt(RandomSource.create(), -1, 1);
		tick_z = Mth.nextInt(RandomSource.create(), -1, 1);
		// If the sampled block is already sandy, pick a new one further out
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SUSPICIOUS_SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CHISELED_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CUT_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_SANDSTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CUT_SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE_WALL
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CHISELED_RED_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CUT_RED_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_RED_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_RED_SANDSTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_RED_SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CUT_RED_SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_WALL
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_STAIRS
				|| ((world instanceof Level _lvl0 ? _lvl0.dimension() : world instanceof WorldGenLevel ? ((WorldGenLevel) world).getLevel().dimension() : Level.OVERWORLD) == Level.NETHER)
						&& world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SOUL_SAND) {
			// This runs only when the first target is sand, red or suspicious sand, a listed
			// sandstone shape, or soul sand in the nether. Each axis now ranges over -4 to 4, a 9
			// by 9 by 9 cube that can land back inside the first one.
			tick_x = Mth.nextInt(RandomSource.create(), -4, 4);
			tick_y = Mth.nextInt(RandomSource.create(), -4, 4);
			tick_z = Mth.nextInt(RandomSource.create(), -4, 4);
		}
		// The same list is tested again on the current offset. If the first sample was not sandy,
		// this repeats a check that already failed and leaves the offset alone. The check can fire
		// only when the wider sample is also sandy.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SUSPICIOUS_SAND
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CHISELED_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CUT_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_SANDSTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CUT_SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE_WALL
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CHISELED_RED_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CUT_RED_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_RED_SANDSTONE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_RED_SANDSTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_RED_SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CUT_RED_SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_WALL
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_STAIRS
				|| ((world instanceof Level _lvl0 ? _lvl0.dimension() : world instanceof WorldGenLevel ? ((WorldGenLevel) world).getLevel().dimension() : Level.OVERWORLD) == Level.NETHER)
						&& world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SOUL_SAND) {
			// The third and last sample ranges over -8 to 8 per axis, 17 cells on a side. No check
			// follows it, so this target is kept even if it is sand or sandstone; none of the
			// block rules below match such a block, and only the biome fill can then have an
			// effect.
			tick_x = Mth.nextInt(RandomSource.create(), -8, 8);
			tick_y = Mth.nextInt(RandomSource.create(), -8, 8);
			tick_z = Mth.nextInt(RandomSource.create(), -8, 8);
		}
		// Outside the three badlands biomes, cobblestone and its stairs, slab and wall become the
		// matching plain sandstone shape. A ResourceLocation with no namespace resolves to
		// minecraft, so these keys match the vanilla badlands biomes.
		if (!((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands")))) {
			if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE) {
				// Each conversion writes a default state, so stair facing, slab half and wall
				// connections are not carried over from the old block.
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE.defaultBlockState(), 3);
			}
		}
		if (!((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands")))) {
			if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_STAIRS) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE_STAIRS.defaultBlockState(), 3);
			}
		}
		if (!((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands")))) {
			if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_SLAB) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE_SLAB.defaultBlockState(), 3);
			}
		}
		if (!((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands")))) {
			if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_WALL) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE_WALL.defaultBlockState(), 3);
			}
		}
		// Inside badlands the same four cobblestone shapes become red sandstone instead. The biome
		// is read at the target, so once an earlier overworld call has filled that column with its
		// own biome, the column no longer counts as badlands and gives plain sandstone.
		if ((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands"))) {
			if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE.defaultBlockState(), 3);
			}
		}
		if ((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands"))) {
			if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_STAIRS) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE_STAIRS.defaultBlockState(), 3);
			}
		}
		if ((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands"))) {
			if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_SLAB) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE_SLAB.defaultBlockState(), 3);
			}
		}
		if ((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands"))) {
			if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_WALL) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE_WALL.defaultBlockState(), 3);
			}
		}
		// Outside badlands this rule turns several blocks into sand: coarse dirt, gravel, clay,
		// bamboo, and blocks in the listed plank, log, wooden, wool, sign and glass tags.
		// Netherrack becomes sand too, but only outside the nether.
		if (!((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands")))) {
			// The dimension test is joined by && and binds more tightly than the ||s around it, so
			// it limits only the netherrack case and leaves the other blocks unaffected by
			// dimension.
			if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COARSE_DIRT
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(new ResourceLocation("minecraft:planks"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
							.is(BlockTags.create(new ResourceLocation("minecraft:logs")))
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(new ResourceLocation("minecraft:wooden_slabs")))
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(new ResourceLocation("minecraft:wooden_doors"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
							.is(BlockTags.create(new ResourceLocation("minecraft:wooden_stairs")))
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(new ResourceLocation("minecraft:wooden_trapdoors"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
							.is(BlockTags.create(new ResourceLocation("minecraft:wool")))
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(new ResourceLocation("minecraft:signs"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
							.is(BlockTags.create(new ResourceLocation("minecraft:glass")))
					|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BAMBOO
					|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRAVEL
					|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CLAY
					|| ((world instanceof Level _lvl0 ? _lvl0.dimension() : world instanceof WorldGenLevel ? ((WorldGenLevel) world).getLevel().dimension() : Level.OVERWORLD) != Level.NETHER)
							&& world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.NETHERRACK) {
				// Sand is one of the sandy blocks tested at the top, so later samples that land on
				// it are moved farther out instead of stopping here.
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SAND.defaultBlockState(), 3);
			}
		}
		// Badlands use a shorter list. Only coarse dirt, and netherrack outside the nether, become
		// red sand; wood, glass, gravel, clay and the other blocks of the plain sand rule stay as
		// they are there.
		if ((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
				|| (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands"))) {
			if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COARSE_DIRT
					|| (world instanceof Level _lvl0 ? _lvl0.dimension() : world instanceof WorldGenLevel ? ((WorldGenLevel) world).getLevel().dimension() : Level.OVERWORLD) != Level.NETHER
					&& (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.NETHERRACK) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SAND.defaultBlockState(), 3);
			}
		}
		// The biome fill comes after the biome checks above, so they still see the target's own
		// biome. The dimension is read from a Level directly or from a WorldGenLevel through its
		// backing level; any other accessor is treated as the overworld. The biome fill runs only
		// in the overworld, and only when a ServerLevel is there to run commands.
		if ((world instanceof Level _lvl0 ? _lvl0.dimension() : world instanceof WorldGenLevel ? ((WorldGenLevel) world).getLevel().dimension() : Level.OVERWORLD) == Level.OVERWORLD) {
			// performPrefixedCommand runs the text as if it were typed in. The source has
			// permission level 4, no entity and suppressed output, and it is positioned at the
			// target cell, so each ~ offset is measured from there.
			if (world instanceof ServerLevel _level) {
				// With the source at x 20, z -5 the fill covers x 19 to 21 and z -6 to -4, from y
				// -64 up to 255, a 3 by 3 column. It runs on every overworld call, whether or not
				// any block changed.
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x + tick_x, y + tick_y, z + tick_z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "fillbiome ~-1 -64 ~-1 ~1 255 ~1 dragonights:fusite_effect");
			}
		}
		// Dirt, rooted dirt, farmland, dirt path, grass, podzol and mycelium all become coarse
		// dirt. These rules run after the coarse-dirt rules, so a grass block needs a second call
		// on the same cell to reach sand.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DIRT) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ROOTED_DIRT) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FARMLAND) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DIRT_PATH) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRASS_BLOCK) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PODZOL) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MYCELIUM) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		}
		// Snow, powder snow, water, saplings, leaves, moss, vines, grasses, sea plants, fire, and
		// blocks in the pane, carpet, sapling, flower, crop and coral tags are replaced with air.
		// Blocks.WATER covers both source and flowing water, since both use the same block with a
		// level property. Blocks that are only waterlogged do not match.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SNOW || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.POWDER_SNOW
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SNOW_BLOCK
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == DragonightsModBlocks.MESQUITE_SAPLING.get() || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.OAK_SAPLING
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SPRUCE_SAPLING || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BIRCH_SAPLING
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.JUNGLE_SAPLING || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ACACIA_SAPLING
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DARK_OAK_SAPLING || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CHERRY_SAPLING
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BAMBOO_SAPLING || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.LILY_PAD
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SWEET_BERRY_BUSH || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BUBBLE_COLUMN
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == DragonightsModBlocks.MESQUITE_LEAVES.get() || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.OAK_LEAVES
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SPRUCE_LEAVES || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BIRCH_LEAVES
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.JUNGLE_LEAVES || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ACACIA_LEAVES
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DARK_OAK_LEAVES || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MANGROVE_LEAVES
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.AZALEA_LEAVES || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FLOWERING_AZALEA_LEAVES
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CHERRY_LEAVES || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.AZALEA
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FLOWERING_AZALEA || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSS_BLOCK
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSS_CARPET || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.VINE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CAVE_VINES || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GLOW_LICHEN
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DEAD_BUSH || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SHORT_GRASS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.TALL_GRASS || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FERN
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SEAGRASS || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.TALL_SEAGRASS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SEA_PICKLE || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.LARGE_FERN
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FIRE || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SOUL_FIRE
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(new ResourceLocation("minecraft:glass_panes"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
						.is(BlockTags.create(new ResourceLocation("minecraft:wool_carpets")))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(new ResourceLocation("minecraft:saplings"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
						.is(BlockTags.create(new ResourceLocation("minecraft:flowers")))
				|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(new ResourceLocation("minecraft:crops"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
						.is(BlockTags.create(new ResourceLocation("minecraft:corals")))) {
			// Flag 3 also notifies neighbours and syncs clients, so nearby fluids and blocks that
			// need support react to the gap at once.
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.AIR.defaultBlockState(), 3);
		}
		// All four listed kinds of ice become water. This rule comes after the water-to-air rule,
		// so ice turns to water now, and that water is cleared only by a later call on the same
		// cell.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ICE || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PACKED_ICE
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FROSTED_ICE || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BLUE_ICE) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.WATER.defaultBlockState(), 3);
		}
		// A cauldron holding powder snow becomes an empty cauldron. A water-filled cauldron is a
		// different block and is not matched here.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.POWDER_SNOW_CAULDRON) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CAULDRON.defaultBlockState(), 3);
		}
		// The stone wearing chain starts here. Mossy cobblestone stairs, stone stairs and stone
		// brick stairs become cobblestone stairs now. The sandstone rules ran earlier, so they
		// turn into sandstone stairs only on a later call.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_STAIRS || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_BRICK_STAIRS) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE_STAIRS.defaultBlockState(), 3);
		}
		// Slabs follow the same path to cobblestone slabs. Smooth stone slabs are handled after
		// this rule, so they stop at stone slab on this call and reach cobblestone slab on the
		// next.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_SLAB || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_BRICK_SLAB) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE_SLAB.defaultBlockState(), 3);
		}
		// Only mossy cobblestone walls and stone brick walls are listed. Mossy stone brick walls
		// become stone brick walls further down, so they need another call to become cobblestone
		// walls.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_WALL || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_BRICK_WALL) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE_WALL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_STONE_SLAB) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_SLAB.defaultBlockState(), 3);
		}
		// Cracked stone bricks, mossy cobblestone and stone become cobblestone. This comes before
		// the brick-cracking rule, so bricks cracked further down are not turned into cobblestone
		// until a later call.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_COBBLESTONE || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CRACKED_STONE_BRICKS
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE.defaultBlockState(), 3);
		}
		// Smooth stone drops to stone only after the stone rule has run. A smooth stone block
		// therefore needs three calls that land on it to reach sandstone: stone first, then
		// cobblestone, then sandstone.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_STONE) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE.defaultBlockState(), 3);
		}
		// Infested stone bricks join the plain chain here and lose their infested form in the same
		// write.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_BRICKS || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.INFESTED_STONE_BRICKS) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_STONE_BRICKS.defaultBlockState(), 3);
		}
		// Example chain for a mossy stone brick hit four times: stone bricks, then cracked stone
		// bricks, then cobblestone, then sandstone, or red sandstone in badlands. This rule sits
		// below the cracking rule, so only one step happens per call.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_STONE_BRICKS || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.INFESTED_MOSSY_STONE_BRICKS) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICKS.defaultBlockState(), 3);
		}
		// Mossy stone brick stairs, walls and slabs lose their moss here. These rules come after
		// the ones that send the stone brick shapes on to cobblestone, so each call moves them by
		// a single step.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_STAIRS) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICK_STAIRS.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_WALL) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICK_WALL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_SLAB) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICK_SLAB.defaultBlockState(), 3);
		}
		// Deepslate bricks and tiles, nether bricks and polished blackstone bricks only crack. No
		// rule in this method changes their cracked forms, so they stop there.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DEEPSLATE_BRICKS) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_DEEPSLATE_BRICKS.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.NETHER_BRICKS) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_NETHER_BRICKS.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DEEPSLATE_TILES) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_DEEPSLATE_TILES.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.POLISHED_BLACKSTONE_BRICKS) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_POLISHED_BLACKSTONE_BRICKS.defaultBlockState(), 3);
		}
		// In the nether, netherrack and soul soil become soul sand, which the sampling at the top
		// then counts as sandy. Outside the nether, netherrack has already been handled by the
		// sand and red sand rules above.
		if ((world instanceof Level _lvl0 ? _lvl0.dimension() : world instanceof WorldGenLevel ? ((WorldGenLevel) world).getLevel().dimension() : Level.OVERWORLD) == Level.NETHER && (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.NETHERRACK
				|| world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SOUL_SOIL)) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SOUL_SAND.defaultBlockState(), 3);
		}
		// Crimson and warped nylium in the nether are stripped to netherrack. This comes after the
		// soul sand rule, so nylium reaches soul sand only on a later call that lands on the same
		// cell.
		if ((world instanceof Level _lvl10 ? _lvl10.dimension() : world instanceof WorldGenLevel ? ((WorldGenLevel) world).getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
				&& (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CRIMSON_NYLIUM || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WARPED_NYLIUM)) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.NETHERRACK.defaultBlockState(), 3);
		}
	}
}
