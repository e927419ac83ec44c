/*
 * Turns the one block a player right-clicks into a drier, rougher or sandier variant. This happens
 * only when the player's scoreboard marks the ability as usable and their main hand is empty. The
 * block-interaction handler passes the clicked position and the player to the private execute.
 * That method reads two scoreboard objectives, then runs a fixed sequence of independent block
 * checks at that single position. Every check re-reads the block as it is at that moment, and the
 * order keeps any block from being converted twice in one call. Repeated clicks instead walk a
 * block down a chain, such as stone bricks to cracked stone bricks to cobblestone to sandstone,
 * with biome and dimension choosing the sandy end result.
 */
package com.obtelor.dragonights.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class FusiteAbilityBaseProcedure {
	/**
	 * Runs for each right-click on a block; this method never cancels the event, so it does not
	 * suppress any other handling of the same click.
	 */
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// RightClickBlock is posted once per hand, and only one hand can equal the player's
		// used-item hand. Comparing them lets a single posting through, so the conversion does not
		// run twice for one click.
		if (event.getHand() != event.getEntity().getUsedItemHand())
			return;
		// The block's integer coordinates are passed as doubles; execute rebuilds the position
		// with BlockPos.containing, which floors them back to the same block.
		execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it delegates with a null event, and the private
	 * execute never reads that argument.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Does nothing unless the entity's dragonight_type score is 2, its dragonight_key_active score
	 * is 1 and its main hand holds no item. Every replacement below goes through setBlock with
	 * flag 3, which updates neighbours and sends the change to clients.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no scoreboard name or hand to test, so the call ends before any
		// lookup.
		if (entity == null)
			return;
		// The three tick offsets are added to every position below and stay 0, so every read and
		// write targets exactly the clicked block; other values would move all checks and
		// replacements together.
		double tick_z = 0;
		double tick_x = 0;
		double tick_y = 0;
		// Each anonymous helper reads the integer score stored under the entity's scoreboard name
		// and returns 0 when the objective does not exist. A world without these objectives
		// therefore never triggers the ability, because 0 matches neither required value.
		if (new Object() {
			// When the objective exists but the entity has no entry yet, getOrCreatePlayerScore
			// adds one before its value is read.
			public int getScore(String score, Entity _ent) {
				Scoreboard _sco = _ent.level().getScoreboard();
				Objective _obj = _sco.getObjective(score);
				if (_obj != null)
					return _sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).get();
				return 0;
			}
		}.getScore("dragonight_type", entity) == 2
				&& new Object() {
					// Same lookup for dragonight_key_active, which must equal 1. The main-hand
					// item must then be air, which is what an empty stack yields; a non-living
					// entity is treated as empty-handed through ItemStack.EMPTY.
					public int getScore(String score, Entity _ent) {
						Scoreboard _sco = _ent.level().getScoreboard();
						Objective _obj = _sco.getObjective(score);
						if (_obj != null)
							return _sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).get();
						return 0;
					}
				}.getScore("dragonight_key_active", entity) == 1 && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Resetting the offsets repeats their initial 0 values, keeping the target fixed at
			// the clicked block for every step that follows.
			tick_x = 0;
			tick_y = 0;
			tick_z = 0;
			// The biome ids carry no namespace, so ResourceLocation.parse places them in
			// minecraft. The biome is sampled at the clicked block, and outside the three badlands
			// variants plain cobblestone becomes plain sandstone.
			if (!world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("badlands")) && !world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("eroded_badlands"))
					&& !world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("wooded_badlands"))) {
				// Matching the exact Block rather than a tag means only plain cobblestone
				// qualifies. Mossy cobblestone reaches this step only on a later click, after the
				// check further down has turned it into cobblestone.
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.COBBLESTONE) {
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE.defaultBlockState(), 3);
				}
			}
			// The biome test is repeated for each shape but the position never changes, so these
			// four non-badlands checks act as one branch that is split by block shape.
			if (!world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("badlands")) && !world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("eroded_badlands"))
					&& !world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("wooded_badlands"))) {
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.COBBLESTONE_STAIRS) {
					// The replacement takes the new block's default state, so properties such as
					// stair facing, slab half or wall connections are not carried over; the same
					// holds for every stairs, slab and wall replacement below.
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE_STAIRS.defaultBlockState(), 3);
				}
			}
			if (!world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("badlands")) && !world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("eroded_badlands"))
					&& !world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("wooded_badlands"))) {
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.COBBLESTONE_SLAB) {
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE_SLAB.defaultBlockState(), 3);
				}
			}
			if (!world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("badlands")) && !world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("eroded_badlands"))
					&& !world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("wooded_badlands"))) {
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.COBBLESTONE_WALL) {
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE_WALL.defaultBlockState(), 3);
				}
			}
			// The badlands branch mirrors the four checks above with red sandstone. Its biome
			// condition is the exact negation of theirs, so each cobblestone shape converts under
			// one branch only.
			if (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("badlands")) || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("eroded_badlands"))
					|| world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("wooded_badlands"))) {
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.COBBLESTONE) {
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE.defaultBlockState(), 3);
				}
			}
			if (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("badlands")) || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("eroded_badlands"))
					|| world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("wooded_badlands"))) {
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.COBBLESTONE_STAIRS) {
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE_STAIRS.defaultBlockState(), 3);
				}
			}
			if (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("badlands")) || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("eroded_badlands"))
					|| world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("wooded_badlands"))) {
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.COBBLESTONE_SLAB) {
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE_SLAB.defaultBlockState(), 3);
				}
			}
			if (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("badlands")) || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("eroded_badlands"))
					|| world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("wooded_badlands"))) {
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.COBBLESTONE_WALL) {
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE_WALL.defaultBlockState(), 3);
				}
			}
			// Outside the badlands, coarse dirt, the wooden blocks of the listed vanilla tags,
			// wool, signs, glass, bamboo, gravel and clay all collapse to sand.
			if (!world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("badlands")) && !world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("eroded_badlands"))
					&& !world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("wooded_badlands"))) {
				// In the last term the && binds tighter than the surrounding ||. Netherrack
				// therefore qualifies only when the current dimension is not the Nether, while
				// every other listed block qualifies in any dimension.
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.COARSE_DIRT || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:planks")))
						|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:logs"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
								.is(BlockTags.create(ResourceLocation.parse("minecraft:wooden_slabs"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:wooden_doors")))
						|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:wooden_stairs"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
								.is(BlockTags.create(ResourceLocation.parse("minecraft:wooden_trapdoors"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:wool")))
						|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:signs"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:glass")))
						|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.BAMBOO || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.GRAVEL
						|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.CLAY
						|| (world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) != Level.NETHER && (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.NETHERRACK) {
					// No later check in this call matches sand, so it is a final state. Grass
					// needs two clicks to reach it: coarse dirt on the first, sand on the second.
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SAND.defaultBlockState(), 3);
				}
			}
			// In the badlands only coarse dirt and netherrack outside the Nether turn into red
			// sand. Wood, wool, glass, gravel, clay and the rest of the list above are left
			// unchanged there.
			if (world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("badlands")) || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("eroded_badlands"))
					|| world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(ResourceLocation.parse("wooded_badlands"))) {
				// The netherrack term uses the same precedence as above, so inside the Nether
				// netherrack is skipped here and handled by the soul-sand step near the end.
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.COARSE_DIRT
						|| (world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) != Level.NETHER && (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.NETHERRACK) {
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SAND.defaultBlockState(), 3);
				}
			}
			// These seven checks turn soil-like blocks into coarse dirt in any biome and
			// dimension. They run after the sand checks, so the coarse dirt they produce is not
			// turned into sand until the next click.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.DIRT) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.ROOTED_DIRT) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.FARMLAND) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.DIRT_PATH) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.GRASS_BLOCK) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.PODZOL) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MYCELIUM) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
			}
			// Plants, leaves, snow, fire, carpets, panes, corals and water are removed by setting
			// air. Water is tested by block, so any water state at the position, source or
			// flowing, is matched and cleared.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SNOW || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.POWDER_SNOW
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SNOW_BLOCK || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.WATER
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.WATER
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.OAK_SAPLING || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SPRUCE_SAPLING
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.BIRCH_SAPLING || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.JUNGLE_SAPLING
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.ACACIA_SAPLING || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.DARK_OAK_SAPLING
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.CHERRY_SAPLING || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.BAMBOO_SAPLING
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.LILY_PAD || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SWEET_BERRY_BUSH
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.BUBBLE_COLUMN
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.OAK_LEAVES || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SPRUCE_LEAVES
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.BIRCH_LEAVES || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.JUNGLE_LEAVES
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.ACACIA_LEAVES || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.DARK_OAK_LEAVES
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MANGROVE_LEAVES || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.AZALEA_LEAVES
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.FLOWERING_AZALEA_LEAVES || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.CHERRY_LEAVES
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.AZALEA || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.FLOWERING_AZALEA
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MOSS_BLOCK || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MOSS_CARPET
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.VINE || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.CAVE_VINES
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.GLOW_LICHEN || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.DEAD_BUSH
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SHORT_GRASS || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.TALL_GRASS
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.FERN || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SEAGRASS
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.TALL_SEAGRASS || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SEA_PICKLE
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.LARGE_FERN || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.FIRE
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SOUL_FIRE || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:glass_panes")))
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:wool_carpets"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
							.is(BlockTags.create(ResourceLocation.parse("minecraft:saplings"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:flowers")))
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(BlockTags.create(ResourceLocation.parse("minecraft:crops"))) || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)))
							.is(BlockTags.create(ResourceLocation.parse("minecraft:corals")))) {
				// Setting air directly replaces the block rather than breaking it through the
				// usual break path.
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.AIR.defaultBlockState(), 3);
			}
			// Every listed kind of ice melts to a water source. This step comes after the removal
			// step above, so the new water survives this call and is cleared only by a later
			// click.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.ICE || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.PACKED_ICE
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.FROSTED_ICE || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.BLUE_ICE) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.WATER.defaultBlockState(), 3);
			}
			// A powder snow cauldron becomes an empty cauldron in its default state.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.POWDER_SNOW_CAULDRON) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CAULDRON.defaultBlockState(), 3);
			}
			// These steps roughen finished stone one stage at a time. For example, stone stairs
			// become cobblestone stairs here and, on the next click, sandstone or red sandstone
			// stairs through the checks near the top.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MOSSY_COBBLESTONE_STAIRS || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.STONE_STAIRS
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.STONE_BRICK_STAIRS) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE_STAIRS.defaultBlockState(), 3);
			}
			// Stone slab is an input here, and it also runs before the smooth-stone-slab step, so
			// a slab made there is not roughened again in the same call.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MOSSY_COBBLESTONE_SLAB || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.STONE_SLAB
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.STONE_BRICK_SLAB) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE_SLAB.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MOSSY_COBBLESTONE_WALL || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.STONE_BRICK_WALL) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE_WALL.defaultBlockState(), 3);
			}
			// Smooth stone slab maps to stone slab after the slab check above has already run. It
			// reaches cobblestone slab only on the next click and sandstone slab on the one after.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SMOOTH_STONE_SLAB) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_SLAB.defaultBlockState(), 3);
			}
			// Cracked stone bricks join stone and mossy cobblestone as inputs here, which gives
			// the brick chain its last stage: stone bricks crack below, then become cobblestone on
			// the following click.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MOSSY_COBBLESTONE || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.CRACKED_STONE_BRICKS
					|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.STONE) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE.defaultBlockState(), 3);
			}
			// Smooth stone comes after the stone check, so it stops at stone in this call. The
			// full walk is stone, cobblestone, then sandstone or red sandstone, three clicks in
			// all.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SMOOTH_STONE) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE.defaultBlockState(), 3);
			}
			// Infested stone bricks are matched as well and come out as plain cracked stone
			// bricks.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.STONE_BRICKS || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.INFESTED_STONE_BRICKS) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_STONE_BRICKS.defaultBlockState(), 3);
			}
			// Mossy stone bricks lose their moss to become stone bricks. Because this runs after
			// the stone-bricks check, they crack only on the next click.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MOSSY_STONE_BRICKS || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.INFESTED_MOSSY_STONE_BRICKS) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICKS.defaultBlockState(), 3);
			}
			// The mossy brick stairs, wall and slab each map to their plain stone-brick shape. On
			// the next click those shapes join the cobblestone steps above directly, without a
			// cracked stage.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MOSSY_STONE_BRICK_STAIRS) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICK_STAIRS.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MOSSY_STONE_BRICK_WALL) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICK_WALL.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.MOSSY_STONE_BRICK_SLAB) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICK_SLAB.defaultBlockState(), 3);
			}
			// Deepslate bricks, nether bricks, deepslate tiles and polished blackstone bricks only
			// crack. Nothing here converts their cracked forms further, so they stop after one
			// click.
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.DEEPSLATE_BRICKS) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_DEEPSLATE_BRICKS.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.NETHER_BRICKS) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_NETHER_BRICKS.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.DEEPSLATE_TILES) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_DEEPSLATE_TILES.defaultBlockState(), 3);
			}
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.POLISHED_BLACKSTONE_BRICKS) {
				world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_POLISHED_BLACKSTONE_BRICKS.defaultBlockState(), 3);
			}
			// The dimension comes from the Level itself, or from a WorldGenLevel's backing level,
			// and defaults to the Overworld for any other accessor. Inside the Nether, this step
			// gives soul sand as the counterpart of the sand conversions used elsewhere.
			if ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER) {
				// Soul soil and netherrack both end as soul sand, which no later step changes.
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.NETHERRACK || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.SOUL_SOIL) {
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SOUL_SAND.defaultBlockState(), 3);
				}
			}
			// Nylium is stripped to netherrack after the soul-sand check has already run, so a
			// nylium block needs a second click to become soul sand.
			if ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER) {
				if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.CRIMSON_NYLIUM || (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).getBlock() == Blocks.WARPED_NYLIUM) {
					world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.NETHERRACK.defaultBlockState(), 3);
				}
			}
		}
	}
}
