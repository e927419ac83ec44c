/*
 * Slowly greens and revives the terrain near an origin block by picking one random nearby cell per
 * call and passing it through a fixed chain of block conversions. The cell starts within one block
 * on each axis, and that first cell may be turned into water. If the cell already holds a block
 * from the listed converted set, the offset is rerolled wider, first to four and then to eight
 * blocks, so the effect moves outward once nearby blocks are done. The final cell may have its
 * Overworld biome columns repainted by a fillbiome command, gets a bone meal growth attempt, and
 * is then swapped in order from dry, frozen, plain or dead blocks to grassy, mossy, thawed or
 * living ones. Every step reads the world again, so a block changed by an earlier check can be
 * matched by a later one in the same call.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.init.DragonightsModBlocks;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only the static execute entry point and has no fields, so separate calls share no state.
 */
public class LefontiCrystalTickProcedure {
	/**
	 * BlockPos.containing floors each sum, so a fractional origin selects the block it falls
	 * inside. The offsets are whole numbers stored as doubles, and every position below is rebuilt
	 * from origin plus offset, so reassigning the offset variables redirects all later steps.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double block_x = 0;
		double block_y = 0;
		double block_z = 0;
		// Each axis draws from a fresh RandomSource through Mth.nextInt, whose bounds are
		// inclusive. Each axis is therefore -1, 0 or 1, giving 27 cells, including (0,0,0), which
		// is the origin block itself.
		block_x = Mth.nextInt(RandomSource.create(), -1, 1);
		block_y = Mth.nextInt(RandomSource.create(), -1, 1);
		block_z = Mth.nextInt(RandomSource.create(), -1, 1);
		// The cell directly below the origin is kept out of the water step, while every other
		// cell, including the diagonals one level down, can still qualify.
		if (!(block_x == 0 && block_y == -1 && block_z == 0)) {
			// Only a grass, podzol or water target enters the water step. Because the nested check
			// also requires block_y == -1, the target must be one of the eight cells around the
			// one below the origin.
			if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.GRASS_BLOCK
					|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.PODZOL
					|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.WATER) {
				// Water is placed only when the target is one level below the origin, the block
				// under it is one of the listed soils or sands, and the dimension is not the
				// Nether. For example, offset (1,-1,0) with a grass target resting on sand in the
				// Overworld turns that grass into water, while the same layout in the Nether is
				// left alone.
				if (block_y == -1
						&& (world.getBlockState(BlockPos.containing(x + block_x, y + block_y - 1, z + block_z)).getBlock() == Blocks.GRASS_BLOCK
								|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y - 1, z + block_z)).getBlock() == Blocks.RED_SAND
								|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y - 1, z + block_z)).getBlock() == Blocks.SAND
								|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y - 1, z + block_z)).getBlock() == Blocks.COARSE_DIRT
								|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y - 1, z + block_z)).getBlock() == Blocks.DIRT
								|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y - 1, z + block_z)).getBlock() == Blocks.ROOTED_DIRT
								|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y - 1, z + block_z)).getBlock() == Blocks.PODZOL)
						&& !((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER)) {
					// Flag 3 notifies neighbours and sends the change to clients, as with every
					// setBlock call here. The new water is on the reroll list just below, so the
					// rest of this call moves on to a farther cell.
					world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.WATER.defaultBlockState(), 3);
				}
			}
		}
		// Rerolls when the target already holds a block from this list, many of which the
		// conversions below produce, such as grass, podzol, dirt, coarse dirt, mossy stone, water
		// and nylium. Nylium, soul sand and soul soil count only in the Nether, so elsewhere they
		// stay in play.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.GRASS_BLOCK
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.PODZOL
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DIRT
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.COARSE_DIRT
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_COBBLESTONE
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_STONE_BRICKS
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_STAIRS
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_SLAB
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_WALL
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.INFESTED_MOSSY_STONE_BRICKS
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_WALL
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.FARMLAND
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.WATER
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.WATER
				|| ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
						&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.WARPED_NYLIUM)
				|| ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
						&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.CRIMSON_NYLIUM)
				|| ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
						&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.SOUL_SAND)
				|| ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
						&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.SOUL_SOIL)) {
			// Widens the reach to -4..4 per axis, which gives 729 possible cells, again drawing
			// each axis from a fresh generator. The new cell may repeat the old one.
			block_x = Mth.nextInt(RandomSource.create(), -4, 4);
			block_y = Mth.nextInt(RandomSource.create(), -4, 4);
			block_z = Mth.nextInt(RandomSource.create(), -4, 4);
		}
		// Nothing changes the world between the two checks. If the first check failed, this one
		// sees the same block and fails too, so the -8..8 reroll happens only after a -4..4 reroll
		// also landed on a listed block.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.GRASS_BLOCK
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.PODZOL
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DIRT
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.COARSE_DIRT
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_COBBLESTONE
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_STONE_BRICKS
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_STAIRS
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_SLAB
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_STAIRS
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_SLAB
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_WALL
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.INFESTED_MOSSY_STONE_BRICKS
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_WALL
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.FARMLAND
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.WATER
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.WATER
				|| ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
						&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.WARPED_NYLIUM)
				|| ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
						&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.CRIMSON_NYLIUM)
				|| ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
						&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.SOUL_SAND)
				|| ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
						&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.SOUL_SOIL)) {
			// This widest reroll, 17 values per axis, is final: every step below uses whatever
			// block sits there, even one on the list.
			block_x = Mth.nextInt(RandomSource.create(), -8, 8);
			block_y = Mth.nextInt(RandomSource.create(), -8, 8);
			block_z = Mth.nextInt(RandomSource.create(), -8, 8);
		}
		// A level that is neither a Level nor a WorldGenLevel is treated as the Overworld here and
		// in every other dimension check. The biome repaint runs only in the Overworld and only on
		// a ServerLevel.
		if ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.OVERWORLD) {
			if (world instanceof ServerLevel _level) {
				// The command source sits at the target cell, so the ~ coordinates resolve around
				// it. The command covers x and z from one less to one more than the target, which
				// is 3 by 3 columns, from y -64 to 255. The source has permission level 4, an
				// empty name and suppressed output, so nothing is echoed back.
				_level.getServer().getCommands()
						.performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x + block_x, y + block_y, z + block_z), Vec2.ZERO, _level, 4, "", Component.literal(""),
										_level.getServer(), null).withSuppressedOutput(),
								("fillbiome ~-1 -64 ~-1 ~1 255 ~1 dragonights:lefonti_effect"));
			}
		}
		// Makes a bone meal growth attempt at the target with a throwaway stack, so no player item
		// is spent. This runs before the block swaps below, so it acts on the block as chosen
		// rather than on its converted form.
		if (world instanceof Level _level) {
			BlockPos _bp = BlockPos.containing(x + block_x, y + block_y, z + block_z);
			// || short-circuits, so the water-plant growth is tried only when crop growth reports
			// failure. Null is passed as its direction.
			if (BoneMealItem.growCrop(new ItemStack(Items.BONE_MEAL), _level, _bp) || BoneMealItem.growWaterPlant(new ItemStack(Items.BONE_MEAL), _level, _bp, null)) {
				// Level event 2005 is raised at the target only on the server side and only after
				// one of the growth attempts succeeded.
				if (!_level.isClientSide())
					_level.levelEvent(2005, _bp, 0);
			}
		}
		// Coarse dirt becomes podzol here, and no later check matches podzol, so the change stops
		// there for this call. Gravel made into coarse dirt further down reaches podzol only when
		// a later call picks that cell again.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.COARSE_DIRT) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.PODZOL.defaultBlockState(), 3);
		}
		// Dirt and dirt paths turn to grass. Dirt produced later in this call, from sand or
		// netherrack, is not caught here and stays dirt until another call.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DIRT_PATH
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DIRT) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		}
		// && binds tighter than ||, so sand and red sand become dirt in every dimension, while
		// netherrack becomes dirt only outside the Nether. This runs after the dirt-to-grass step,
		// so dirt made here does not become grass in this call.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.SAND
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.RED_SAND
				|| !((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER)
						&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.NETHERRACK) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.DIRT.defaultBlockState(), 3);
		}
		// Snow layers, powder snow and snow blocks are removed by setting air in their place.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.SNOW
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.POWDER_SNOW
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.SNOW_BLOCK) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.AIR.defaultBlockState(), 3);
		}
		// All four ice kinds melt into water, and that water then counts as converted for the
		// rerolls in later calls.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.ICE
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.PACKED_ICE
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.FROSTED_ICE
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.BLUE_ICE) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.WATER.defaultBlockState(), 3);
		}
		// A cauldron holding powder snow is emptied back to a plain cauldron.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.POWDER_SNOW_CAULDRON) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.CAULDRON.defaultBlockState(), 3);
		}
		// From here through the infested stone bricks, each cobblestone or stone brick shape is
		// swapped for its mossy counterpart, and every mossy result is on the reroll list.
		// Infested cobblestone becomes plain mossy cobblestone, while infested stone bricks below
		// keep the infested form.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.COBBLESTONE
				|| world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.INFESTED_COBBLESTONE) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.MOSSY_COBBLESTONE.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.STONE_BRICKS) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.MOSSY_STONE_BRICKS.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.COBBLESTONE_WALL) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.MOSSY_COBBLESTONE_WALL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.COBBLESTONE_STAIRS) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.MOSSY_COBBLESTONE_STAIRS.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.COBBLESTONE_SLAB) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.MOSSY_COBBLESTONE_SLAB.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.STONE_BRICK_STAIRS) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.MOSSY_STONE_BRICK_STAIRS.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.STONE_BRICK_WALL) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.MOSSY_STONE_BRICK_WALL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.STONE_BRICK_SLAB) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.MOSSY_STONE_BRICK_SLAB.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.INFESTED_STONE_BRICKS) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.INFESTED_MOSSY_STONE_BRICKS.defaultBlockState(), 3);
		}
		// A dead bush is replaced by the default state of the mod's mesquite sapling.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_BUSH) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), DragonightsModBlocks.MESQUITE_SAPLING.get().defaultBlockState(), 3);
		}
		// Gravel becomes coarse dirt, which is on the reroll list, so later calls tend to pass
		// over it.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.GRAVEL) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		}
		// In the Nether, netherrack at the target becomes nylium. The biome is read at the origin,
		// not at the target, so a target across a biome border gets the origin's kind. Any origin
		// biome other than warped_forest, which is named in the default minecraft namespace,
		// yields crimson nylium.
		if ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
				&& !world.getBiome(BlockPos.containing(x, y, z)).is(new ResourceLocation("warped_forest"))
				&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.NETHERRACK) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.CRIMSON_NYLIUM.defaultBlockState(), 3);
		}
		// This warped_forest check is the exact complement of the one above, so in the Nether
		// every netherrack target becomes one of the two nylium kinds. Outside the Nether,
		// netherrack was already made dirt earlier, so neither branch matches.
		if ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
				&& world.getBiome(BlockPos.containing(x, y, z)).is(new ResourceLocation("warped_forest"))
				&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.NETHERRACK) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.WARPED_NYLIUM.defaultBlockState(), 3);
		}
		// Mycelium replaces dirt only when the origin stands in mushroom_fields, in any dimension.
		// Original dirt was already turned to grass above, so the dirt caught here is dirt just
		// made from sand, red sand or non-Nether netherrack in this same call.
		if (world.getBiome(BlockPos.containing(x, y, z)).is(new ResourceLocation("mushroom_fields"))
				&& world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DIRT) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.MYCELIUM.defaultBlockState(), 3);
		}
		// From here to the end, each dead coral of the tube, brain, bubble, fire and horn kinds,
		// in block, plant, fan and wall fan form, is restored to the default state of its living
		// form. That makes twenty independent checks.
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_TUBE_CORAL_BLOCK) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.TUBE_CORAL_BLOCK.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_TUBE_CORAL) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.TUBE_CORAL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_TUBE_CORAL_FAN) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.TUBE_CORAL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_TUBE_CORAL_WALL_FAN) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.TUBE_CORAL_WALL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_BRAIN_CORAL_BLOCK) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.BRAIN_CORAL_BLOCK.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_BRAIN_CORAL) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.BRAIN_CORAL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_BRAIN_CORAL_FAN) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.BRAIN_CORAL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_BRAIN_CORAL_WALL_FAN) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.BRAIN_CORAL_WALL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_BUBBLE_CORAL_BLOCK) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.BUBBLE_CORAL_BLOCK.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_BUBBLE_CORAL) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.BUBBLE_CORAL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_BUBBLE_CORAL_FAN) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.BUBBLE_CORAL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_BUBBLE_CORAL_WALL_FAN) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.BUBBLE_CORAL_WALL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_FIRE_CORAL_BLOCK) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.FIRE_CORAL_BLOCK.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_FIRE_CORAL) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.FIRE_CORAL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_FIRE_CORAL_FAN) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.FIRE_CORAL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_FIRE_CORAL_WALL_FAN) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.FIRE_CORAL_WALL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_HORN_CORAL_BLOCK) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.HORN_CORAL_BLOCK.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_HORN_CORAL) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.HORN_CORAL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_HORN_CORAL_FAN) {
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.HORN_CORAL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + block_x, y + block_y, z + block_z)).getBlock() == Blocks.DEAD_HORN_CORAL_WALL_FAN) {
			// A target matches at most one of the twenty coral checks, because each swap produces
			// a living form that none of them looks for.
			world.setBlock(BlockPos.containing(x + block_x, y + block_y, z + block_z), Blocks.HORN_CORAL_WALL_FAN.defaultBlockState(), 3);
		}
	}
}
