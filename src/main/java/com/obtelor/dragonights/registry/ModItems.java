/*
 * Declares every item of the mod as a static DeferredItem holder queued on one DeferredRegister.
 * It covers block items for each building and ore block, then for each of lefonti, corrupted
 * lefonti and fusite a shard, a brick, five tools and four armour pieces, then the steel and pearl
 * ooze items. The field initialisers only queue factories, and no Item object exists until
 * register attaches ITEMS to the mod event bus and the item registry event runs them. The first
 * use of the class, normally that register call, runs every initialiser in textual order, so all
 * entries are queued before the register is attached. Other code reaches the items through these
 * holders, which resolve only after the registry event.
 */
package com.obtelor.dragonights.registry;

import com.obtelor.dragonights.items.CorruptedLefontiAxeItem;
import com.obtelor.dragonights.items.CorruptedLefontiHoeItem;
import com.obtelor.dragonights.items.CorruptedLefontiShovelItem;
import com.obtelor.dragonights.items.CorruptedLefontiToolItem;
import com.obtelor.dragonights.items.FusiteAxeItem;
import com.obtelor.dragonights.items.FusiteHoeItem;
import com.obtelor.dragonights.items.FusiteShovelItem;
import com.obtelor.dragonights.items.FusiteToolItem;
import com.obtelor.dragonights.items.LefontiAxeItem;
import com.obtelor.dragonights.items.LefontiHoeItem;
import com.obtelor.dragonights.items.LefontiShovelItem;
import com.obtelor.dragonights.items.LefontiToolItem;
import com.obtelor.dragonights.items.PearlOozeItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Has only static holders and one static method and is never instantiated. Each field is final, so
 * each holder is fixed once class initialisation ends.
 */
