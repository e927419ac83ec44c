/*
 * Turns a Lefonti activation at a block into one growth effect. The effects are tried in this
 * order until one succeeds: moss carpets on top faces, hanging roots below, bone meal, data-driven
 * block replacement, then vines. initReplacementMaps must run first, because it fills the shared
 * static REPLACEMENT_MAP from the lefonti_replaceables data. The lookup helpers read that list to
 * find a replacement block, a minimum stage and a base radius for a block state. The stage given
 * to perform sets how far the area effects reach, and from a block source at stage 3 or more it
 * can also repaint the surrounding biome by command.
 */
package com.obtelor.dragonights.abilities.lefonti;

import com.obtelor.dragonights.DragonightsMod;
import com.obtelor.dragonights.abilities.DragoniteAbility;
import com.obtelor.dragonights.registry.ModDataMaps;
import com.obtelor.dragonights.utility.DataMapsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec2;

import static com.obtelor.dragonights.GlobalReferences.DragonightsIndex.BlockTags.LEFONTI_GROWABLE;
import static com.obtelor.dragonights.GlobalReferences.DragonightsIndex.BlockTags.LEFONTI_MOSSABLE;
import static com.obtelor.dragonights.GlobalReferences.DragonightsIndex.BlockTags.LEFONTI_REPLACEABLE;
import static com.obtelor.dragonights.GlobalReferences.DragonightsIndex.BlockTags.LEFONTI_ROOTABLE;
import static com.obtelor.dragonights.GlobalReferences.DragonightsIndex.BlockTags.LEFONTI_VINEABLE;

public class LefontiGrowthAbility implements DragoniteAbility {

	/**
	 * Base multiplier for all effective radii derived from lefonti_replaceables.json
	 * Set to 1.0 = default radius, 2.0 = double, etc.
	 */
	private static final double RADIUS_MULTIPLIER = 1.0;

	/**
	 * Returns true if this ability can target the given block at all.
	 */
	public static boolean isValidTarget(ServerLevel level, BlockPos pos, BlockState state) {
		// Any one of the five tags is enough; level and pos play no part in the check.
		return state.is(LEFONTI_REPLACEABLE)
			|| state.is(LEFONTI_MOSSABLE)
			|| state.is(LEFONTI_ROOTABLE)
			|| state.is(LEFONTI_VINEABLE)
			|| state.is(LEFONTI_GROWABLE);
	}

	/* ---------------------------------------------------------
	   Replacement Map Structure
	--------------------------------------------------------- */

	public record ReplacementRow(
		String key,               // "minecraft:coal_ore" OR "#tag:block"
		Block replacement,
		int stage,
		int radius,
		boolean isTag
	) {}

	/** Stores all replacement rules loaded from data pack. */
	public static final List<ReplacementRow> REPLACEMENT_MAP = new ArrayList<>();

	/* ---------------------------------------------------------
	   Unused maps
	--------------------------------------------------------- */

	public static final Map<Block, Block> LEFONTI_STAGE_1_BLOCKS = new HashMap<>();
	public static final Map<Block, Block> LEFONTI_STAGE_2_BLOCKS = new HashMap<>();
	public static final Map<Block, Block> LEFONTI_STAGE_3_BLOCKS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_STAGE_1_TAGS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_STAGE_2_TAGS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_STAGE_3_TAGS = new HashMap<>();

	public static final Map<Block, Block> LEFONTI_RADIUS_1_BLOCKS = new HashMap<>();
	public static final Map<Block, Block> LEFONTI_RADIUS_2_BLOCKS = new HashMap<>();
	public static final Map<Block, Block> LEFONTI_RADIUS_3_BLOCKS = new HashMap<>();
	public static final Map<Block, Block> LEFONTI_RADIUS_4_BLOCKS = new HashMap<>();
	public static final Map<Block, Block> LEFONTI_RADIUS_5_BLOCKS = new HashMap<>();
	public static final Map<Block, Block> LEFONTI_RADIUS_6_BLOCKS = new HashMap<>();
	public static final Map<Block, Block> LEFONTI_RADIUS_7_BLOCKS = new HashMap<>();
	public static final Map<Block, Block> LEFONTI_RADIUS_8_BLOCKS = new HashMap<>();
	public static final Map<Block, Block> LEFONTI_RADIUS_9_BLOCKS = new HashMap<>();

