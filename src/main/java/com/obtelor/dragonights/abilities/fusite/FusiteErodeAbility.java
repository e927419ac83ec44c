/*
 * Turns blocks around a position into other blocks, following staged rules loaded from the
 * server's block/fusite_replaceables data map. initReplacementMaps must run first: it fills
 * REPLACEMENT_MAP, and until then every lookup finds no row and nothing changes. perform checks
 * activation, may repaint the biome, and then calls replaceBlock. replaceBlock scans a fixed cube,
 * asking fetchReplacementBlock what each state becomes and calculateEffectiveRadius how far from
 * the center that state may change. replaceSingleBlock swaps each chosen block, keeping shared
 * properties and playing effects, and a pass that changes something wears down the held item.
 */
package com.obtelor.dragonights.abilities.fusite;

import com.obtelor.dragonights.DragonightsMod;
import com.obtelor.dragonights.GlobalReferences;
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec2;

public class FusiteErodeAbility implements DragoniteAbility {
    /**
     * Scales every effective radius. At 1.0, the int cast in calculateEffectiveRadius leaves the
     * value unchanged.
     */
    private static final double RADIUS_MULTIPLIER = 1.0;

    /**
     * Only the replaceable tag decides here; the level and position play no part.
     */
    public static boolean isValidTarget(ServerLevel level, BlockPos pos, BlockState state) {
        return state.is(GlobalReferences.DragonightsIndex.BlockTags.FUSITE_REPLACEABLE);
    }

    /**
     * One rule from the data map. key is a block id, or a tag id with a leading "#" when isTag is
     * set. stage is the lowest pass stage that may apply the rule, and radius is the base reach
     * before stage scaling.
     */
    public record ReplacementRow(String key, Block replacement, int stage, int radius, boolean isTag) {
    }

    /**
     * Every lookup reads this list in order, so when several rows match a state, the first one
     * wins.
     */
    public static final List<ReplacementRow> REPLACEMENT_MAP = new ArrayList<>();

    public static final Map<Block, Block> FUSITE_STAGE_1_BLOCKS = new HashMap<>();
    public static final Map<Block, Block> FUSITE_STAGE_2_BLOCKS = new HashMap<>();
    public static final Map<Block, Block> FUSITE_STAGE_3_BLOCKS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_STAGE_1_TAGS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_STAGE_2_TAGS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_STAGE_3_TAGS = new HashMap<>();

    public static final Map<Block, Block> FUSITE_RADIUS_1_BLOCKS = new HashMap<>();
    public static final Map<Block, Block> FUSITE_RADIUS_2_BLOCKS = new HashMap<>();
    public static final Map<Block, Block> FUSITE_RADIUS_3_BLOCKS = new HashMap<>();
    public static final Map<Block, Block> FUSITE_RADIUS_4_BLOCKS = new HashMap<>();
    public static final Map<Block, Block> FUSITE_RADIUS_5_BLOCKS = new HashMap<>();
    public static final Map<Block, Block> FUSITE_RADIUS_6_BLOCKS = new HashMap<>();
    public static final Map<Block, Block> FUSITE_RADIUS_7_BLOCKS = new HashMap<>();
    public static final Map<Block, Block> FUSITE_RADIUS_8_BLOCKS = new HashMap<>();
    public static final Map<Block, Block> FUSITE_RADIUS_9_BLOCKS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_RADIUS_1_TAGS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_RADIUS_2_TAGS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_RADIUS_3_TAGS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_RADIUS_4_TAGS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_RADIUS_5_TAGS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_RADIUS_6_TAGS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_RADIUS_7_TAGS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_RADIUS_8_TAGS = new HashMap<>();
    public static final Map<TagKey<Block>, Block> FUSITE_RADIUS_9_TAGS = new HashMap<>();

    /**
     * Rebuilds REPLACEMENT_MAP from the data map, where each JSON entry must have replaced, stage
     * and radius fields. Clearing the list first means a second call replaces the rules instead of
     * appending duplicates.
     */
    public static void initReplacementMaps(MinecraftServer server) {
        REPLACEMENT_MAP.clear();

        Map<String, ModDataMaps.FusiteData> allData = DataMapsHelper.parse(
                server, "dragonights", "block/fusite_replaceables",
                obj -> new ModDataMaps.FusiteData(
                        obj.get("replaced").getAsString(),
                        obj.get("stage").getAsInt(),
                        obj.get("radius").getAsInt()
                )
        );

        for (var entry : allData.entrySet()) {
            String key = entry.getKey();
            ModDataMaps.FusiteData data = entry.getValue();

            // The limit of 2 splits on the first colon only: "minecraft:stone" gives two parts,
            // while an id with no colon gives one part, and that entry is logged and skipped.
            String[] parts = data.replaced().split(":", 2);
            if (parts.length != 2) {
                DragonightsMod.LOGGER.warn("Invalid block ID: {}", data.replaced());
                continue;
            }
            ResourceLocation replacementLoc = ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
            // An id not found in the registry becomes air, so that rule turns the blocks it
            // matches into air.
            Block replacement = BuiltInRegistries.BLOCK.getOptional(replacementLoc).orElse(Blocks.AIR);

            // A tag key keeps its "#" here; the lookups strip it before parsing.
            boolean isTag = key.startsWith("#");
            REPLACEMENT_MAP.add(new ReplacementRow(key, replacement, data.stage(), data.radius(), isTag));
        }
    }

