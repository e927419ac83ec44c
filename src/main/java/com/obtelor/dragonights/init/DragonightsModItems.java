/*
 * Declares each item of the dragonights namespace as a static DeferredItem handle on one shared
 * item register. Field initializers run top to bottom when the class first loads, and each one
 * only adds a name and a factory to REGISTRY; no Item is built at that point. Block-backed entries
 * go through block(), which names the item after its block and wraps the block in a plain
 * BlockItem. The rest pass either the constructor of their own item class or, for one spawn egg, a
 * lambda. The objects exist only once REGISTRY, attached to the mod event bus, fires during
 * registration; from then on each handle's get() returns its item.
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.item.AiliteShardItem;
import com.obtelor.dragonights.item.AuenaShardItem;
import com.obtelor.dragonights.item.BloodStoneItem;
import com.obtelor.dragonights.item.BlunaroShardItem;
import com.obtelor.dragonights.item.CharonPlozoniRandomSpawnEggItem;
import com.obtelor.dragonights.item.CyeletalShardItem;
import com.obtelor.dragonights.item.DaonzanShardItem;
import com.obtelor.dragonights.item.FlamasiShardItem;
import com.obtelor.dragonights.item.FrozenBottleItem;
import com.obtelor.dragonights.item.FrozenBottleLvl2Item;
import com.obtelor.dragonights.item.FrozenBottleLvl3Item;
import com.obtelor.dragonights.item.FrozenBottleLvl4Item;
import com.obtelor.dragonights.item.FrozenBottleLvl5Item;
import com.obtelor.dragonights.item.FusiteShardItem;
import com.obtelor.dragonights.item.GostzriteShardItem;
import com.obtelor.dragonights.item.HardenedSteelIngotItem;
import com.obtelor.dragonights.item.HardenedSteelSwordItem;
import com.obtelor.dragonights.item.HardenedSteelSwordRedItem;
import com.obtelor.dragonights.item.IinghtShardItem;
import com.obtelor.dragonights.item.LefontiShardItem;
import com.obtelor.dragonights.item.MoonStoneItem;
import com.obtelor.dragonights.item.OrganicCharonIceAxeItem;
import com.obtelor.dragonights.item.OrganicCharonIceChunkItem;
import com.obtelor.dragonights.item.OrganicCharonIceSwordItem;
import com.obtelor.dragonights.item.OrganicPlutonIceAxeItem;
import com.obtelor.dragonights.item.OrganicPlutonIceChunkItem;
import com.obtelor.dragonights.item.OrganicPlutonIceSwordItem;
import com.obtelor.dragonights.item.PlutonPlozoniRandomSpawnEggItem;
import com.obtelor.dragonights.item.PotnetonShardItem;
import com.obtelor.dragonights.item.PuriteShardItem;
import com.obtelor.dragonights.item.SteelIngotItem;
import com.obtelor.dragonights.item.SteelSwordItem;
import com.obtelor.dragonights.item.VortaniumAxeItem;
import com.obtelor.dragonights.item.VortaniumHoeItem;
import com.obtelor.dragonights.item.VortaniumIngotItem;
import com.obtelor.dragonights.item.VortaniumItem;
import com.obtelor.dragonights.item.VortaniumNuggetItem;
import com.obtelor.dragonights.item.VortaniumPickaxeItem;
import com.obtelor.dragonights.item.VortaniumRodItem;
import com.obtelor.dragonights.item.VortaniumShovelItem;
import com.obtelor.dragonights.item.VortaniumSwordItem;
import com.obtelor.dragonights.item.VortaniumWolfArmorItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DragonightsModItems {
	/**
	 * Must stay the first field. Every initializer below calls REGISTRY.register, directly or
	 * through block(), and static fields initialize in textual order, so declaring it lower would
	 * leave it null at those calls and class loading would fail. The string is the namespace of
	 * every id here, so VORTANIUM_INGOT becomes dragonights:vortanium_ingot.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("dragonights");
	/**
	 * Reading DragonightsModBlocks.MESQUITE_WOOD triggers that class's static initialization, so
	 * its holder exists before block() asks it for an id. The block object itself is not needed
	 * yet, because block() fetches it only inside the supplier.
	 */
	public static final DeferredItem<Item> MESQUITE_WOOD = block(DragonightsModBlocks.MESQUITE_WOOD);
	public static final DeferredItem<Item> MESQUITE_LOG = block(DragonightsModBlocks.MESQUITE_LOG);
	public static final DeferredItem<Item> MESQUITE_PLANKS = block(DragonightsModBlocks.MESQUITE_PLANKS);
	public static final DeferredItem<Item> MESQUITE_LEAVES = block(DragonightsModBlocks.MESQUITE_LEAVES);
	public static final DeferredItem<Item> MESQUITE_STAIRS = block(DragonightsModBlocks.MESQUITE_STAIRS);
	public static final DeferredItem<Item> MESQUITE_SLAB = block(DragonightsModBlocks.MESQUITE_SLAB);
	public static final DeferredItem<Item> MESQUITE_FENCE = block(DragonightsModBlocks.MESQUITE_FENCE);
	public static final DeferredItem<Item> MESQUITE_FENCE_GATE = block(DragonightsModBlocks.MESQUITE_FENCE_GATE);
	public static final DeferredItem<Item> MESQUITE_PRESSURE_PLATE = block(DragonightsModBlocks.MESQUITE_PRESSURE_PLATE);
	public static final DeferredItem<Item> MESQUITE_BUTTON = block(DragonightsModBlocks.MESQUITE_BUTTON);
	public static final DeferredItem<Item> MESQUITE_SAPLING = block(DragonightsModBlocks.MESQUITE_SAPLING);
	public static final DeferredItem<Item> CRYSTALLOGRAPHER_WORKSTATION = block(DragonightsModBlocks.CRYSTALLOGRAPHER_WORKSTATION);
	/**
	 * Standalone items pass a constructor reference as the factory, so the item class, not this
	 * file, decides their properties. The literal name must not clash with any block path given to
	 * block(), because the register rejects a second entry under a name it already holds.
	 */
	public static final DeferredItem<Item> VORTANIUM_INGOT = REGISTRY.register("vortanium_ingot", VortaniumIngotItem::new);
	public static final DeferredItem<Item> FROZEN_BOTTLE = REGISTRY.register("frozen_bottle", FrozenBottleItem::new);
	public static final DeferredItem<Item> LEFONTI_SHARD = REGISTRY.register("lefonti_shard", LefontiShardItem::new);
	/**
	 * Block items can sit among the shard items in any order, since no entry here reads another.
	 */
	public static final DeferredItem<Item> LEFONTI_CLUSTER = block(DragonightsModBlocks.LEFONTI_CLUSTER);
	public static final DeferredItem<Item> FUSITE_SHARD = REGISTRY.register("fusite_shard", FusiteShardItem::new);
	public static final DeferredItem<Item> PURITE_SHARD = REGISTRY.register("purite_shard", PuriteShardItem::new);
	public static final DeferredItem<Item> BLUNARO_SHARD = REGISTRY.register("blunaro_shard", BlunaroShardItem::new);
	public static final DeferredItem<Item> FLAMASI_SHARD = REGISTRY.register("flamasi_shard", FlamasiShardItem::new);
	public static final DeferredItem<Item> AILITE_SHARD = REGISTRY.register("ailite_shard", AiliteShardItem::new);
	public static final DeferredItem<Item> POTNETON_SHARD = REGISTRY.register("potneton_shard", PotnetonShardItem::new);
	public static final DeferredItem<Item> IINGHT_SHARD = REGISTRY.register("iinght_shard", IinghtShardItem::new);
	public static final DeferredItem<Item> CYELETAL_SHARD = REGISTRY.register("cyeletal_shard", CyeletalShardItem::new);
	public static final DeferredItem<Item> AUENA_SHARD = REGISTRY.register("auena_shard", AuenaShardItem::new);
	public static final DeferredItem<Item> GOSTZRITE_SHARD = REGISTRY.register("gostzrite_shard", GostzriteShardItem::new);
	public static final DeferredItem<Item> DAONZAN_SHARD = REGISTRY.register("daonzan_shard", DaonzanShardItem::new);
	public static final DeferredItem<Item> FUSITE_CLUSTER = block(DragonightsModBlocks.FUSITE_CLUSTER);
	public static final DeferredItem<Item> PURITE_CLUSTER = block(DragonightsModBlocks.PURITE_CLUSTER);
	public static final DeferredItem<Item> BLUNARO_CLUSTER = block(DragonightsModBlocks.BLUNARO_CLUSTER);
	public static final DeferredItem<Item> FLAMASI_CLUSTER = block(DragonightsModBlocks.FLAMASI_CLUSTER);
	public static final DeferredItem<Item> AILITE_CLUSTER = block(DragonightsModBlocks.AILITE_CLUSTER);
	public static final DeferredItem<Item> POTNETON_CLUSTER = block(DragonightsModBlocks.POTNETON_CLUSTER);
	public static final DeferredItem<Item> IINGHT_CLUSTER = block(DragonightsModBlocks.IINGHT_CLUSTER);
	public static final DeferredItem<Item> CYELETAL_CLUSTER = block(DragonightsModBlocks.CYELETAL_CLUSTER);
	public static final DeferredItem<Item> AUENA_CLUSTER = block(DragonightsModBlocks.AUENA_CLUSTER);
	public static final DeferredItem<Item> GOSTZRITE_CLUSTER = block(DragonightsModBlocks.GOSTZRITE_CLUSTER);
	public static final DeferredItem<Item> DAONZAN_CLUSTER = block(DragonightsModBlocks.DAONZAN_CLUSTER);
	/**
	 * The chondrite family, its ores and the mineral blocks all reuse block(), so each item name
	 * follows its block's id path and not the field name.
	 */
	public static final DeferredItem<Item> BURNT_CHONDRITE = block(DragonightsModBlocks.BURNT_CHONDRITE);
	public static final DeferredItem<Item> CHONDRITE = block(DragonightsModBlocks.CHONDRITE);
	public static final DeferredItem<Item> CHONDRITE_BRICKS = block(DragonightsModBlocks.CHONDRITE_BRICKS);
	public static final DeferredItem<Item> CHONDRITE_AILITE_ORE = block(DragonightsModBlocks.CHONDRITE_AILITE_ORE);
	public static final DeferredItem<Item> CHONDRITE_AUENA_ORE = block(DragonightsModBlocks.CHONDRITE_AUENA_ORE);
	public static final DeferredItem<Item> CHONDRITE_BLUNARO_ORE = block(DragonightsModBlocks.CHONDRITE_BLUNARO_ORE);
	public static final DeferredItem<Item> CHONDRITE_CYELETAL_ORE = block(DragonightsModBlocks.CHONDRITE_CYELETAL_ORE);
	public static final DeferredItem<Item> CHONDRITE_PURITE_ORE = block(DragonightsModBlocks.CHONDRITE_PURITE_ORE);
	public static final DeferredItem<Item> CHONDRITE_POTNETON_ORE = block(DragonightsModBlocks.CHONDRITE_POTNETON_ORE);
	public static final DeferredItem<Item> CHONDRITE_LEFONTI_ORE = block(DragonightsModBlocks.CHONDRITE_LEFONTI_ORE);
	public static final DeferredItem<Item> CHONDRITE_IINGHT_ORE = block(DragonightsModBlocks.CHONDRITE_IINGHT_ORE);
	public static final DeferredItem<Item> CHONDRITE_GOSTZRITE_ORE = block(DragonightsModBlocks.CHONDRITE_GOSTZRITE_ORE);
	public static final DeferredItem<Item> CHONDRITE_FUSITE_ORE = block(DragonightsModBlocks.CHONDRITE_FUSITE_ORE);
	public static final DeferredItem<Item> CHONDRITE_DAONZAN_ORE = block(DragonightsModBlocks.CHONDRITE_DAONZAN_ORE);
	public static final DeferredItem<Item> CHONDRITE_FLAMASI_ORE = block(DragonightsModBlocks.CHONDRITE_FLAMASI_ORE);
	public static final DeferredItem<Item> LEFONTI_BLOCK = block(DragonightsModBlocks.LEFONTI_BLOCK);
	public static final DeferredItem<Item> FUSITE_BLOCK = block(DragonightsModBlocks.FUSITE_BLOCK);
	public static final DeferredItem<Item> PURITE_BLOCK = block(DragonightsModBlocks.PURITE_BLOCK);
	public static final DeferredItem<Item> BLUNARO_BLOCK = block(DragonightsModBlocks.BLUNARO_BLOCK);
	public static final DeferredItem<Item> FLAMASI_BLOCK = block(DragonightsModBlocks.FLAMASI_BLOCK);
	public static final DeferredItem<Item> AILITE_BLOCK = block(DragonightsModBlocks.AILITE_BLOCK);
	public static final DeferredItem<Item> POTNETON_BLOCK = block(DragonightsModBlocks.POTNETON_BLOCK);
	public static final DeferredItem<Item> CYELETAL_BLOCK = block(DragonightsModBlocks.CYELETAL_BLOCK);
	public static final DeferredItem<Item> IINGHT_BLOCK = block(DragonightsModBlocks.IINGHT_BLOCK);
	public static final DeferredItem<Item> AUENA_BLOCK = block(DragonightsModBlocks.AUENA_BLOCK);
	public static final DeferredItem<Item> GOSTZRITE_BLOCK = block(DragonightsModBlocks.GOSTZRITE_BLOCK);
	public static final DeferredItem<Item> DAONZAN_BLOCK = block(DragonightsModBlocks.DAONZAN_BLOCK);
	public static final DeferredItem<Item> THORN_BUSH = block(DragonightsModBlocks.THORN_BUSH);
	public static final DeferredItem<Item> BLOOD_STONE = REGISTRY.register("blood_stone", BloodStoneItem::new);
	public static final DeferredItem<Item> MOON_STONE = REGISTRY.register("moon_stone", MoonStoneItem::new);
	/**
	 * Fields are typed DeferredItem<Item>, so code that needs the concrete tool or armor subclass
	 * has to cast the result of get().
	 */
	public static final DeferredItem<Item> VORTANIUM_PICKAXE = REGISTRY.register("vortanium_pickaxe", VortaniumPickaxeItem::new);
	public static final DeferredItem<Item> VORTANIUM_AXE = REGISTRY.register("vortanium_axe", VortaniumAxeItem::new);
	public static final DeferredItem<Item> VORTANIUM_SHOVEL = REGISTRY.register("vortanium_shovel", VortaniumShovelItem::new);
	public static final DeferredItem<Item> VORTANIUM_HOE = REGISTRY.register("vortanium_hoe", VortaniumHoeItem::new);
	public static final DeferredItem<Item> VORTANIUM_SWORD = REGISTRY.register("vortanium_sword", VortaniumSwordItem::new);
	/**
	 * The four armor pieces use nested classes of VortaniumItem, one per slot, each under its own
	 * registry name.
	 */
	public static final DeferredItem<Item> VORTANIUM_HELMET = REGISTRY.register("vortanium_helmet", VortaniumItem.Helmet::new);
	public static final DeferredItem<Item> VORTANIUM_CHESTPLATE = REGISTRY.register("vortanium_chestplate", VortaniumItem.Chestplate::new);
	public static final DeferredItem<Item> VORTANIUM_LEGGINGS = REGISTRY.register("vortanium_leggings", VortaniumItem.Leggings::new);
	public static final DeferredItem<Item> VORTANIUM_BOOTS = REGISTRY.register("vortanium_boots", VortaniumItem.Boots::new);
	public static final DeferredItem<Item> VORTANIUM_BLOCK = block(DragonightsModBlocks.VORTANIUM_BLOCK);
	public static final DeferredItem<Item> VORTANIUM_ROD = REGISTRY.register("vortanium_rod", VortaniumRodItem::new);
	public static final DeferredItem<Item> VORTANIUM_NUGGET = REGISTRY.register("vortanium_nugget", VortaniumNuggetItem::new);
	/**
	 * The chain is a block item, unlike the rod and nugget around it, so it places a block when
	 * used.
	 */
	public static final DeferredItem<Item> VORTANIUM_CHAIN = block(DragonightsModBlocks.VORTANIUM_CHAIN);
	public static final DeferredItem<Item> VORTANIUM_WOLF_ARMOR = REGISTRY.register("vortanium_wolf_armor", VortaniumWolfArmorItem::new);
	/**
	 * Each bottle level has its own item class and id, so the levels are distinct registered
	 * items, not variants of FROZEN_BOTTLE.
	 */
	public static final DeferredItem<Item> FROZEN_BOTTLE_LVL_2 = REGISTRY.register("frozen_bottle_lvl_2", FrozenBottleLvl2Item::new);
	public static final DeferredItem<Item> FROZEN_BOTTLE_LVL_3 = REGISTRY.register("frozen_bottle_lvl_3", FrozenBottleLvl3Item::new);
	public static final DeferredItem<Item> FROZEN_BOTTLE_LVL_4 = REGISTRY.register("frozen_bottle_lvl_4", FrozenBottleLvl4Item::new);
	public static final DeferredItem<Item> FROZEN_BOTTLE_LVL_5 = REGISTRY.register("frozen_bottle_lvl_5", FrozenBottleLvl5Item::new);
	public static final DeferredItem<Item> PLUTON_PLOZONI_HEAD = block(DragonightsModBlocks.PLUTON_PLOZONI_HEAD);
	/**
	 * Built inline with no item class of its own. DeferredSpawnEggItem takes the entity holder
	 * itself rather than a resolved EntityType, so the entity does not have to be registered when
	 * this supplier runs. The two ints are its background and highlight colours, and the
	 * properties are defaults.
	 */
	public static final DeferredItem<Item> SLAVE_VILLAGER_SPAWN_EGG = REGISTRY.register("slave_villager_spawn_egg", () -> new DeferredSpawnEggItem(DragonightsModEntities.SLAVE_VILLAGER, -9876416, -2384251, new Item.Properties()));
	/**
	 * The other spawn eggs come from their own item classes, so their entity type and colours are
	 * set there rather than here.
	 */
	public static final DeferredItem<Item> PLUTON_PLOZONI_RANDOM_SPAWN_EGG = REGISTRY.register("pluton_plozoni_random_spawn_egg", PlutonPlozoniRandomSpawnEggItem::new);
	public static final DeferredItem<Item> CUT_VORTANIUM = block(DragonightsModBlocks.CUT_VORTANIUM);
	public static final DeferredItem<Item> VORTANIUM_GRATE = block(DragonightsModBlocks.VORTANIUM_GRATE);
	public static final DeferredItem<Item> CUT_VORTANIUM_STAIRS = block(DragonightsModBlocks.CUT_VORTANIUM_STAIRS);
	public static final DeferredItem<Item> CUT_VORTANIUM_SLAB = block(DragonightsModBlocks.CUT_VORTANIUM_SLAB);
	public static final DeferredItem<Item> POLISHED_BURNT_CHONDRITE = block(DragonightsModBlocks.POLISHED_BURNT_CHONDRITE);
	public static final DeferredItem<Item> POLISHED_BURNT_CHONDRITE_STAIRS = block(DragonightsModBlocks.POLISHED_BURNT_CHONDRITE_STAIRS);
	public static final DeferredItem<Item> POLISHED_BURNT_CHONDRITE_SLAB = block(DragonightsModBlocks.POLISHED_BURNT_CHONDRITE_SLAB);
	public static final DeferredItem<Item> CHONDRITE_BRICK_STAIRS = block(DragonightsModBlocks.CHONDRITE_BRICK_STAIRS);
	public static final DeferredItem<Item> CHONDRITE_BRICK_SLAB = block(DragonightsModBlocks.CHONDRITE_BRICK_SLAB);
	public static final DeferredItem<Item> CHONDRITE_BRICK_WALL = block(DragonightsModBlocks.CHONDRITE_BRICK_WALL);
	public static final DeferredItem<Item> CHONDRITE_STAIRS = block(DragonightsModBlocks.CHONDRITE_STAIRS);
	public static final DeferredItem<Item> CHONDRITE_SLAB = block(DragonightsModBlocks.CHONDRITE_SLAB);
	public static final DeferredItem<Item> CHONDRITE_BUTTON = block(DragonightsModBlocks.CHONDRITE_BUTTON);
	public static final DeferredItem<Item> CHONDRITE_PRESSURE_PLATE = block(DragonightsModBlocks.CHONDRITE_PRESSURE_PLATE);
	/**
	 * Steel and hardened steel items have no block entries in this register, so each is placed
	 * only as an item.
	 */
	public static final DeferredItem<Item> STEEL_INGOT = REGISTRY.register("steel_ingot", SteelIngotItem::new);
	public static final DeferredItem<Item> HARDENED_STEEL_INGOT = REGISTRY.register("hardened_steel_ingot", HardenedSteelIngotItem::new);
	public static final DeferredItem<Item> STEEL_SWORD = REGISTRY.register("steel_sword", SteelSwordItem::new);
	public static final DeferredItem<Item> HARDENED_STEEL_SWORD = REGISTRY.register("hardened_steel_sword", HardenedSteelSwordItem::new);
	public static final DeferredItem<Item> HARDENED_STEEL_SWORD_RED = REGISTRY.register("hardened_steel_sword_red", HardenedSteelSwordRedItem::new);
	public static final DeferredItem<Item> CHARON_PLOZONI_RANDOM_SPAWN_EGG = REGISTRY.register("charon_plozoni_random_spawn_egg", CharonPlozoniRandomSpawnEggItem::new);
	/**
	 * Head blocks get ordinary block items like every other block here, with no wearable or other
	 * special item behaviour added in this file.
	 */
	public static final DeferredItem<Item> PLUTON_PLOZONI_BALD_HEAD = block(DragonightsModBlocks.PLUTON_PLOZONI_BALD_HEAD);
	public static final DeferredItem<Item> CHARON_PLOZONI_HEAD = block(DragonightsModBlocks.CHARON_PLOZONI_HEAD);
	public static final DeferredItem<Item> CHARON_PLOZONI_BALD_HEAD = block(DragonightsModBlocks.CHARON_PLOZONI_BALD_HEAD);
	public static final DeferredItem<Item> ORGANIC_PLUTON_ICE_AXE = REGISTRY.register("organic_pluton_ice_axe", OrganicPlutonIceAxeItem::new);
	public static final DeferredItem<Item> ORGANIC_PLUTON_ICE_CHUNK = REGISTRY.register("organic_pluton_ice_chunk", OrganicPlutonIceChunkItem::new);
	public static final DeferredItem<Item> ORGANIC_PLUTON_ICE_SWORD = REGISTRY.register("organic_pluton_ice_sword", OrganicPlutonIceSwordItem::new);
	public static final DeferredItem<Item> ORGANIC_PLUTON_ICE = block(DragonightsModBlocks.ORGANIC_PLUTON_ICE);
	public static final DeferredItem<Item> ORGANIC_CHARON_ICE_SWORD = REGISTRY.register("organic_charon_ice_sword", OrganicCharonIceSwordItem::new);
	public static final DeferredItem<Item> ORGANIC_CHARON_ICE_AXE = REGISTRY.register("organic_charon_ice_axe", OrganicCharonIceAxeItem::new);
	public static final DeferredItem<Item> ORGANIC_CHARON_ICE_CHUNK = REGISTRY.register("organic_charon_ice_chunk", OrganicCharonIceChunkItem::new);
	public static final DeferredItem<Item> ORGANIC_CHARON_ICE = block(DragonightsModBlocks.ORGANIC_CHARON_ICE);

	/**
	 * Registers a BlockItem under its block's id path, so the item and the block share a name; a
	 * block registered as dragonights:foo yields the item dragonights:foo. Only the path is taken,
	 * so the item lands in REGISTRY's namespace even if the block's namespace differed. Only
	 * getId() runs eagerly, and a DeferredHolder knows its id before registration. block.get()
	 * waits inside the supplier, because calling it here would fail while the block register has
	 * not yet run.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		// Every block item built here gets default Item.Properties, so per-item settings are
		// possible only for entries registered outside this helper.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