	public static final Map<TagKey<Block>, Block> LEFONTI_RADIUS_1_TAGS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_RADIUS_2_TAGS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_RADIUS_3_TAGS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_RADIUS_4_TAGS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_RADIUS_5_TAGS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_RADIUS_6_TAGS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_RADIUS_7_TAGS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_RADIUS_8_TAGS = new HashMap<>();
	public static final Map<TagKey<Block>, Block> LEFONTI_RADIUS_9_TAGS = new HashMap<>();

	/* ---------------------------------------------------------
	   Helper: Get affected block positions for bonemeal stage
	--------------------------------------------------------- */

	private Iterable<BlockPos> getAffectedBlocks(BlockPos center, int stage) {
		// Stage 3 covers the 3x3x3 cube around center (27 positions) and stage 2 the center plus
		// its six face neighbours; every other stage, including 4 or more, covers only center
		// itself.
		return switch (stage) {
			case 3 -> BlockPos.betweenClosed(center.offset(-1, -1, -1), center.offset(1, 1, 1));
			case 2 -> List.of(
				center,
				center.above(), center.below(),
				center.north(), center.south(),
				center.east(), center.west()
			);
			default -> List.of(center);
		};
	}

	/* ---------------------------------------------------------
	   Load replacement map from JSON via DataMapsHelper
	--------------------------------------------------------- */