    /**
     * Returns the replacement from the first row whose stage is at most the pass stage and whose
     * block or tag matches the state, or null when no row does.
     */
    private Block fetchReplacementBlock(BlockState state, int stage) {
        for (ReplacementRow row : REPLACEMENT_MAP) {
            if (stage < row.stage()) {
                continue;
            }
            if (row.isTag) {
                // Drops the "#". If the id cannot be parsed, tryParse returns null and the row is
                // skipped instead of throwing.
                ResourceLocation tagLoc = ResourceLocation.tryParse(row.key().substring(1));
                if (tagLoc == null) {
                    continue;
                }
                TagKey<Block> tag = TagKey.create(BuiltInRegistries.BLOCK.key(), tagLoc);
                if (state.is(tag)) {
                    return row.replacement();
                }
            } else {
                ResourceLocation blockLoc = ResourceLocation.tryParse(row.key());
                if (blockLoc == null) {
                    continue;
                }
                // An unknown block id falls back to air, so such a row can only match air states.
                Block block = BuiltInRegistries.BLOCK.getOptional(blockLoc).orElse(Blocks.AIR);
                if (state.is(block)) {
                    return row.replacement();
                }
            }
        }
        return null;
    }

    /**
     * Builds the new state from the new block's defaults, then copies every property both blocks
     * share, such as an axis or facing, so orientation survives the swap.
     */
    private void replaceSingleBlock(ServerLevel level, BlockPos pos, Block newBlock, int stage, BlockState oldState) {
        BlockState newState = newBlock.defaultBlockState();
        for (Property<?> property : oldState.getProperties()) {
            if (newState.hasProperty(property)) {
                // The raw Property cast lets setValue accept the wildcard-typed property and its
                // value together.
                newState = newState.setValue((Property) property, oldState.getValue(property));
            }
        }
        // Sent with the old state's id, before setBlock overwrites it, so the break particles look
        // like the block being removed.
        level.levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, pos, Block.getId(oldState));
        SoundType soundType = newBlock.getSoundType(newState, level, pos, null);
        // Uses the new block's place sound, with the volume pulled halfway toward 1 and the pitch
        // lowered by a fifth: a volume of 1.0 and a pitch of 1.0 play as 1.0 and 0.8.
        level.playSound(null, pos, soundType.getPlaceSound(), SoundSource.BLOCKS,
                (soundType.getVolume() + 1.0F) / 2.0F, soundType.getPitch() * 0.8F);
        level.setBlock(pos, newState, 3); // Update neighbors and clients
        // Solid blocks get the plume above their top face so it is not hidden inside them; other
        // blocks get it near the floor of their space.
        float particleHeight = newState.isSolidRender() ? 1.1F : 0.1F;
        level.sendParticles(ParticleTypes.DUST_PLUME, pos.getX() + 0.5D, pos.getY() + particleHeight, pos.getZ() + 0.5D, 15, 0.25D, 0.10D, 0.25D, 0.05D);
    }

    /**
     * Unlike fetchReplacementBlock, this ignores the pass stage. It returns the first matching
     * row's stage, or 1 for a state no row matches.
     */
    private int fetchBlockStage(BlockState state) {
        for (ReplacementRow row : REPLACEMENT_MAP) {
            if (row.isTag) {
                ResourceLocation tagLoc = ResourceLocation.tryParse(row.key().substring(1));
                if (tagLoc == null) {
                    continue;
                }
                TagKey<Block> tag = TagKey.create(BuiltInRegistries.BLOCK.key(), tagLoc);
                if (state.is(tag)) {
                    return row.stage();
                }
            } else {
                ResourceLocation blockLoc = ResourceLocation.tryParse(row.key());
                if (blockLoc == null) {
                    continue;
                }
                Block block = BuiltInRegistries.BLOCK.getOptional(blockLoc).orElse(Blocks.AIR);
                if (state.is(block)) {
                    return row.stage();
                }
            }
        }
        return 1;
    }

    /**
     * Uses the same first-match search as fetchBlockStage, returning that row's base radius, or 1
     * when nothing matches.
     */
    private int fetchBlockRadius(BlockState state) {
        for (ReplacementRow row : REPLACEMENT_MAP) {
            if (row.isTag) {
                ResourceLocation tagLoc = ResourceLocation.tryParse(row.key().substring(1));
                if (tagLoc == null) {
                    continue;
                }
                TagKey<Block> tag = TagKey.create(BuiltInRegistries.BLOCK.key(), tagLoc);
                if (state.is(tag)) {
                    return row.radius();
                }
            } else {
                ResourceLocation blockLoc = ResourceLocation.tryParse(row.key());
                if (blockLoc == null) {
                    continue;
                }
                Block block = BuiltInRegistries.BLOCK.getOptional(blockLoc).orElse(Blocks.AIR);
                if (state.is(block)) {
                    return row.radius();
                }
            }
        }
        return 1;
    }

    /**
     * The radius grows linearly with how far the pass stage exceeds the block's stage: a block
     * with stage 1 and radius 2, under pass stage 3, gets 2 × 3 = 6. A pass below the block's
     * stage gives 0, which replaceBlock's default case treats as the center position alone.
     */
    private int calculateEffectiveRadius(BlockState state, int passStage) {
        int blockStage = fetchBlockStage(state);
        int blockRadius = fetchBlockRadius(state);
        if (passStage < blockStage) {
            return 0;
        }
        int stageMultiplier = passStage - blockStage + 1;
        return (int) (blockRadius * stageMultiplier * RADIUS_MULTIPLIER);
    }

    /**
     * Checks every position in a 19 by 19 by 19 cube around the center, so effective radii above 9
     * are cut off at the cube's faces. Returns true when at least one block changed.
     */
    private boolean replaceBlock(ServerLevel level, BlockPos centerPos, int stage) {
        boolean replaced = false;
        int maxRadius = 9;

        for (int dx = -maxRadius; dx <= maxRadius; dx++) {
            for (int dy = -maxRadius; dy <= maxRadius; dy++) {
                for (int dz = -maxRadius; dz <= maxRadius; dz++) {
                    BlockPos pos = centerPos.offset(dx, dy, dz);
                    BlockState state = level.getBlockState(pos);
                    Block replacement = fetchReplacementBlock(state, stage);
                    // Skips states with no rule for this stage and states already equal to their
                    // replacement, so repeated passes don't replay effects on blocks that were
                    // already converted.
                    if (replacement == null || state.is(replacement)) {
                        continue;
                    }

                    int effectiveRadius = calculateEffectiveRadius(state, stage);
                    // Maps the radius to a shape. 1 is the center alone, 2 adds the six face
                    // neighbours, 3 is the full 3x3x3 cube, 4 is a diamond of reach 2 joined with
                    // a sphere of radius 3, and larger values are a sphere of that radius.
                    boolean inside = switch (effectiveRadius) {
                        case 1 -> dx == 0 && dy == 0 && dz == 0;
                        case 2 -> Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= 1;
                        case 3 -> Math.abs(dx) <= 1 && Math.abs(dy) <= 1 && Math.abs(dz) <= 1;
                        case 4 -> Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= 2 || centerPos.distSqr(pos) <= 9;
                        // distSqr compares squared distances between positions, so radius 5 keeps
                        // every position whose dx²+dy²+dz² is at most 25.
                        default -> centerPos.distSqr(pos) <= effectiveRadius * effectiveRadius;
                    };
                    // Having a rule is not enough: the block must also still carry the replaceable
                    // tag to be changed.
                    if (inside && state.is(GlobalReferences.DragonightsIndex.BlockTags.FUSITE_REPLACEABLE)) {
                        replaceSingleBlock(level, pos, replacement, stage, state);
                        replaced = true;
                    }
                }
            }
        }
        return replaced;
    }

    @Override
    public void perform(ServerLevel level, BlockPos centerPos, BlockState state, RandomSource random,
                        String sourceType, Player player, ItemStack handStack, Direction clickedFace, int stage) {
        // canActivate decides first; when it refuses, nothing else runs.
        if (!DragoniteAbility.canActivate(level, centerPos, state, sourceType, player)) {
            return;
        }

        // A missing state or a stage below 1 is treated as stage 1.
        if (state == null || stage < 1) {
            stage = 1;
        }

        // Only block-triggered passes of stage 3 or more repaint the biome, from minus stage to
        // plus stage on each axis around the center, so stage 3 covers 7 by 7 by 7. The command
        // runs at permission level 4 with its output suppressed.
        if (stage >= 3 && Objects.equals(sourceType, "block")) {
            level.getServer().getCommands().performPrefixedCommand(
                    new CommandSourceStack(CommandSource.NULL, centerPos.getCenter(), Vec2.ZERO, level, 4,
                            "", Component.literal(""), level.getServer(), null).withSuppressedOutput(),
                    "fillbiome ~-" + stage + " ~-" + stage + " ~-" + stage + " ~" + stage + " ~" + stage + " ~" + stage + " dragonights:fusite_desert");
        }
        // The held item below is only worn down or consumed when a block was replaced.
        if (!replaceBlock(level, centerPos, stage)) {
            return;
        }

        // Only item-triggered passes with a known player and stack pay a cost: one point of
        // durability if the item can take damage, otherwise one item from the stack.
        if ("item".equals(sourceType) && player != null && handStack != null) {
            if (handStack.isDamageableItem()) {
                handStack.hurtAndBreak(1, player, player.getUsedItemHand());
            } else {
                handStack.shrink(1);
            }
        }
    }
}