public class ModItems {
    /**
     * This must stay the first field. The initialisers below call ITEMS during static
     * initialisation, in textual order, so declaring it after them would not compile (an illegal
     * forward reference). The "dragonights" namespace here must match the mod id and the namespace
     * used in the trim material keys further down.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("dragonights");

    // Chondrite items
    public static final DeferredItem<BlockItem> CHONDRITE = ITEMS.registerSimpleBlockItem("chondrite", ModBlocks.CHONDRITE, new Item.Properties());
    /**
     * Each registerSimpleBlockItem entry builds a plain BlockItem for the ModBlocks holder, under
     * the path given here, so using the item places that block. The block is read through the
     * holder only when the item is built, and blocks are registered before items.
     */
    public static final DeferredItem<BlockItem> CHONDRITE_STAIRS = ITEMS.registerSimpleBlockItem("chondrite_stairs", ModBlocks.CHONDRITE_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> CHONDRITE_SLAB = ITEMS.registerSimpleBlockItem("chondrite_slab", ModBlocks.CHONDRITE_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> CHONDRITE_PRESSURE_PLATE = ITEMS.registerSimpleBlockItem("chondrite_pressure_plate", ModBlocks.CHONDRITE_PRESSURE_PLATE, new Item.Properties());
    /**
     * Paths must be unique within ITEMS. A repeated path is rejected by the register while this
     * class initialises, which aborts loading of every item below it.
     */
    public static final DeferredItem<BlockItem> CHONDRITE_BUTTON = ITEMS.registerSimpleBlockItem("chondrite_button", ModBlocks.CHONDRITE_BUTTON, new Item.Properties());
    //Chondrite decor
    public static final DeferredItem<BlockItem> CHONDRITE_BRICKS = ITEMS.registerSimpleBlockItem("chondrite_bricks", ModBlocks.CHONDRITE_BRICKS, new Item.Properties());
    /**
     * The path string and the ModBlocks field are paired by hand and nothing checks that they
     * match. Keep the item path identical to the block's own path so that both share one id.
     */
    public static final DeferredItem<BlockItem> CHONDRITE_BRICK_STAIRS = ITEMS.registerSimpleBlockItem("chondrite_brick_stairs", ModBlocks.CHONDRITE_BRICK_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> CHONDRITE_BRICK_SLAB = ITEMS.registerSimpleBlockItem("chondrite_brick_slab", ModBlocks.CHONDRITE_BRICK_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> CHONDRITE_BRICK_WALL = ITEMS.registerSimpleBlockItem("chondrite_brick_wall", ModBlocks.CHONDRITE_BRICK_WALL, new Item.Properties());
    public static final DeferredItem<BlockItem> CHISELED_CHONDRITE_BRICKS = ITEMS.registerSimpleBlockItem("chiseled_chondrite_bricks", ModBlocks.CHISELED_CHONDRITE_BRICKS, new Item.Properties());
    public static final DeferredItem<BlockItem> CRACKED_CHONDRITE_BRICKS = ITEMS.registerSimpleBlockItem("cracked_chondrite_bricks", ModBlocks.CRACKED_CHONDRITE_BRICKS, new Item.Properties());
    /**
     * The mossy brick set repeats the plain brick set of block, stairs, slab and wall, but without
     * a chiseled or cracked form.
     */
    public static final DeferredItem<BlockItem> MOSSY_CHONDRITE_BRICKS = ITEMS.registerSimpleBlockItem("mossy_chondrite_bricks", ModBlocks.MOSSY_CHONDRITE_BRICKS, new Item.Properties());
    public static final DeferredItem<BlockItem> MOSSY_CHONDRITE_BRICK_STAIRS = ITEMS.registerSimpleBlockItem("mossy_chondrite_brick_stairs", ModBlocks.MOSSY_CHONDRITE_BRICK_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> MOSSY_CHONDRITE_BRICK_SLAB = ITEMS.registerSimpleBlockItem("mossy_chondrite_brick_slab", ModBlocks.MOSSY_CHONDRITE_BRICK_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> MOSSY_CHONDRITE_BRICK_WALL = ITEMS.registerSimpleBlockItem("mossy_chondrite_brick_wall", ModBlocks.MOSSY_CHONDRITE_BRICK_WALL, new Item.Properties());

    // Chondrite ores
    // Vanilla
    public static final DeferredItem<BlockItem> CHONDRITE_COPPER_ORE = ITEMS.registerSimpleBlockItem("chondrite_copper_ore", ModBlocks.CHONDRITE_COPPER_ORE, new Item.Properties());
    /**
     * Ore block items follow the same one-line pattern. A new ore also needs its ModBlocks field,
     * because the holder is referenced directly and the line won't compile without it.
     */
    public static final DeferredItem<BlockItem> CHONDRITE_IRON_ORE = ITEMS.registerSimpleBlockItem("chondrite_iron_ore", ModBlocks.CHONDRITE_IRON_ORE, new Item.Properties());
    public static final DeferredItem<BlockItem> CHONDRITE_DIAMOND_ORE = ITEMS.registerSimpleBlockItem("chondrite_diamond_ore", ModBlocks.CHONDRITE_DIAMOND_ORE, new Item.Properties());
    // Lefonti
    public static final DeferredItem<BlockItem> CHONDRITE_LEFONTI_ORE = ITEMS.registerSimpleBlockItem("chondrite_lefonti_ore", ModBlocks.CHONDRITE_LEFONTI_ORE, new Item.Properties());
    /**
     * The cluster and storage block of each material come straight after its ore, and the decor
     * variants follow.
     */
    public static final DeferredItem<BlockItem> LEFONTI_CLUSTER = ITEMS.registerSimpleBlockItem("lefonti_cluster", ModBlocks.LEFONTI_CLUSTER, new Item.Properties());
    public static final DeferredItem<BlockItem> LEFONTI_BLOCK = ITEMS.registerSimpleBlockItem("lefonti_block", ModBlocks.LEFONTI_BLOCK, new Item.Properties());
    //Lefonti decor
    public static final DeferredItem<BlockItem> POLISHED_LEFONTI_BLOCK = ITEMS.registerSimpleBlockItem("polished_lefonti_block", ModBlocks.POLISHED_LEFONTI_BLOCK, new Item.Properties());
    /**
     * The polished set has no wall item, unlike the brick set below it.
     */
    public static final DeferredItem<BlockItem> POLISHED_LEFONTI_STAIRS = ITEMS.registerSimpleBlockItem("polished_lefonti_stairs", ModBlocks.POLISHED_LEFONTI_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> POLISHED_LEFONTI_SLAB = ITEMS.registerSimpleBlockItem("polished_lefonti_slab", ModBlocks.POLISHED_LEFONTI_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> LEFONTI_BRICKS = ITEMS.registerSimpleBlockItem("lefonti_bricks", ModBlocks.LEFONTI_BRICKS, new Item.Properties());
    public static final DeferredItem<BlockItem> LEFONTI_BRICK_STAIRS = ITEMS.registerSimpleBlockItem("lefonti_brick_stairs", ModBlocks.LEFONTI_BRICK_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> LEFONTI_BRICK_SLAB = ITEMS.registerSimpleBlockItem("lefonti_brick_slab", ModBlocks.LEFONTI_BRICK_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> LEFONTI_BRICK_WALL = ITEMS.registerSimpleBlockItem("lefonti_brick_wall", ModBlocks.LEFONTI_BRICK_WALL, new Item.Properties());
    public static final DeferredItem<BlockItem> CHISELED_LEFONTI_BRICKS = ITEMS.registerSimpleBlockItem("chiseled_lefonti_bricks", ModBlocks.CHISELED_LEFONTI_BRICKS, new Item.Properties());

    /**
     * The oozed set mirrors the plain lefonti set one for one with an "oozed_" prefix. In the
     * paths the prefix goes before "polished" and "chiseled", as in the field names, and new oozed
     * variants should keep that placement.
     */
    public static final DeferredItem<BlockItem> OOZED_LEFONTI_CLUSTER = ITEMS.registerSimpleBlockItem("oozed_lefonti_cluster", ModBlocks.OOZED_LEFONTI_CLUSTER, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_LEFONTI_BLOCK = ITEMS.registerSimpleBlockItem("oozed_lefonti_block", ModBlocks.OOZED_LEFONTI_BLOCK, new Item.Properties());
    //Oozed Lefonti decor
    public static final DeferredItem<BlockItem> OOZED_POLISHED_LEFONTI_BLOCK = ITEMS.registerSimpleBlockItem("oozed_polished_lefonti_block", ModBlocks.OOZED_POLISHED_LEFONTI_BLOCK, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_POLISHED_LEFONTI_STAIRS = ITEMS.registerSimpleBlockItem("oozed_polished_lefonti_stairs", ModBlocks.OOZED_POLISHED_LEFONTI_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_POLISHED_LEFONTI_SLAB = ITEMS.registerSimpleBlockItem("oozed_polished_lefonti_slab", ModBlocks.OOZED_POLISHED_LEFONTI_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_LEFONTI_BRICKS = ITEMS.registerSimpleBlockItem("oozed_lefonti_bricks", ModBlocks.OOZED_LEFONTI_BRICKS, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_LEFONTI_BRICK_STAIRS = ITEMS.registerSimpleBlockItem("oozed_lefonti_brick_stairs", ModBlocks.OOZED_LEFONTI_BRICK_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_LEFONTI_BRICK_SLAB = ITEMS.registerSimpleBlockItem("oozed_lefonti_brick_slab", ModBlocks.OOZED_LEFONTI_BRICK_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_LEFONTI_BRICK_WALL = ITEMS.registerSimpleBlockItem("oozed_lefonti_brick_wall", ModBlocks.OOZED_LEFONTI_BRICK_WALL, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_CHISELED_LEFONTI_BRICKS = ITEMS.registerSimpleBlockItem("oozed_chiseled_lefonti_bricks", ModBlocks.OOZED_CHISELED_LEFONTI_BRICKS, new Item.Properties());

    // Corrupted Lefonti
    public static final DeferredItem<BlockItem> CHONDRITE_CORRUPTED_LEFONTI_ORE = ITEMS.registerSimpleBlockItem("chondrite_corrupted_lefonti_ore", ModBlocks.CHONDRITE_CORRUPTED_LEFONTI_ORE, new Item.Properties());
    /**
     * The corrupted lefonti blocks repeat the lefonti layout of ore, cluster, block, polished set,
     * brick set and chiseled bricks. The word "corrupted" is placed after "polished" and
     * "chiseled" in the paths.
     */
    public static final DeferredItem<BlockItem> CORRUPTED_LEFONTI_CLUSTER = ITEMS.registerSimpleBlockItem("corrupted_lefonti_cluster", ModBlocks.CORRUPTED_LEFONTI_CLUSTER, new Item.Properties());
    public static final DeferredItem<BlockItem> CORRUPTED_LEFONTI_BLOCK = ITEMS.registerSimpleBlockItem("corrupted_lefonti_block", ModBlocks.CORRUPTED_LEFONTI_BLOCK, new Item.Properties());
    //Corrupted Lefonti decor
    public static final DeferredItem<BlockItem> POLISHED_CORRUPTED_LEFONTI_BLOCK = ITEMS.registerSimpleBlockItem("polished_corrupted_lefonti_block", ModBlocks.POLISHED_CORRUPTED_LEFONTI_BLOCK, new Item.Properties());
    public static final DeferredItem<BlockItem> POLISHED_CORRUPTED_LEFONTI_STAIRS = ITEMS.registerSimpleBlockItem("polished_corrupted_lefonti_stairs", ModBlocks.POLISHED_CORRUPTED_LEFONTI_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> POLISHED_CORRUPTED_LEFONTI_SLAB = ITEMS.registerSimpleBlockItem("polished_corrupted_lefonti_slab", ModBlocks.POLISHED_CORRUPTED_LEFONTI_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> CORRUPTED_LEFONTI_BRICKS = ITEMS.registerSimpleBlockItem("corrupted_lefonti_bricks", ModBlocks.CORRUPTED_LEFONTI_BRICKS, new Item.Properties());
    public static final DeferredItem<BlockItem> CORRUPTED_LEFONTI_BRICK_STAIRS = ITEMS.registerSimpleBlockItem("corrupted_lefonti_brick_stairs", ModBlocks.CORRUPTED_LEFONTI_BRICK_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> CORRUPTED_LEFONTI_BRICK_SLAB = ITEMS.registerSimpleBlockItem("corrupted_lefonti_brick_slab", ModBlocks.CORRUPTED_LEFONTI_BRICK_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> CORRUPTED_LEFONTI_BRICK_WALL = ITEMS.registerSimpleBlockItem("corrupted_lefonti_brick_wall", ModBlocks.CORRUPTED_LEFONTI_BRICK_WALL, new Item.Properties());
    public static final DeferredItem<BlockItem> CHISELED_CORRUPTED_LEFONTI_BRICKS = ITEMS.registerSimpleBlockItem("chiseled_corrupted_lefonti_bricks", ModBlocks.CHISELED_CORRUPTED_LEFONTI_BRICKS, new Item.Properties());

    /**
     * The oozed corrupted variants combine both prefixes in the order oozed, then polished or
     * chiseled, then corrupted, matching the field names.
     */
    public static final DeferredItem<BlockItem> OOZED_CORRUPTED_LEFONTI_CLUSTER = ITEMS.registerSimpleBlockItem("oozed_corrupted_lefonti_cluster", ModBlocks.OOZED_CORRUPTED_LEFONTI_CLUSTER, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_CORRUPTED_LEFONTI_BLOCK = ITEMS.registerSimpleBlockItem("oozed_corrupted_lefonti_block", ModBlocks.OOZED_CORRUPTED_LEFONTI_BLOCK, new Item.Properties());
    //Oozed Corrupted Lefonti decor
    public static final DeferredItem<BlockItem> OOZED_POLISHED_CORRUPTED_LEFONTI_BLOCK = ITEMS.registerSimpleBlockItem("oozed_polished_corrupted_lefonti_block", ModBlocks.OOZED_POLISHED_CORRUPTED_LEFONTI_BLOCK, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_POLISHED_CORRUPTED_LEFONTI_STAIRS = ITEMS.registerSimpleBlockItem("oozed_polished_corrupted_lefonti_stairs", ModBlocks.OOZED_POLISHED_CORRUPTED_LEFONTI_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_POLISHED_CORRUPTED_LEFONTI_SLAB = ITEMS.registerSimpleBlockItem("oozed_polished_corrupted_lefonti_slab", ModBlocks.OOZED_POLISHED_CORRUPTED_LEFONTI_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_CORRUPTED_LEFONTI_BRICKS = ITEMS.registerSimpleBlockItem("oozed_corrupted_lefonti_bricks", ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICKS, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_CORRUPTED_LEFONTI_BRICK_STAIRS = ITEMS.registerSimpleBlockItem("oozed_corrupted_lefonti_brick_stairs", ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICK_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_CORRUPTED_LEFONTI_BRICK_SLAB = ITEMS.registerSimpleBlockItem("oozed_corrupted_lefonti_brick_slab", ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICK_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_CORRUPTED_LEFONTI_BRICK_WALL = ITEMS.registerSimpleBlockItem("oozed_corrupted_lefonti_brick_wall", ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICK_WALL, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_CHISELED_CORRUPTED_LEFONTI_BRICKS = ITEMS.registerSimpleBlockItem("oozed_chiseled_corrupted_lefonti_bricks", ModBlocks.OOZED_CHISELED_CORRUPTED_LEFONTI_BRICKS, new Item.Properties());

    // Fusite
    public static final DeferredItem<BlockItem> CHONDRITE_FUSITE_ORE = ITEMS.registerSimpleBlockItem("chondrite_fusite_ore", ModBlocks.CHONDRITE_FUSITE_ORE, new Item.Properties());
    /**
     * The fusite blocks repeat the same layout. The only difference from the lefonti lines is the
     * material word, so a new material can be added by copying one block of lines and renaming it.
     */
    public static final DeferredItem<BlockItem> FUSITE_CLUSTER = ITEMS.registerSimpleBlockItem("fusite_cluster", ModBlocks.FUSITE_CLUSTER, new Item.Properties());
    public static final DeferredItem<BlockItem> FUSITE_BLOCK = ITEMS.registerSimpleBlockItem("fusite_block", ModBlocks.FUSITE_BLOCK, new Item.Properties());
    //Fusite decor
    public static final DeferredItem<BlockItem> POLISHED_FUSITE_BLOCK = ITEMS.registerSimpleBlockItem("polished_fusite_block", ModBlocks.POLISHED_FUSITE_BLOCK, new Item.Properties());
    public static final DeferredItem<BlockItem> POLISHED_FUSITE_STAIRS = ITEMS.registerSimpleBlockItem("polished_fusite_stairs", ModBlocks.POLISHED_FUSITE_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> POLISHED_FUSITE_SLAB = ITEMS.registerSimpleBlockItem("polished_fusite_slab", ModBlocks.POLISHED_FUSITE_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> FUSITE_BRICKS = ITEMS.registerSimpleBlockItem("fusite_bricks", ModBlocks.FUSITE_BRICKS, new Item.Properties());
    public static final DeferredItem<BlockItem> FUSITE_BRICK_STAIRS = ITEMS.registerSimpleBlockItem("fusite_brick_stairs", ModBlocks.FUSITE_BRICK_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> FUSITE_BRICK_SLAB = ITEMS.registerSimpleBlockItem("fusite_brick_slab", ModBlocks.FUSITE_BRICK_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> FUSITE_BRICK_WALL = ITEMS.registerSimpleBlockItem("fusite_brick_wall", ModBlocks.FUSITE_BRICK_WALL, new Item.Properties());
    public static final DeferredItem<BlockItem> CHISELED_FUSITE_BRICKS = ITEMS.registerSimpleBlockItem("chiseled_fusite_bricks", ModBlocks.CHISELED_FUSITE_BRICKS, new Item.Properties());

    /**
     * The oozed fusite set mirrors the plain fusite set one for one.
     */
    public static final DeferredItem<BlockItem> OOZED_FUSITE_CLUSTER = ITEMS.registerSimpleBlockItem("oozed_fusite_cluster", ModBlocks.OOZED_FUSITE_CLUSTER, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_FUSITE_BLOCK = ITEMS.registerSimpleBlockItem("oozed_fusite_block", ModBlocks.OOZED_FUSITE_BLOCK, new Item.Properties());
    //Oozed Fusite decor
    public static final DeferredItem<BlockItem> OOZED_POLISHED_FUSITE_BLOCK = ITEMS.registerSimpleBlockItem("oozed_polished_fusite_block", ModBlocks.OOZED_POLISHED_FUSITE_BLOCK, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_POLISHED_FUSITE_STAIRS = ITEMS.registerSimpleBlockItem("oozed_polished_fusite_stairs", ModBlocks.OOZED_POLISHED_FUSITE_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_POLISHED_FUSITE_SLAB = ITEMS.registerSimpleBlockItem("oozed_polished_fusite_slab", ModBlocks.OOZED_POLISHED_FUSITE_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_FUSITE_BRICKS = ITEMS.registerSimpleBlockItem("oozed_fusite_bricks", ModBlocks.OOZED_FUSITE_BRICKS, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_FUSITE_BRICK_STAIRS = ITEMS.registerSimpleBlockItem("oozed_fusite_brick_stairs", ModBlocks.OOZED_FUSITE_BRICK_STAIRS, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_FUSITE_BRICK_SLAB = ITEMS.registerSimpleBlockItem("oozed_fusite_brick_slab", ModBlocks.OOZED_FUSITE_BRICK_SLAB, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_FUSITE_BRICK_WALL = ITEMS.registerSimpleBlockItem("oozed_fusite_brick_wall", ModBlocks.OOZED_FUSITE_BRICK_WALL, new Item.Properties());
    public static final DeferredItem<BlockItem> OOZED_CHISELED_FUSITE_BRICKS = ITEMS.registerSimpleBlockItem("oozed_chiseled_fusite_bricks", ModBlocks.OOZED_CHISELED_FUSITE_BRICKS, new Item.Properties());

    // Lefonti
    public static final DeferredItem<Item> LEFONTI_SHARD = ITEMS.registerItem("lefonti_shard",
            LefontiToolItem::new, new Item.Properties().trimMaterial(ResourceKey.create(
        Registries.TRIM_MATERIAL, ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti"))));
    /**
     * The shard above is built by LefontiToolItem::new with no tool or armour components, only a
     * trim material. The brick is a plain Item with the same key, so both items stand for the
     * single trim material dragonights:lefonti. The key is a name that is looked up in the trim
     * material registry when it is used, so its path must match that entry's id.
     */
    public static final DeferredItem<Item> LEFONTI_BRICK = ITEMS.registerItem("lefonti_brick", Item::new,
            new Item.Properties().trimMaterial(ResourceKey.create(
                    Registries.TRIM_MATERIAL, ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti"))));
    /**
     * props is the Properties that registerItem supplies. props.sword adds the material's
     * durability, repair and weapon components to it before LefontiToolItem receives it. Damage
     * 3.0f is added to the material's attack damage bonus, and speed -2.4f is added to the base of
     * 4.0, giving 1.6 attacks per second.
     */
    public static final DeferredItem<Item> LEFONTI_SWORD = ITEMS.registerItem("lefonti_sword",
            props -> new LefontiToolItem(props.sword(ModToolMaterials.DRAGONITE_LEFONTI_MATERIAL, 3.0f, -2.4f)));
    /**
     * props.pickaxe gives the item the material's mining speed for blocks that a pickaxe mines. It
     * adds 1.0f damage to the material bonus, and the speed of -2.8f gives 4.0 - 2.8 = 1.2 attacks
     * per second.
     */
    public static final DeferredItem<Item> LEFONTI_PICKAXE = ITEMS.registerItem("lefonti_pickaxe",
            props -> new LefontiToolItem(props.pickaxe(ModToolMaterials.DRAGONITE_LEFONTI_MATERIAL, 1.0f, -2.8f)));
    /**
     * Unlike the sword and pickaxe, the axe passes material, damage, speed and props to its own
     * class constructor, so LefontiAxeItem applies them. Damage 5.0f is added to the material
     * bonus, and the speed of -3.1f gives 0.9 attacks per second.
     */
    public static final DeferredItem<Item> LEFONTI_AXE = ITEMS.registerItem("lefonti_axe",
            props -> new LefontiAxeItem(ModToolMaterials.DRAGONITE_LEFONTI_MATERIAL, 5.0f, -3.1f, props));
    /**
     * The shovel adds 1.5f damage, and its speed of -3.0f gives 1.0 attacks per second.
     */
    public static final DeferredItem<Item> LEFONTI_SHOVEL = ITEMS.registerItem("lefonti_shovel",
            props -> new LefontiShovelItem(ModToolMaterials.DRAGONITE_LEFONTI_MATERIAL, 1.5f, -3.0f, props));
    /**
     * With 0.0f added, the hoe's damage comes from the material bonus alone, and its speed of
     * -3.0f gives 1.0 attacks per second.
     */
    public static final DeferredItem<Item> LEFONTI_HOE = ITEMS.registerItem("lefonti_hoe",
            props -> new LefontiHoeItem(ModToolMaterials.DRAGONITE_LEFONTI_MATERIAL, 0.0f, -3.0f, props));
    /**
     * Armour needs no custom class. humanoidArmor takes the protection, durability and equip slot
     * for ArmorType.HELMET from the armour material and puts them on a plain Item.
     */
    public static final DeferredItem<Item> LEFONTI_HELMET = ITEMS.registerItem("lefonti_helmet",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_LEFONTI_MATERIAL, ArmorType.HELMET)));
    /**
     * The chestplate uses the same material and differs only in ArmorType, which selects the slot
     * and the material's per-slot protection.
     */
    public static final DeferredItem<Item> LEFONTI_CHESTPLATE = ITEMS.registerItem("lefonti_chestplate",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_LEFONTI_MATERIAL, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> LEFONTI_LEGGINGS = ITEMS.registerItem("lefonti_leggings",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_LEFONTI_MATERIAL, ArmorType.LEGGINGS)));
    /**
     * Together the four pieces cover every ArmorType slot for this material.
     */
    public static final DeferredItem<Item> LEFONTI_BOOTS = ITEMS.registerItem("lefonti_boots",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_LEFONTI_MATERIAL, ArmorType.BOOTS)));


    // Corrupted Lefonti
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_SHARD = ITEMS.registerItem("corrupted_lefonti_shard",
            CorruptedLefontiToolItem::new, new Item.Properties().trimMaterial(ResourceKey.create(
                    Registries.TRIM_MATERIAL, ResourceLocation.fromNamespaceAndPath("dragonights", "corrupted_lefonti"))));
    /**
     * The corrupted shard and brick share the trim key dragonights:corrupted_lefonti, which is
     * separate from the lefonti key. Each of the two trims therefore needs its own registry entry.
     */
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_BRICK = ITEMS.registerItem("corrupted_lefonti_brick", Item::new,
            new Item.Properties().trimMaterial(ResourceKey.create(
                    Registries.TRIM_MATERIAL, ResourceLocation.fromNamespaceAndPath("dragonights", "corrupted_lefonti"))));
    /**
     * The damage and speed numbers match the lefonti sword, so any difference between the two
     * swords comes only from DRAGONITE_CORRUPTED_LEFONTI_MATERIAL and the CorruptedLefontiToolItem
     * class.
     */
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_SWORD = ITEMS.registerItem("corrupted_lefonti_sword",
            props -> new CorruptedLefontiToolItem(props.sword(ModToolMaterials.DRAGONITE_CORRUPTED_LEFONTI_MATERIAL, 3.0f, -2.4f)));
    /**
     * The pickaxe is built the same way as the lefonti pickaxe: 1.0f damage on top of the material
     * bonus and 1.2 attacks per second.
     */
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_PICKAXE = ITEMS.registerItem("corrupted_lefonti_pickaxe",
            props -> new CorruptedLefontiToolItem(props.pickaxe(ModToolMaterials.DRAGONITE_CORRUPTED_LEFONTI_MATERIAL, 1.0f, -2.8f)));
    /**
     * The axe, shovel and hoe below again pass their stats to their own corrupted classes rather
     * than to props.
     */
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_AXE = ITEMS.registerItem("corrupted_lefonti_axe",
            props -> new CorruptedLefontiAxeItem(ModToolMaterials.DRAGONITE_CORRUPTED_LEFONTI_MATERIAL, 5.0f, -3.1f, props));
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_SHOVEL = ITEMS.registerItem("corrupted_lefonti_shovel",
            props -> new CorruptedLefontiShovelItem(ModToolMaterials.DRAGONITE_CORRUPTED_LEFONTI_MATERIAL, 1.5f, -3.0f, props));
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_HOE = ITEMS.registerItem("corrupted_lefonti_hoe",
            props -> new CorruptedLefontiHoeItem(ModToolMaterials.DRAGONITE_CORRUPTED_LEFONTI_MATERIAL, 0.0f, -3.0f, props));
    /**
     * The corrupted armour pieces use DRAGONITE_CORRUPTED_LEFONTI_MATERIAL from ModArmorMaterials,
     * which is a different field from the tool material of the same name in ModToolMaterials.
     */
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_HELMET = ITEMS.registerItem("corrupted_lefonti_helmet",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_CORRUPTED_LEFONTI_MATERIAL, ArmorType.HELMET)));
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_CHESTPLATE = ITEMS.registerItem("corrupted_lefonti_chestplate",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_CORRUPTED_LEFONTI_MATERIAL, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_LEGGINGS = ITEMS.registerItem("corrupted_lefonti_leggings",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_CORRUPTED_LEFONTI_MATERIAL, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> CORRUPTED_LEFONTI_BOOTS = ITEMS.registerItem("corrupted_lefonti_boots",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_CORRUPTED_LEFONTI_MATERIAL, ArmorType.BOOTS)));


    // Fusite
    public static final DeferredItem<Item> FUSITE_SHARD = ITEMS.registerItem("fusite_shard",
            FusiteToolItem::new, new Item.Properties().trimMaterial(ResourceKey.create(
                    Registries.TRIM_MATERIAL, ResourceLocation.fromNamespaceAndPath("dragonights", "fusite"))));
    /**
     * The fusite shard and brick share the trim key dragonights:fusite in the same way as the
     * other two materials.
     */
    public static final DeferredItem<Item> FUSITE_BRICK = ITEMS.registerItem("fusite_brick", Item::new,
            new Item.Properties().trimMaterial(ResourceKey.create(
                    Registries.TRIM_MATERIAL, ResourceLocation.fromNamespaceAndPath("dragonights", "fusite"))));
    /**
     * The fusite sword and pickaxe use FusiteToolItem, the same class as the fusite shard, and the
     * numbers match the other two materials.
     */
    public static final DeferredItem<Item> FUSITE_SWORD = ITEMS.registerItem("fusite_sword",
            props -> new FusiteToolItem(props.sword(ModToolMaterials.DRAGONITE_FUSITE_MATERIAL, 3.0f, -2.4f)));
    public static final DeferredItem<Item> FUSITE_PICKAXE = ITEMS.registerItem("fusite_pickaxe",
            props -> new FusiteToolItem(props.pickaxe(ModToolMaterials.DRAGONITE_FUSITE_MATERIAL, 1.0f, -2.8f)));
    /**
     * The axe, shovel and hoe use the same damage and speed numbers as the other sets, so the
     * three tool sets differ only by material and by item class.
     */
    public static final DeferredItem<Item> FUSITE_AXE = ITEMS.registerItem("fusite_axe",
            props -> new FusiteAxeItem(ModToolMaterials.DRAGONITE_FUSITE_MATERIAL, 5.0f, -3.1f, props));
    public static final DeferredItem<Item> FUSITE_SHOVEL = ITEMS.registerItem("fusite_shovel",
            props -> new FusiteShovelItem(ModToolMaterials.DRAGONITE_FUSITE_MATERIAL, 1.5f, -3.0f, props));
    public static final DeferredItem<Item> FUSITE_HOE = ITEMS.registerItem("fusite_hoe",
            props -> new FusiteHoeItem(ModToolMaterials.DRAGONITE_FUSITE_MATERIAL, 0.0f, -3.0f, props));
    /**
     * The fusite armour follows the same four-slot pattern with DRAGONITE_FUSITE_MATERIAL from
     * ModArmorMaterials.
     */
    public static final DeferredItem<Item> FUSITE_HELMET = ITEMS.registerItem("fusite_helmet",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_FUSITE_MATERIAL, ArmorType.HELMET)));
    public static final DeferredItem<Item> FUSITE_CHESTPLATE = ITEMS.registerItem("fusite_chestplate",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_FUSITE_MATERIAL, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> FUSITE_LEGGINGS = ITEMS.registerItem("fusite_leggings",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_FUSITE_MATERIAL, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> FUSITE_BOOTS = ITEMS.registerItem("fusite_boots",
            props -> new Item(props.humanoidArmor(ModArmorMaterials.DRAGONITE_FUSITE_MATERIAL, ArmorType.BOOTS)));

    // Steel
    public static final DeferredItem<Item> STEEL_INGOT = ITEMS.registerItem("steel_ingot", Item::new,
            new Item.Properties());
    /**
     * The steel ingot and rod, and the pearl ooze below them, get default Item.Properties with no
     * tool, armour or trim components. Any behaviour beyond a stackable item comes only from
     * PearlOozeItem.
     */
    public static final DeferredItem<Item> STEEL_ROD = ITEMS.registerItem("steel_rod", Item::new,
            new Item.Properties());

    // Pearl Ooze
    public static final DeferredItem<Item> PEARL_OOZE =  ITEMS.registerItem("pearl_ooze", PearlOozeItem::new,
            new Item.Properties());

    /**
     * Must be called during mod construction, before the registry events fire. If it isn't, the
     * queued factories never run and reading any holder in this class fails. Touching ITEMS here
     * also forces class initialisation, so every entry is queued by the time the register is
     * attached.
     */
    public static void register(IEventBus eventBus) {
        // A DeferredRegister attaches to one bus, so this method is meant to run once.
        ITEMS.register(eventBus);
    }
}