	public static void initReplacementMaps(MinecraftServer server) {
		// Cleared first so that calling this again rebuilds the list instead of appending
		// duplicate rows.
		REPLACEMENT_MAP.clear();

		// Each parsed object must carry replaced, stage and radius; the entry's map key becomes
		// the row key, either a block ID or a #-prefixed tag.
		Map<String, ModDataMaps.LefontiData> allData =
			DataMapsHelper.parse(
				server,
				"dragonights",
				"block/lefonti_replaceables",
				obj -> new ModDataMaps.LefontiData(
					obj.get("replaced").getAsString(),
					obj.get("stage").getAsInt(),
					obj.get("radius").getAsInt()
				)
			);

		// Rows are appended in the map's iteration order, and that order decides which row wins
		// when several rows match the same state.
		for (Map.Entry<String, ModDataMaps.LefontiData> entry : allData.entrySet()) {
			String key = entry.getKey();
			ModDataMaps.LefontiData data = entry.getValue();

			// Limit 2 keeps everything after the first colon as the path; an ID with no colon
			// gives one part, and the row is dropped with a warning.
			String[] parts = data.replaced().split(":", 2);
			if (parts.length != 2) {
				DragonightsMod.LOGGER.warn("Invalid block ID: {}", data.replaced());
				continue;
			}

			ResourceLocation replacementLoc =
				ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);

			// An unknown replacement ID still yields a row, with air as its replacement.
			Block replacement =
				BuiltInRegistries.BLOCK.getOptional(replacementLoc).orElse(Blocks.AIR);

			// The # prefix stays in key; the lookups strip it with substring(1) before parsing the
			// tag.
			boolean isTag = key.startsWith("#");

			REPLACEMENT_MAP.add(
				new ReplacementRow(key, replacement, data.stage(), data.radius(), isTag)
			);
		}
	}

	/* ---------------------------------------------------------
	   Block lookup logic
	--------------------------------------------------------- */

	private Block fetchReplacementBlock(BlockState state, int stage) {
		// Rows are scanned in list order, and the first matching row whose stage does not exceed
		// the given stage wins; null means no row applies, which callers treat as no replacement.
		for (ReplacementRow row : REPLACEMENT_MAP) {

			if (stage < row.stage()) continue;

			if (row.isTag) {
				// Keys are re-parsed on every call, so an unparsable key is skipped here rather
				// than rejected at load time.
				ResourceLocation tagLoc = ResourceLocation.tryParse(row.key().substring(1));
				if (tagLoc == null) continue;

				TagKey<Block> tag = TagKey.create(BuiltInRegistries.BLOCK.key(), tagLoc);

				if (state.is(tag)) return row.replacement();

			} else {
				ResourceLocation blockLoc = ResourceLocation.tryParse(row.key());
				if (blockLoc == null) continue;

				Block block = BuiltInRegistries.BLOCK.getOptional(blockLoc).orElse(Blocks.AIR);

				if (state.is(block)) return row.replacement();
			}
		}
		return null;
	}

	private void replaceSingleBlock(ServerLevel level, BlockPos pos, Block newBlock, int stage, BlockState oldState) {
		BlockState newState = newBlock.defaultBlockState();

		// Carries over every property the new block also declares, such as facing or axis, so the
		// swapped block keeps its orientation; the raw Property cast is needed because the
		// wildcard types of the two states cannot be matched statically.
		for (Property<?> property : oldState.getProperties()) {
			if (newState.hasProperty(property)) {
				newState = newState.setValue(
					(Property) property,
					oldState.getValue(property)
				);
			}
		}

		// The destroy-block event plays the break effect of the old state, whose ID it takes as
		// data. It runs before setBlock, while oldState is still the old block.
		level.levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, pos, Block.getId(oldState));

		// Sound comes from the new block's sound type: volume is averaged toward 1 and pitch is
		// lowered by a fifth, so volume 1.0 and pitch 1.0 become 1.0 and 0.8.
		SoundType soundType = newBlock.getSoundType(newState, level, pos, null);

		level.playSound(null, pos,
			soundType.getPlaceSound(),
			SoundSource.BLOCKS,
			(soundType.getVolume() + 1.0F) / 2.0F,
			soundType.getPitch() * 0.8F
		);

		// Flag 3 both notifies neighbours and sends the change to clients.
		level.setBlock(pos, newState, 3);

		// Particles start just above the top of a full solid block, or near the floor of the cell
		// for blocks that do not render solid.
		float particleHeight = newState.isSolidRender() ? 1.1F : 0.1F;
		level.sendParticles(
			ParticleTypes.HAPPY_VILLAGER,
			pos.getX() + 0.5,
			pos.getY() + particleHeight,
			pos.getZ() + 0.5,
			10,
			0.25,
			0.1,
			0.25,
			0.05
		);
	}

	/* ---------------------------------------------------------
	   JSON-Driven Block Fetching
	--------------------------------------------------------- */

	private int fetchBlockStage(BlockState state) {
		// Returns the stage of the first row that matches the state, whatever that stage is, or 1
		// when no row matches.
		for (ReplacementRow row : REPLACEMENT_MAP) {

			if (row.isTag) {
				ResourceLocation tagLoc = ResourceLocation.tryParse(row.key().substring(1));
				if (tagLoc == null) continue;

				TagKey<Block> tag = TagKey.create(BuiltInRegistries.BLOCK.key(), tagLoc);
				if (state.is(tag)) return row.stage();

			} else {
				ResourceLocation blockLoc = ResourceLocation.tryParse(row.key());
				if (blockLoc == null) continue;

				Block block = BuiltInRegistries.BLOCK.getOptional(blockLoc).orElse(Blocks.AIR);

				if (state.is(block)) return row.stage();
			}
		}

		return 1;
	}

	/**
	 * Uses the same first-match scan as fetchBlockStage, returning that row's radius or 1 when
	 * nothing matches.
	 */
	private int fetchBlockRadius(BlockState state) {
		for (ReplacementRow row : REPLACEMENT_MAP) {

			if (row.isTag) {
				ResourceLocation tagLoc = ResourceLocation.tryParse(row.key().substring(1));
				if (tagLoc == null) continue;

				TagKey<Block> tag = TagKey.create(BuiltInRegistries.BLOCK.key(), tagLoc);

				if (state.is(tag)) return row.radius();

			} else {
				ResourceLocation blockLoc = ResourceLocation.tryParse(row.key());
				if (blockLoc == null) continue;

				Block block = BuiltInRegistries.BLOCK.getOptional(blockLoc).orElse(Blocks.AIR);

				if (state.is(block)) return row.radius();
			}
		}

		return 1;
	}

	private int calculateEffectiveRadius(BlockState state, int passStage) {
		int blockStage = fetchBlockStage(state);
		int blockRadius = fetchBlockRadius(state);

		// Below the block's own stage the radius is 0.
		if (passStage < blockStage) return 0;

		// Each stage above the block's own adds one more multiple of its base radius; for example,
		// block stage 1, radius 2 and pass stage 3 give 2 * 3 * 1.0 = 6.
		int stageMultiplier = passStage - blockStage + 1;
		return (int)(blockRadius * stageMultiplier * RADIUS_MULTIPLIER);
	}

	/* ---------------------------------------------------------
	   Block Replacement Logic
	--------------------------------------------------------- */

	private boolean replaceBlock(ServerLevel level, BlockPos centerPos, int stage) {
		boolean replaced = false;
		// Scans the 19x19x19 cube around the center (6859 positions), so any effective radius
		// above 9 is cut off by the faces of the cube.
		int maxRadius = 9;

		for (int dx = -maxRadius; dx <= maxRadius; dx++) {
			for (int dy = -maxRadius; dy <= maxRadius; dy++) {
				for (int dz = -maxRadius; dz <= maxRadius; dz++) {

					BlockPos pos = centerPos.offset(dx, dy, dz);
					BlockState state = level.getBlockState(pos);

					// Skips states that no row applies to, and states that already are their
					// replacement block.
					Block replacement = fetchReplacementBlock(state, stage);

					if (replacement == null || state.is(replacement)) continue;

					int effectiveRadius = calculateEffectiveRadius(state, stage);

					// Radius 1 is the center only, 2 adds the six face neighbours, 3 is the full
					// 3x3x3 cube, and 4 is a Manhattan distance of 2 or a Euclidean distance of 3.
					// Larger radii use a sphere, so radius 6 admits positions with distSqr up to
					// 36. A radius of 0 also takes the default branch and admits only the center,
					// since distSqr must then be 0.
					boolean inside = switch (effectiveRadius) {
						case 1 -> dx == 0 && dy == 0 && dz == 0;
						case 2 -> Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= 1;
						case 3 -> Math.abs(dx) <= 1 && Math.abs(dy) <= 1 && Math.abs(dz) <= 1;
						case 4 -> Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= 2 || centerPos.distSqr(pos) <= 9;
						default -> centerPos.distSqr(pos) <= (effectiveRadius * effectiveRadius);
					};

					// Only blocks in the replaceable tag are swapped, even when a row matches
					// them.
					if (inside && state.is(LEFONTI_REPLACEABLE)) {
						replaceSingleBlock(level, pos, replacement, stage, state);
						replaced = true;
					}
				}
			}
		}

		return replaced;
	}

	/* ---------------------------------------------------------
	   Moss Effect
	--------------------------------------------------------- */

	private boolean placeMoss(ServerLevel level, BlockPos centerPos, BlockState state, Direction clickedFace, int stage) {
		if (!state.is(LEFONTI_MOSSABLE)) return false;
		if (stage < 2) return false; // Require at least stage 2 for area effect

		boolean placedAny = false;
		int maxRadius = 9;
		// Reach is computed one stage lower than the pass, so stage 2 reaches as far as a stage 1
		// replacement; the particle count below also uses this reduced stage.
		stage = stage - 1;

		for (int dx = -maxRadius; dx <= maxRadius; dx++) {
			for (int dy = -maxRadius; dy <= maxRadius; dy++) {
				for (int dz = -maxRadius; dz <= maxRadius; dz++) {

					BlockPos pos = centerPos.offset(dx, dy, dz);
					BlockState targetState = level.getBlockState(pos);

					if (!targetState.is(LEFONTI_MOSSABLE)) continue;

					int effectiveRadius = calculateEffectiveRadius(targetState, stage);

					// Uses the same shape rules as in replaceBlock.
					boolean inside = switch (effectiveRadius) {
						case 1 -> dx == 0 && dy == 0 && dz == 0;
						case 2 -> Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= 1;
						case 3 -> Math.abs(dx) <= 1 && Math.abs(dy) <= 1 && Math.abs(dz) <= 1;
						case 4 -> Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= 2 || centerPos.distSqr(pos) <= 9;
						default -> centerPos.distSqr(pos) <= (effectiveRadius * effectiveRadius);
					};

					if (!inside) continue;
					// Carpets are laid only when the clicked face is up. With any other face every
					// position is skipped, the method returns false, and perform goes on to try
					// roots.
					if (clickedFace != Direction.UP) continue;

					BlockPos above = pos.above();

					// Each carpet needs an empty cell above the target and a sturdy top face to
					// rest on.
					if (!level.isEmptyBlock(above)) continue;

					if (!targetState.isFaceSturdy(level, pos, Direction.UP)) continue;

					level.setBlock(above, Blocks.MOSS_CARPET.defaultBlockState(), 3);

					level.sendParticles(
						ParticleTypes.HAPPY_VILLAGER,
						above.getX() + 0.5,
						above.getY() + 0.1,
						above.getZ() + 0.5,
						10 * stage,
						0.25,
						0.1,
						0.25,
						0.05
					);

					level.playSound(null, above, SoundEvents.MOSS_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);
					placedAny = true;
				}
			}
		}

		return placedAny;
	}

	/* ---------------------------------------------------------
	   Roots Effect
	--------------------------------------------------------- */

	private boolean placeRoots(ServerLevel level, BlockPos centerPos, BlockState state, Direction clickedFace, int stage) {
		if (!state.is(LEFONTI_ROOTABLE)) return false;

		// Roots go only in the single cell under the center, and only when the underside was
		// clicked and that cell is empty; stage only scales the particle count, so stage 2 sends
		// 20.
		if (clickedFace != Direction.DOWN) return false;

		BlockPos below = centerPos.below();

		if (!level.isEmptyBlock(below)) return false;

		level.setBlock(below, Blocks.HANGING_ROOTS.defaultBlockState(), 3);

		level.sendParticles(
			ParticleTypes.HAPPY_VILLAGER,
			below.getX() + 0.5,
			below.getY() + 0.9,
			below.getZ() + 0.5,
			10 * stage,
			0.25,
			0.1,
			0.25,
			0.05
		);

		level.playSound(null, below, SoundEvents.ROOTS_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);

		return true;
	}

	/* ---------------------------------------------------------
	   Vine Effect
	--------------------------------------------------------- */

	private boolean placeVine(ServerLevel level, BlockPos centerPos, Direction clickedFace, BlockState state, int stage) {
		if (!state.is(LEFONTI_VINEABLE)) return false;

		boolean placedAny = false;
		int maxRadius = 9;

		for (int dx = -maxRadius; dx <= maxRadius; dx++) {
			for (int dy = -maxRadius; dy <= maxRadius; dy++) {
				for (int dz = -maxRadius; dz <= maxRadius; dz++) {

					BlockPos pos = centerPos.offset(dx, dy, dz);
					BlockState targetState = level.getBlockState(pos);

					if (!targetState.is(LEFONTI_VINEABLE)) continue;

					// Unlike moss, vines use the full pass stage for their reach.
					int effectiveRadius = calculateEffectiveRadius(targetState, stage);

					boolean inside = switch (effectiveRadius) {
						case 1 -> dx == 0 && dy == 0 && dz == 0;
						case 2 -> Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= 1;
						case 3 -> Math.abs(dx) <= 1 && Math.abs(dy) <= 1 && Math.abs(dz) <= 1;
						case 4 -> Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= 2 || centerPos.distSqr(pos) <= 9;
						default -> centerPos.distSqr(pos) <= (effectiveRadius * effectiveRadius);
					};

					if (!inside) continue;

					// From stage 2, every target gets vines on all four horizontal sides; at stage
					// 1, only on the side of the clicked face.
					Iterable<Direction> faces = (stage >= 2)
						? List.of(Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST)
						: List.of(clickedFace);

					for (Direction face : faces) {

						// A vine cannot hang on the top face of the block below it.
						if (face == Direction.UP) continue;

						BlockPos vinePos = pos.relative(face);

						if (!level.isEmptyBlock(vinePos)) continue;

						// The vine attaches on the face pointing back at the target block, so a
						// vine placed north of the block is flagged on its south side.
						BlockState vineState = Blocks.VINE.defaultBlockState()
							.setValue(VineBlock.getPropertyForFace(face.getOpposite()), true);

						level.setBlock(vinePos, vineState, 3);
						level.playSound(null, vinePos, SoundEvents.VINE_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);

						level.sendParticles(
							ParticleTypes.HAPPY_VILLAGER,
							vinePos.getX() + 0.5,
							vinePos.getY() + 0.5,
							vinePos.getZ() + 0.5,
							10,
							0.25,
							0.25,
							0.25,
							0.05
						);

						placedAny = true;
					}
				}
			}
		}

		return placedAny;
	}

	/* ---------------------------------------------------------
	   Automatic Bonemeal Effect
	--------------------------------------------------------- */

	private boolean applyBonemeal(ServerLevel level, BlockPos centerPos, int stage, RandomSource random, BlockState state) {
		if (!state.is(LEFONTI_GROWABLE)) return false;

		// Only the first position that accepts bone meal is grown, after which the method returns
		// true.
		for (BlockPos pos : getAffectedBlocks(centerPos, stage)) {

			BlockState blockState = level.getBlockState(pos);

			if (!(blockState.getBlock() instanceof BonemealableBlock growable)) continue;
			if (!growable.isValidBonemealTarget(level, pos, blockState)) continue;

			growable.performBonemeal(level, random, pos, blockState);

			// Volume stays 1.0 up to stage 5 and rises beyond it, so stage 10 gives 2.0.
			float soundVolume = Math.max(1.0F, stage / 5.0F);
			level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, soundVolume, 1.0F);

			// Solid blocks get a wide burst of 100 particles above their top; other blocks get 10
			// around their center.
			if (blockState.isSolidRender()) {
				level.sendParticles(
					ParticleTypes.HAPPY_VILLAGER,
					pos.getX() + 0.5,
					pos.getY() + 1.0,
					pos.getZ() + 0.5,
					100,
					1.5,
					0.5,
					1.5,
					0.05
				);
			} else {
				level.sendParticles(
					ParticleTypes.HAPPY_VILLAGER,
					pos.getX() + 0.5,
					pos.getY() + 0.5,
					pos.getZ() + 0.5,
					10,
					0.5,
					0.5,
					0.5,
					0.05
				);
			}

			return true;
		}

		return false;
	}

	/* ---------------------------------------------------------
	   MAIN ENTRYPOINT (Dragonite Interface)
	--------------------------------------------------------- */

	@Override
	public void perform(
		ServerLevel level,
		BlockPos centerPos,
		BlockState state,
		RandomSource random,
		String sourceType,
		Player player,
		ItemStack handStack,
		Direction clickedFace,
		int stage
	) {
		// Nothing happens unless DragoniteAbility.canActivate allows this source and player.
		if (!DragoniteAbility.canActivate(level, centerPos, state, sourceType, player)) return;

		// Stages below 1 are raised to 1, so every effect sees at least stage 1.
		if (state == null || stage < 1) stage = 1;

		// The || chain short-circuits, so roots are tried only when no moss was placed.
		boolean applied = placeMoss(level, centerPos, state, clickedFace, stage)
			|| placeRoots(level, centerPos, state, clickedFace, stage);

		if (!applied) {
			// When neither moss nor roots were placed, a block source at stage 3 or more repaints
			// the biome in a cube of half-width stage around the center; stage 3 covers -3 to +3
			// on each axis. The command runs at permission level 4 with its output suppressed.
			if (stage >= 3 && Objects.equals(sourceType, "block")) {
				level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(
						CommandSource.NULL,
						centerPos.getCenter(),
						Vec2.ZERO,
						level, 4, "",
						Component.literal(""),
						level.getServer(), null
					).withSuppressedOutput(),
					"fillbiome ~-" + stage + " ~-" + stage + " ~-" + stage +
					" ~" + stage + " ~" + stage + " ~" + stage +
					" dragonights:lefonti_jungle"
				);
			}
		}

		// The biome fill does not count as success, so bone meal, replacement and vines still run
		// in that order until one of them works.
		applied = applied || applyBonemeal(level, centerPos, stage, random, state)
			|| replaceBlock(level, centerPos, stage)
			|| placeVine(level, centerPos, clickedFace, state, stage);

		// The item is charged only when one of the effects above succeeded.
		if (applied && "item".equals(sourceType) && player != null && handStack != null) {
			// Damageable items lose one durability point; any other item loses one from the stack.
			if (handStack.isDamageableItem()) {
				handStack.hurtAndBreak(1, player, player.getUsedItemHand());
			} else {
				handStack.shrink(1);
			}
		}
	}
}
