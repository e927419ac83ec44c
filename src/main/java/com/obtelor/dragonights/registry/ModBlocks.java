/*
 * Declares the blocks of the dragonights namespace as deferred entries in one shared register,
 * BLOCKS, and hands that register to the mod event bus through register. Each field pairs a
 * registry path with a factory lambda. The lambda runs when the bus fires the block registry
 * event, not when the class loads, and it receives the full registry name so it can stamp the same
 * key into the block's properties. Stairs look up their base block's state, so that block has to
 * be built first. Blocks whose classes carry an ACTIVE state property emit light only in states
 * where it is true, while the oozed families use plain vanilla classes and give no light.
 */
package com.obtelor.dragonights.registry;

import com.obtelor.dragonights.blocks.CorruptedLefontiBlock;
import com.obtelor.dragonights.blocks.CorruptedLefontiClusterBlock;
import com.obtelor.dragonights.blocks.CorruptedLefontiSlabBlock;
import com.obtelor.dragonights.blocks.CorruptedLefontiStairBlock;
import com.obtelor.dragonights.blocks.CorruptedLefontiWallBlock;
import com.obtelor.dragonights.blocks.FusiteBlock;
import com.obtelor.dragonights.blocks.FusiteClusterBlock;
import com.obtelor.dragonights.blocks.FusiteSlabBlock;
import com.obtelor.dragonights.blocks.FusiteStairBlock;
import com.obtelor.dragonights.blocks.FusiteWallBlock;
import com.obtelor.dragonights.blocks.LefontiBlock;
import com.obtelor.dragonights.blocks.LefontiClusterBlock;
import com.obtelor.dragonights.blocks.LefontiSlabBlock;
import com.obtelor.dragonights.blocks.LefontiStairBlock;
import com.obtelor.dragonights.blocks.LefontiWallBlock;
import com.obtelor.dragonights.blocks.OreBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static fields and one static method. Loading the class initialises every field, which
 * queues its factory and returns a DeferredBlock holder without creating any block yet.
 */
public class ModBlocks {
    // The block registration register
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("dragonights");

    // Stone and variants
    public static final DeferredBlock<Block> CHONDRITE = BLOCKS.register("chondrite",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    /**
     * Calls CHONDRITE.get() inside the factory, so it relies on the register building entries in
     * the order they were added. CHONDRITE is declared first, so its block exists when this lambda
     * runs; moving this field above it would make get() fail. StairBlock keeps that default state
     * as its base, while its own properties repeat the stone values of destroy time 4.5 and blast
     * resistance 3.
     */
    public static final DeferredBlock<Block> CHONDRITE_STAIRS = BLOCKS.register("chondrite_stairs",
        registryName -> new StairBlock(CHONDRITE.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GRAY)
                .strength(4.5f, 3f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.STONE)
    )) ;

    /**
     * Slabs take no base state, so this entry has no ordering dependency.
     * requiresCorrectToolForDrops means that breaking it without a suitable tool yields no drop.
     */
    public static final DeferredBlock<Block> CHONDRITE_SLAB = BLOCKS.register("chondrite_slab",
        registryName -> new SlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    /**
     * BlockSetType.STONE supplies the plate's stone-type sounds and activation rules. The
     * properties still require the correct tool, so a plate broken by hand drops nothing, just
     * like the full block.
     */
    public static final DeferredBlock<Block> CHONDRITE_PRESSURE_PLATE = BLOCKS.register("chondrite_pressure_plate",
        registryName -> new PressurePlateBlock(BlockSetType.STONE,
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GRAY)
                .strength(4.5f, 3f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.STONE)
    )) ;

    /**
     * The 20 passed to ButtonBlock is how many game ticks the button stays pressed; at the normal
     * 20 ticks per second it pops out after one second.
     */
    public static final DeferredBlock<Block> CHONDRITE_BUTTON = BLOCKS.register("chondrite_button",
        registryName -> new ButtonBlock(BlockSetType.STONE, 20,
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GRAY)
                .strength(4.5f,3f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.STONE)
    )) ;

    /**
     * A plain Block that serves as the base state for two stair entries further down,
     * CHONDRITE_BRICK_STAIRS and MOSSY_CHONDRITE_BRICK_STAIRS, so it must stay declared above
     * both.
     */
    public static final DeferredBlock<Block> CHONDRITE_BRICKS = BLOCKS.register("chondrite_bricks",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    /**
     * Resolves CHONDRITE_BRICKS with get() while the block is being constructed; this works only
     * because that entry was queued earlier in this class.
     */
    public static final DeferredBlock<Block> CHONDRITE_BRICK_STAIRS = BLOCKS.register("chondrite_brick_stairs",
        registryName -> new StairBlock(CHONDRITE_BRICKS.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GRAY)
                .strength(4.5f, 3f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.STONE)
    ));

    /**
     * Repeats every property value of the bricks it matches, so a change to brick hardness or
     * sound has to be copied here by hand, because nothing links the two.
     */
    public static final DeferredBlock<Block> CHONDRITE_BRICK_SLAB = BLOCKS.register("chondrite_brick_slab",
        registryName -> new SlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    /**
     * WallBlock defines its own connection state properties; the properties passed in set only the
     * map colour, hardness, tool rule and sound.
     */
    public static final DeferredBlock<Block> CHONDRITE_BRICK_WALL = BLOCKS.register("chondrite_brick_wall",
        registryName -> new WallBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    /**
     * A plain Block with the same stone settings. No other entry in this class refers to it, so it
     * has no place in the construction order.
     */
    public static final DeferredBlock<Block> CHISELED_CHONDRITE_BRICKS = BLOCKS.register("chiseled_chondrite_bricks",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    /**
     * Uses the same stone values as the bricks: a light-grey map colour, 4.5 hardness and 3 blast
     * resistance.
     */
    public static final DeferredBlock<Block> CRACKED_CHONDRITE_BRICKS = BLOCKS.register("cracked_chondrite_bricks",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    /**
     * Another plain stone Block; like the other chondrite entries, the tool-required flag makes
     * its drops depend on using a suitable tool.
     */
    public static final DeferredBlock<Block> MOSSY_CHONDRITE_BRICKS = BLOCKS.register("mossy_chondrite_bricks",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    /**
     * Its base state comes from CHONDRITE_BRICKS.get(), which must already be built when this
     * factory runs; that entry is declared earlier, so the order holds.
     */
    public static final DeferredBlock<Block> MOSSY_CHONDRITE_BRICK_STAIRS = BLOCKS.register("mossy_chondrite_brick_stairs",
        registryName -> new StairBlock(CHONDRITE_BRICKS.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GRAY)
                .strength(4.5f, 3f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.STONE)
    ));

    /**
     * SlabBlock supplies its own slab-type and waterlogged properties, so nothing here needs a
     * base block; the remaining values match the other chondrite slabs.
     */
    public static final DeferredBlock<Block> MOSSY_CHONDRITE_BRICK_SLAB = BLOCKS.register("mossy_chondrite_brick_slab",
        registryName -> new SlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    /**
     * Like the brick wall, this needs no base block, so only the repeated property values tie it
     * to the rest of the chondrite family.
     */
    public static final DeferredBlock<Block> MOSSY_CHONDRITE_BRICK_WALL = BLOCKS.register("mossy_chondrite_brick_wall",
        registryName -> new WallBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    // Copper variants
    public static final DeferredBlock<Block> CHONDRITE_COPPER_ORE = BLOCKS.register("chondrite_copper_ore",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    // Iron variants
     public static final DeferredBlock<Block> CHONDRITE_IRON_ORE = BLOCKS.register("chondrite_iron_ore",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    // Diamond variants
    public static final DeferredBlock<Block> CHONDRITE_DIAMOND_ORE = BLOCKS.register("chondrite_diamond_ore",
        registryName -> new OreBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
    ));

    // Lefonti variants
    public static final DeferredBlock<Block> CHONDRITE_LEFONTI_ORE = BLOCKS.register("chondrite_lefonti_ore",
        registryName -> new LefontiBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
            .lightLevel((blockState -> blockState.getValue(LefontiBlock.ACTIVE) ? 6 : 0))
    ));

    /**
     * The two floats go straight to the cluster constructor and match the 7 and 10 that every
     * cluster entry in this class uses. The light function reads LefontiClusterBlock.ACTIVE, so
     * that class's states must include the property, or getValue throws. A state with ACTIVE true
     * emits 9 and any other state emits 0. noOcclusion lets neighbouring faces render around the
     * non-full shape, and because there is no requiresCorrectToolForDrops, the cluster's drops do
     * not hinge on the tool.
     */
    public static final DeferredBlock<Block> LEFONTI_CLUSTER = BLOCKS.register("lefonti_cluster",
        registryName -> new LefontiClusterBlock(
            7.0F,
            10.0F,
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GREEN)
                .strength(1.5F)
                .sound(SoundType.AMETHYST)
                .lightLevel((blockState -> blockState.getValue(LefontiClusterBlock.ACTIVE) ? 9 : 0))
                .noOcclusion()
    ));

    /**
     * Calling strength with a single argument sets both hardness and blast resistance to 1.5, far
     * softer than chondrite's 4.5 and 3. The light function is evaluated for each block state:
     * ACTIVE true yields 9 and false yields 0, so a state change that flips ACTIVE is what
     * switches the glow.
     */
    public static final DeferredBlock<Block> LEFONTI_BLOCK = BLOCKS.register("lefonti_block",
        registryName -> new LefontiBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(LefontiBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * Uses the same class and values as the plain block, so both share the ACTIVE-driven light of
     * 9. It is also the base for POLISHED_LEFONTI_STAIRS below.
     */
    public static final DeferredBlock<Block> POLISHED_LEFONTI_BLOCK = BLOCKS.register("polished_lefonti_block",
        registryName -> new LefontiBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(LefontiBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * Unlike the vanilla stairs above, LefontiStairBlock receives a supplier, so
     * POLISHED_LEFONTI_BLOCK.get() runs only when that class calls it, not while this factory
     * runs. The light reads LefontiStairBlock.ACTIVE, the stair's own property, since a state can
     * only be queried for properties its own block declares.
     */
    public static final DeferredBlock<Block> POLISHED_LEFONTI_STAIRS = BLOCKS.register("polished_lefonti_stairs",
        registryName -> new LefontiStairBlock(() -> POLISHED_LEFONTI_BLOCK.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GREEN)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
                .lightLevel((blockState -> blockState.getValue(LefontiStairBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * The slab's glow depends on LefontiSlabBlock.ACTIVE. Light is computed for every state
     * combination, but only ACTIVE changes the result, giving 9 or 0.
     */
    public static final DeferredBlock<Block> POLISHED_LEFONTI_SLAB = BLOCKS.register("polished_lefonti_slab",
        registryName -> new LefontiSlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(LefontiSlabBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * Serves as the base for LEFONTI_BRICK_STAIRS through a supplier. As a LefontiBlock, it
     * carries the same ACTIVE property and glow of 9.
     */
    public static final DeferredBlock<Block> LEFONTI_BRICKS = BLOCKS.register("lefonti_bricks",
        registryName -> new LefontiBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(LefontiBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * The supplier defers the LEFONTI_BRICKS lookup until LefontiStairBlock calls it; the stair's
     * light of 9 comes from its own class's ACTIVE property.
     */
    public static final DeferredBlock<Block> LEFONTI_BRICK_STAIRS = BLOCKS.register("lefonti_brick_stairs",
        registryName -> new LefontiStairBlock(() -> LEFONTI_BRICKS.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GREEN)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
                .lightLevel((blockState -> blockState.getValue(LefontiStairBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * A LefontiSlabBlock rather than a plain SlabBlock, so it joins the ACTIVE light scheme; the
     * oozed brick slab further down is a vanilla SlabBlock and has no such property.
     */
    public static final DeferredBlock<Block> LEFONTI_BRICK_SLAB = BLOCKS.register("lefonti_brick_slab",
        registryName -> new LefontiSlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(LefontiSlabBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * LefontiWallBlock.ACTIVE drives the light, 9 when active and 0 otherwise. The wall takes no
     * base block, so its place in the declaration order does not matter for construction.
     */
    public static final DeferredBlock<Block> LEFONTI_BRICK_WALL = BLOCKS.register("lefonti_brick_wall",
        registryName -> new LefontiWallBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(LefontiWallBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * Uses LefontiBlock like the other full Lefonti blocks, so it shares their ACTIVE property and
     * glow value of 9.
     */
    public static final DeferredBlock<Block> CHISELED_LEFONTI_BRICKS = BLOCKS.register("chiseled_lefonti_bricks",
        registryName -> new LefontiBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(LefontiBlock.ACTIVE) ? 9 : 0))
    ));

    // Oozed lefonti variants
    public static final DeferredBlock<Block> OOZED_LEFONTI_CLUSTER = BLOCKS.register("oozed_lefonti_cluster",
        registryName -> new AmethystClusterBlock(
            7.0F,
            10.0F,
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GREEN)
                .strength(1.5F)
                .sound(SoundType.AMETHYST)
                .noOcclusion()
    ));

    /**
     * Oozed blocks are plain Block instances with no lightLevel call, so they keep a light of 0
     * and have no ACTIVE property to query. A lightLevel that read ACTIVE here would throw,
     * because a plain Block's states do not declare that property.
     */
    public static final DeferredBlock<Block> OOZED_LEFONTI_BLOCK = BLOCKS.register("oozed_lefonti_block",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * The base state for OOZED_POLISHED_LEFONTI_STAIRS, which reads it directly with get(), so
     * this entry must stay above that stair.
     */
    public static final DeferredBlock<Block> OOZED_POLISHED_LEFONTI_BLOCK = BLOCKS.register("oozed_polished_lefonti_block",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * A vanilla StairBlock takes the state itself rather than a supplier, so
     * OOZED_POLISHED_LEFONTI_BLOCK.get() runs inside this factory and needs that block already
     * built; the earlier declaration ensures this.
     */
    public static final DeferredBlock<Block> OOZED_POLISHED_LEFONTI_STAIRS = BLOCKS.register("oozed_polished_lefonti_stairs",
        registryName -> new StairBlock(OOZED_POLISHED_LEFONTI_BLOCK.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GREEN)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
    ));

    /**
     * A plain SlabBlock with the Lefonti values: hardness and resistance of 1.5, amethyst sounds
     * and a light-green map colour, but no glow.
     */
    public static final DeferredBlock<Block> OOZED_POLISHED_LEFONTI_SLAB = BLOCKS.register("oozed_polished_lefonti_slab",
        registryName -> new SlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * The base for OOZED_LEFONTI_BRICK_STAIRS, with the same 1.5 strength and amethyst sound as
     * the other oozed entries.
     */
    public static final DeferredBlock<Block> OOZED_LEFONTI_BRICKS = BLOCKS.register("oozed_lefonti_bricks",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * Calls get() on OOZED_LEFONTI_BRICKS directly during construction, so swapping the order of
     * these two fields would break block creation.
     */
    public static final DeferredBlock<Block> OOZED_LEFONTI_BRICK_STAIRS = BLOCKS.register("oozed_lefonti_brick_stairs",
        registryName -> new StairBlock(OOZED_LEFONTI_BRICKS.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_LIGHT_GREEN)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
    ));

    /**
     * Differs from LEFONTI_BRICK_SLAB only in using a vanilla class and having no lightLevel, so
     * it never glows.
     */
    public static final DeferredBlock<Block> OOZED_LEFONTI_BRICK_SLAB = BLOCKS.register("oozed_lefonti_brick_slab",
        registryName -> new SlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * A vanilla WallBlock, so unlike LEFONTI_BRICK_WALL it has no ACTIVE state and no glow.
     */
    public static final DeferredBlock<Block> OOZED_LEFONTI_BRICK_WALL = BLOCKS.register("oozed_lefonti_brick_wall",
        registryName -> new WallBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * The last oozed Lefonti entry; like the rest of its group, it requires the correct tool for
     * drops.
     */
    public static final DeferredBlock<Block> OOZED_CHISELED_LEFONTI_BRICKS = BLOCKS.register("oozed_chiseled_lefonti_bricks",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    // Corrupted variants
    public static final DeferredBlock<Block> CHONDRITE_CORRUPTED_LEFONTI_ORE = BLOCKS.register("chondrite_corrupted_lefonti_ore",
        registryName -> new CorruptedLefontiBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
            .lightLevel((blockState -> blockState.getValue(CorruptedLefontiBlock.ACTIVE) ? 1 : 0))
    ));

    /**
     * Uses the same 7 and 10 size arguments as the other clusters, but with a black map colour and
     * a dimmer glow. CorruptedLefontiClusterBlock.ACTIVE true gives 3 and false gives 0, against 9
     * for the Lefonti cluster.
     */
    public static final DeferredBlock<Block> CORRUPTED_LEFONTI_CLUSTER = BLOCKS.register("corrupted_lefonti_cluster",
        registryName -> new CorruptedLefontiClusterBlock(
            7.0F,
            10.0F,
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_BLACK)
                .strength(1.5F)
                .sound(SoundType.AMETHYST)
                .lightLevel((blockState -> blockState.getValue(CorruptedLefontiClusterBlock.ACTIVE) ? 3 : 0))
                .noOcclusion()
    ));

    /**
     * Corrupted full blocks glow at 3 when ACTIVE, a third of the Lefonti value. The map colour
     * changes to black while the hardness stays at 1.5.
     */
    public static final DeferredBlock<Block> CORRUPTED_LEFONTI_BLOCK = BLOCKS.register("corrupted_lefonti_block",
        registryName -> new CorruptedLefontiBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(CorruptedLefontiBlock.ACTIVE) ? 3 : 0))
    ));

    /**
     * Has the same settings as CORRUPTED_LEFONTI_BLOCK and is the base reached through the
     * supplier in POLISHED_CORRUPTED_LEFONTI_STAIRS.
     */
    public static final DeferredBlock<Block> POLISHED_CORRUPTED_LEFONTI_BLOCK = BLOCKS.register("polished_corrupted_lefonti_block",
        registryName -> new CorruptedLefontiBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(CorruptedLefontiBlock.ACTIVE) ? 3 : 0))
    ));

    /**
     * Passes a supplier of the polished corrupted state, so the lookup waits until
     * CorruptedLefontiStairBlock calls it. The light is read from that stair class's own ACTIVE
     * property.
     */
    public static final DeferredBlock<Block> POLISHED_CORRUPTED_LEFONTI_STAIRS = BLOCKS.register("polished_corrupted_lefonti_stairs",
        registryName -> new CorruptedLefontiStairBlock(() -> POLISHED_CORRUPTED_LEFONTI_BLOCK.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_BLACK)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
                .lightLevel((blockState -> blockState.getValue(CorruptedLefontiStairBlock.ACTIVE) ? 3 : 0))
    ));

    /**
     * The corrupted slab's glow is 3 with ACTIVE set and 0 without, read from
     * CorruptedLefontiSlabBlock.ACTIVE.
     */
    public static final DeferredBlock<Block> POLISHED_CORRUPTED_LEFONTI_SLAB = BLOCKS.register("polished_corrupted_lefonti_slab",
        registryName -> new CorruptedLefontiSlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(CorruptedLefontiSlabBlock.ACTIVE) ? 3 : 0))
    ));

    /**
     * The base for CORRUPTED_LEFONTI_BRICK_STAIRS; as a CorruptedLefontiBlock, it follows the same
     * 3-or-0 light rule.
     */
    public static final DeferredBlock<Block> CORRUPTED_LEFONTI_BRICKS = BLOCKS.register("corrupted_lefonti_bricks",
        registryName -> new CorruptedLefontiBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(CorruptedLefontiBlock.ACTIVE) ? 3 : 0))
    ));

    /**
     * Supplier-based like the other corrupted stairs. Its light function names
     * CorruptedLefontiStairBlock.ACTIVE, which has to be a property on that class's states.
     */
    public static final DeferredBlock<Block> CORRUPTED_LEFONTI_BRICK_STAIRS = BLOCKS.register("corrupted_lefonti_brick_stairs",
        registryName -> new CorruptedLefontiStairBlock(() -> CORRUPTED_LEFONTI_BRICKS.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_BLACK)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
                .lightLevel((blockState -> blockState.getValue(CorruptedLefontiStairBlock.ACTIVE) ? 3 : 0))
    ));

    /**
     * A corrupted brick slab with 1.5 hardness and resistance, a black map colour and a light of 3
     * while active.
     */
    public static final DeferredBlock<Block> CORRUPTED_LEFONTI_BRICK_SLAB = BLOCKS.register("corrupted_lefonti_brick_slab",
        registryName -> new CorruptedLefontiSlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(CorruptedLefontiSlabBlock.ACTIVE) ? 3 : 0))
    ));

    /**
     * Glows at 3 through CorruptedLefontiWallBlock.ACTIVE and needs no base block, so its place in
     * the order is free.
     */
    public static final DeferredBlock<Block> CORRUPTED_LEFONTI_BRICK_WALL = BLOCKS.register("corrupted_lefonti_brick_wall",
        registryName -> new CorruptedLefontiWallBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(CorruptedLefontiWallBlock.ACTIVE) ? 3 : 0))
    ));

    /**
     * The one corrupted full block whose active light is 9 rather than 3; with ACTIVE false, it
     * still gives 0.
     */
    public static final DeferredBlock<Block> CHISELED_CORRUPTED_LEFONTI_BRICKS = BLOCKS.register("chiseled_corrupted_lefonti_bricks",
        registryName -> new CorruptedLefontiBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(CorruptedLefontiBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * A vanilla AmethystClusterBlock with no ACTIVE property and no lightLevel, so it gives no
     * light. Like the other clusters, it neither occludes its neighbours nor demands the correct
     * tool.
     */
    public static final DeferredBlock<Block> OOZED_CORRUPTED_LEFONTI_CLUSTER = BLOCKS.register("oozed_corrupted_lefonti_cluster",
        registryName -> new AmethystClusterBlock(
            7.0F,
            10.0F,
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_BLACK)
                .strength(1.5F)
                .sound(SoundType.AMETHYST)
                .noOcclusion()
    ));

    /**
     * Oozed corrupted blocks are plain Block instances with a black map colour and no light.
     */
    public static final DeferredBlock<Block> OOZED_CORRUPTED_LEFONTI_BLOCK = BLOCKS.register("oozed_corrupted_lefonti_block",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * The base state for OOZED_POLISHED_CORRUPTED_LEFONTI_STAIRS, which reads it with a direct
     * get().
     */
    public static final DeferredBlock<Block> OOZED_POLISHED_CORRUPTED_LEFONTI_BLOCK = BLOCKS.register("oozed_polished_corrupted_lefonti_block",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * Builds the stair from OOZED_POLISHED_CORRUPTED_LEFONTI_BLOCK's default state inside the
     * factory, so it relies on that entry being registered first.
     */
    public static final DeferredBlock<Block> OOZED_POLISHED_CORRUPTED_LEFONTI_STAIRS = BLOCKS.register("oozed_polished_corrupted_lefonti_stairs",
        registryName -> new StairBlock(OOZED_POLISHED_CORRUPTED_LEFONTI_BLOCK.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_BLACK)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
    ));

    /**
     * A plain slab with no light; its values match the oozed corrupted full block.
     */
    public static final DeferredBlock<Block> OOZED_POLISHED_CORRUPTED_LEFONTI_SLAB = BLOCKS.register("oozed_polished_corrupted_lefonti_slab",
        registryName -> new SlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * The base for OOZED_CORRUPTED_LEFONTI_BRICK_STAIRS, which calls get() on it directly.
     */
    public static final DeferredBlock<Block> OOZED_CORRUPTED_LEFONTI_BRICKS = BLOCKS.register("oozed_corrupted_lefonti_bricks",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * Uses a direct state lookup, so it depends on OOZED_CORRUPTED_LEFONTI_BRICKS being declared
     * above it.
     */
    public static final DeferredBlock<Block> OOZED_CORRUPTED_LEFONTI_BRICK_STAIRS = BLOCKS.register("oozed_corrupted_lefonti_brick_stairs",
        registryName -> new StairBlock(OOZED_CORRUPTED_LEFONTI_BRICKS.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_BLACK)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
    ));

    /**
     * Black, unlit and of 1.5 strength; it requires the correct tool, like every non-cluster oozed
     * block in this class.
     */
    public static final DeferredBlock<Block> OOZED_CORRUPTED_LEFONTI_BRICK_SLAB = BLOCKS.register("oozed_corrupted_lefonti_brick_slab",
        registryName -> new SlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * A vanilla WallBlock with the oozed corrupted values and no ACTIVE property.
     */
    public static final DeferredBlock<Block> OOZED_CORRUPTED_LEFONTI_BRICK_WALL = BLOCKS.register("oozed_corrupted_lefonti_brick_wall",
        registryName -> new WallBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * Closes the corrupted group; like every oozed entry here, it has no lightLevel.
     */
    public static final DeferredBlock<Block> OOZED_CHISELED_CORRUPTED_LEFONTI_BRICKS = BLOCKS.register("oozed_chiseled_corrupted_lefonti_bricks",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_BLACK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    // Fusite variants
    public static final DeferredBlock<Block> CHONDRITE_FUSITE_ORE = BLOCKS.register("chondrite_fusite_ore",
        registryName -> new FusiteBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(4.5f, 3f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.STONE)
            .lightLevel((blockState -> blockState.getValue(FusiteBlock.ACTIVE) ? 6 : 0))
    ));

    /**
     * Has a pink map colour, the same 7 and 10 size arguments, and a light of 9 when
     * FusiteClusterBlock.ACTIVE is true and 0 otherwise. It uses noOcclusion and has no tool
     * requirement, like the Lefonti cluster.
     */
    public static final DeferredBlock<Block> FUSITE_CLUSTER = BLOCKS.register("fusite_cluster",
        registryName -> new FusiteClusterBlock(
            7.0F,
            10.0F,
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_PINK)
                .strength(1.5F)
                .sound(SoundType.AMETHYST)
                .lightLevel((blockState -> blockState.getValue(FusiteClusterBlock.ACTIVE) ? 9 : 0))
                .noOcclusion()
    ));

    /**
     * A FusiteBlock with 1.5 strength. ACTIVE true gives 9 here, while the chondrite fusite ore
     * above gives 6 for the same property.
     */
    public static final DeferredBlock<Block> FUSITE_BLOCK = BLOCKS.register("fusite_block",
        registryName -> new FusiteBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(FusiteBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * The base for POLISHED_FUSITE_STAIRS, reached through that stair's supplier.
     */
    public static final DeferredBlock<Block> POLISHED_FUSITE_BLOCK = BLOCKS.register("polished_fusite_block",
        registryName -> new FusiteBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(FusiteBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * The supplier defers POLISHED_FUSITE_BLOCK.get() to FusiteStairBlock; the glow of 9 reads
     * FusiteStairBlock.ACTIVE.
     */
    public static final DeferredBlock<Block> POLISHED_FUSITE_STAIRS = BLOCKS.register("polished_fusite_stairs",
        registryName -> new FusiteStairBlock(() -> POLISHED_FUSITE_BLOCK.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_PINK)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
                .lightLevel((blockState -> blockState.getValue(FusiteStairBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * A fusite slab lit at 9 by FusiteSlabBlock.ACTIVE and at 0 otherwise.
     */
    public static final DeferredBlock<Block> POLISHED_FUSITE_SLAB = BLOCKS.register("polished_fusite_slab",
        registryName -> new FusiteSlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(FusiteSlabBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * Fusite bricks, used as the base for FUSITE_BRICK_STAIRS.
     */
    public static final DeferredBlock<Block> FUSITE_BRICKS = BLOCKS.register("fusite_bricks",
        registryName -> new FusiteBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(FusiteBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * Takes a supplier of the FUSITE_BRICKS state, so this stair's factory does not call get()
     * itself.
     */
    public static final DeferredBlock<Block> FUSITE_BRICK_STAIRS = BLOCKS.register("fusite_brick_stairs",
        registryName -> new FusiteStairBlock(() -> FUSITE_BRICKS.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_PINK)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
                .lightLevel((blockState -> blockState.getValue(FusiteStairBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * A slab with the same ACTIVE-driven glow of 9 as the other fusite pieces.
     */
    public static final DeferredBlock<Block> FUSITE_BRICK_SLAB = BLOCKS.register("fusite_brick_slab",
        registryName -> new FusiteSlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(FusiteSlabBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * FusiteWallBlock.ACTIVE decides between a light of 9 and 0; the wall needs no base block.
     */
    public static final DeferredBlock<Block> FUSITE_BRICK_WALL = BLOCKS.register("fusite_brick_wall",
        registryName -> new FusiteWallBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(FusiteWallBlock.ACTIVE) ? 9 : 0))
    ));

    /**
     * Shares FusiteBlock's ACTIVE property and glow value with the other full fusite blocks.
     */
    public static final DeferredBlock<Block> CHISELED_FUSITE_BRICKS = BLOCKS.register("chiseled_fusite_bricks",
        registryName -> new FusiteBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
            .lightLevel((blockState -> blockState.getValue(FusiteBlock.ACTIVE) ? 9 : 0))
    ));

    // Oozed fusite variants
    public static final DeferredBlock<Block> OOZED_FUSITE_CLUSTER = BLOCKS.register("oozed_fusite_cluster",
        registryName -> new AmethystClusterBlock(
            7.0F,
            10.0F,
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_PINK)
                .strength(1.5F)
                .sound(SoundType.AMETHYST)
                .noOcclusion()
    ));

    /**
     * The oozed fusite pieces switch to vanilla classes, which drops the ACTIVE property and the
     * glow while keeping the pink colour and 1.5 strength.
     */
    public static final DeferredBlock<Block> OOZED_FUSITE_BLOCK = BLOCKS.register("oozed_fusite_block",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * The base for OOZED_POLISHED_FUSITE_STAIRS, which reads it with a direct get().
     */
    public static final DeferredBlock<Block> OOZED_POLISHED_FUSITE_BLOCK = BLOCKS.register("oozed_polished_fusite_block",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * Calls OOZED_POLISHED_FUSITE_BLOCK.get() during construction, so that entry must be declared
     * first.
     */
    public static final DeferredBlock<Block> OOZED_POLISHED_FUSITE_STAIRS = BLOCKS.register("oozed_polished_fusite_stairs",
        registryName -> new StairBlock(OOZED_POLISHED_FUSITE_BLOCK.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_PINK)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
    ));

    /**
     * An unlit slab with the oozed fusite values.
     */
    public static final DeferredBlock<Block> OOZED_POLISHED_FUSITE_SLAB = BLOCKS.register("oozed_polished_fusite_slab",
        registryName -> new SlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * The base for OOZED_FUSITE_BRICK_STAIRS.
     */
    public static final DeferredBlock<Block> OOZED_FUSITE_BRICKS = BLOCKS.register("oozed_fusite_bricks",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * Needs OOZED_FUSITE_BRICKS to be built before this factory runs, which its earlier
     * declaration ensures.
     */
    public static final DeferredBlock<Block> OOZED_FUSITE_BRICK_STAIRS = BLOCKS.register("oozed_fusite_brick_stairs",
        registryName -> new StairBlock(OOZED_FUSITE_BRICKS.get().defaultBlockState(),
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .mapColor(MapColor.COLOR_PINK)
                .strength(1.5f)
                .requiresCorrectToolForDrops()
                .sound(SoundType.AMETHYST)
    ));

    /**
     * An unlit oozed fusite slab that needs no base block.
     */
    public static final DeferredBlock<Block> OOZED_FUSITE_BRICK_SLAB = BLOCKS.register("oozed_fusite_brick_slab",
        registryName -> new SlabBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * A vanilla WallBlock with the oozed fusite values and no ACTIVE state.
     */
    public static final DeferredBlock<Block> OOZED_FUSITE_BRICK_WALL = BLOCKS.register("oozed_fusite_brick_wall",
        registryName -> new WallBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * The last oozed fusite entry, a plain Block with no light.
     */
    public static final DeferredBlock<Block> OOZED_CHISELED_FUSITE_BRICKS = BLOCKS.register("oozed_chiseled_fusite_bricks",
        registryName -> new Block(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.AMETHYST)
    ));

    /**
     * Should be called during mod construction with the mod event bus. Until the bus fires the
     * block registry event, none of the factories above run, and calling get() on any entry before
     * then fails.
     */
    public static void register(IEventBus eventBus) {
        // Attaches the register's listener to the bus; the blocks are then created in the order
        // their fields were declared, which is what the direct get() calls in the stair factories
        // rely on.
        BLOCKS.register(eventBus);
    }
}
