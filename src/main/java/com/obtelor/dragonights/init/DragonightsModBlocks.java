/*
 * Declares the blocks of the dragonights namespace as lazily filled DeferredBlock handles on one
 * shared DeferredRegister. Other code can hold a block reference before the registry exists and
 * call get() once registration has run. Each constant pairs a registry path with a constructor
 * reference, and the register calls that reference only when the block registry is filled. A
 * nested client-only subscriber passes the block and item color registration events on to
 * MesquiteLeavesBlock, the only block in this list given color hooks.
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.block.AiliteBlockBlock;
import com.obtelor.dragonights.block.AiliteClusterBlock;
import com.obtelor.dragonights.block.AuenaBlockBlock;
import com.obtelor.dragonights.block.AuenaClusterBlock;
import com.obtelor.dragonights.block.BlunaroBlockBlock;
import com.obtelor.dragonights.block.BlunaroClusterBlock;
import com.obtelor.dragonights.block.BurntChondriteBlock;
import com.obtelor.dragonights.block.CharonPlozoniBaldHeadBlock;
import com.obtelor.dragonights.block.CharonPlozoniHeadBlock;
import com.obtelor.dragonights.block.ChondriteAiliteOreBlock;
import com.obtelor.dragonights.block.ChondriteAuenaOreBlock;
import com.obtelor.dragonights.block.ChondriteBlock;
import com.obtelor.dragonights.block.ChondriteBlunaroOreBlock;
import com.obtelor.dragonights.block.ChondriteBrickSlabBlock;
import com.obtelor.dragonights.block.ChondriteBrickStairsBlock;
import com.obtelor.dragonights.block.ChondriteBrickWallBlock;
import com.obtelor.dragonights.block.ChondriteBricksBlock;
import com.obtelor.dragonights.block.ChondriteButtonBlock;
import com.obtelor.dragonights.block.ChondriteCyeletalOreBlock;
import com.obtelor.dragonights.block.ChondriteDaonzanOreBlock;
import com.obtelor.dragonights.block.ChondriteFlamasiOreBlock;
import com.obtelor.dragonights.block.ChondriteFusiteOreBlock;
import com.obtelor.dragonights.block.ChondriteGostzriteOreBlock;
import com.obtelor.dragonights.block.ChondriteIinghtOreBlock;
import com.obtelor.dragonights.block.ChondriteLefontiOreBlock;
import com.obtelor.dragonights.block.ChondritePotnetonOreBlock;
import com.obtelor.dragonights.block.ChondritePressurePlateBlock;
import com.obtelor.dragonights.block.ChondritePuriteOreBlock;
import com.obtelor.dragonights.block.ChondriteSlabBlock;
import com.obtelor.dragonights.block.ChondriteStairsBlock;
import com.obtelor.dragonights.block.CrystallographerWorkstationBlock;
import com.obtelor.dragonights.block.CutVortaniumBlock;
import com.obtelor.dragonights.block.CutVortaniumSlabBlock;
import com.obtelor.dragonights.block.CutVortaniumStairsBlock;
import com.obtelor.dragonights.block.CyeletalBlockBlock;
import com.obtelor.dragonights.block.CyeletalClusterBlock;
import com.obtelor.dragonights.block.DaonzanBlockBlock;
import com.obtelor.dragonights.block.DaonzanClusterBlock;
import com.obtelor.dragonights.block.FlamasiBlockBlock;
import com.obtelor.dragonights.block.FlamasiClusterBlock;
import com.obtelor.dragonights.block.FusiteBlockBlock;
import com.obtelor.dragonights.block.FusiteClusterBlock;
import com.obtelor.dragonights.block.GostzriteBlockBlock;
import com.obtelor.dragonights.block.GostzriteClusterBlock;
import com.obtelor.dragonights.block.IinghtBlockBlock;
import com.obtelor.dragonights.block.IinghtClusterBlock;
import com.obtelor.dragonights.block.LefontiBlockBlock;
import com.obtelor.dragonights.block.LefontiClusterBlock;
import com.obtelor.dragonights.block.MesquiteButtonBlock;
import com.obtelor.dragonights.block.MesquiteFenceBlock;
import com.obtelor.dragonights.block.MesquiteFenceGateBlock;
import com.obtelor.dragonights.block.MesquiteLeavesBlock;
import com.obtelor.dragonights.block.MesquiteLogBlock;
import com.obtelor.dragonights.block.MesquitePlanksBlock;
import com.obtelor.dragonights.block.MesquitePressurePlateBlock;
import com.obtelor.dragonights.block.MesquiteSaplingBlock;
import com.obtelor.dragonights.block.MesquiteSlabBlock;
import com.obtelor.dragonights.block.MesquiteStairsBlock;
import com.obtelor.dragonights.block.MesquiteWoodBlock;
import com.obtelor.dragonights.block.OrganicCharonIceBlock;
import com.obtelor.dragonights.block.OrganicPlutonIceBlock;
import com.obtelor.dragonights.block.PlutonPlozoniBaldHeadBlock;
import com.obtelor.dragonights.block.PlutonPlozoniHeadBlock;
import com.obtelor.dragonights.block.PolishedBurntChondriteBlock;
import com.obtelor.dragonights.block.PolishedBurntChondriteSlabBlock;
import com.obtelor.dragonights.block.PolishedBurntChondriteStairsBlock;
import com.obtelor.dragonights.block.PotnetonBlockBlock;
import com.obtelor.dragonights.block.PotnetonClusterBlock;
import com.obtelor.dragonights.block.PuriteBlockBlock;
import com.obtelor.dragonights.block.PuriteClusterBlock;
import com.obtelor.dragonights.block.ThornBushBlock;
import com.obtelor.dragonights.block.VortaniumBlockBlock;
import com.obtelor.dragonights.block.VortaniumChainBlock;
import com.obtelor.dragonights.block.VortaniumGrateBlock;

import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds no instance state: every field is static final, so the handles are made once when the
 * class first loads, and the register decides when the blocks themselves are built.
 */
public class DragonightsModBlocks {
	/**
	 * Every entry shares this register and its namespace, so each path below must be unique within
	 * it; a repeated path makes the register throw at that call, during class initialisation. The
	 * register builds nothing until it is attached to the mod event bus, and get() on any handle
	 * before the block registry event has fired throws rather than returning null.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("dragonights");
	/**
	 * Each constant's name is its path in upper case (mesquite_wood becomes MESQUITE_WOOD, id
	 * dragonights:mesquite_wood), which keeps lookups by field and by id in step. The constructor
	 * reference is passed, not called, so no block object exists until registration.
	 */
	public static final DeferredBlock<Block> MESQUITE_WOOD = REGISTRY.register("mesquite_wood", MesquiteWoodBlock::new);
	public static final DeferredBlock<Block> MESQUITE_LOG = REGISTRY.register("mesquite_log", MesquiteLogBlock::new);
	public static final DeferredBlock<Block> MESQUITE_PLANKS = REGISTRY.register("mesquite_planks", MesquitePlanksBlock::new);
	/**
	 * The leaves class also provides the static blockColorLoad and itemColorLoad methods called
	 * from BlocksClientSideHandler below, so renaming or removing them breaks that client class.
	 */
	public static final DeferredBlock<Block> MESQUITE_LEAVES = REGISTRY.register("mesquite_leaves", MesquiteLeavesBlock::new);
	public static final DeferredBlock<Block> MESQUITE_STAIRS = REGISTRY.register("mesquite_stairs", MesquiteStairsBlock::new);
	public static final DeferredBlock<Block> MESQUITE_SLAB = REGISTRY.register("mesquite_slab", MesquiteSlabBlock::new);
	public static final DeferredBlock<Block> MESQUITE_FENCE = REGISTRY.register("mesquite_fence", MesquiteFenceBlock::new);
	public static final DeferredBlock<Block> MESQUITE_FENCE_GATE = REGISTRY.register("mesquite_fence_gate", MesquiteFenceGateBlock::new);
	public static final DeferredBlock<Block> MESQUITE_PRESSURE_PLATE = REGISTRY.register("mesquite_pressure_plate", MesquitePressurePlateBlock::new);
	public static final DeferredBlock<Block> MESQUITE_BUTTON = REGISTRY.register("mesquite_button", MesquiteButtonBlock::new);
	public static final DeferredBlock<Block> MESQUITE_SAPLING = REGISTRY.register("mesquite_sapling", MesquiteSaplingBlock::new);
	public static final DeferredBlock<Block> CRYSTALLOGRAPHER_WORKSTATION = REGISTRY.register("crystallographer_workstation", CrystallographerWorkstationBlock::new);
	/**
	 * Twelve cluster entries follow, one per mineral name. The same twelve names reappear as
	 * chondrite ore entries and as storage entries further down, each group in its own order, so
	 * adding a mineral means adding it to all three groups with a matching class in the block
	 * package.
	 */
	public static final DeferredBlock<Block> LEFONTI_CLUSTER = REGISTRY.register("lefonti_cluster", LefontiClusterBlock::new);
	public static final DeferredBlock<Block> FUSITE_CLUSTER = REGISTRY.register("fusite_cluster", FusiteClusterBlock::new);
	public static final DeferredBlock<Block> PURITE_CLUSTER = REGISTRY.register("purite_cluster", PuriteClusterBlock::new);
	public static final DeferredBlock<Block> BLUNARO_CLUSTER = REGISTRY.register("blunaro_cluster", BlunaroClusterBlock::new);
	public static final DeferredBlock<Block> FLAMASI_CLUSTER = REGISTRY.register("flamasi_cluster", FlamasiClusterBlock::new);
	public static final DeferredBlock<Block> AILITE_CLUSTER = REGISTRY.register("ailite_cluster", AiliteClusterBlock::new);
	public static final DeferredBlock<Block> POTNETON_CLUSTER = REGISTRY.register("potneton_cluster", PotnetonClusterBlock::new);
	public static final DeferredBlock<Block> IINGHT_CLUSTER = REGISTRY.register("iinght_cluster", IinghtClusterBlock::new);
	public static final DeferredBlock<Block> CYELETAL_CLUSTER = REGISTRY.register("cyeletal_cluster", CyeletalClusterBlock::new);
	public static final DeferredBlock<Block> AUENA_CLUSTER = REGISTRY.register("auena_cluster", AuenaClusterBlock::new);
	public static final DeferredBlock<Block> GOSTZRITE_CLUSTER = REGISTRY.register("gostzrite_cluster", GostzriteClusterBlock::new);
	public static final DeferredBlock<Block> DAONZAN_CLUSTER = REGISTRY.register("daonzan_cluster", DaonzanClusterBlock::new);
	/**
	 * The burnt, plain and brick chondrite bases sit here, apart from their stair, slab, wall,
	 * button and pressure plate entries further down the list.
	 */
	public static final DeferredBlock<Block> BURNT_CHONDRITE = REGISTRY.register("burnt_chondrite", BurntChondriteBlock::new);
	public static final DeferredBlock<Block> CHONDRITE = REGISTRY.register("chondrite", ChondriteBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_BRICKS = REGISTRY.register("chondrite_bricks", ChondriteBricksBlock::new);
	/**
	 * Ore paths put the stone first and the mineral second, as chondrite_<mineral>_ore, while
	 * cluster and storage paths put the mineral first, as <mineral>_cluster and <mineral>_block.
	 */
	public static final DeferredBlock<Block> CHONDRITE_AILITE_ORE = REGISTRY.register("chondrite_ailite_ore", ChondriteAiliteOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_AUENA_ORE = REGISTRY.register("chondrite_auena_ore", ChondriteAuenaOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_BLUNARO_ORE = REGISTRY.register("chondrite_blunaro_ore", ChondriteBlunaroOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_CYELETAL_ORE = REGISTRY.register("chondrite_cyeletal_ore", ChondriteCyeletalOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_PURITE_ORE = REGISTRY.register("chondrite_purite_ore", ChondritePuriteOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_POTNETON_ORE = REGISTRY.register("chondrite_potneton_ore", ChondritePotnetonOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_LEFONTI_ORE = REGISTRY.register("chondrite_lefonti_ore", ChondriteLefontiOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_IINGHT_ORE = REGISTRY.register("chondrite_iinght_ore", ChondriteIinghtOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_GOSTZRITE_ORE = REGISTRY.register("chondrite_gostzrite_ore", ChondriteGostzriteOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_FUSITE_ORE = REGISTRY.register("chondrite_fusite_ore", ChondriteFusiteOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_DAONZAN_ORE = REGISTRY.register("chondrite_daonzan_ore", ChondriteDaonzanOreBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_FLAMASI_ORE = REGISTRY.register("chondrite_flamasi_ore", ChondriteFlamasiOreBlock::new);
	/**
	 * Storage paths end in _block and each class adds a Block suffix, which is why lefonti_block
	 * is built by LefontiBlockBlock.
	 */
	public static final DeferredBlock<Block> LEFONTI_BLOCK = REGISTRY.register("lefonti_block", LefontiBlockBlock::new);
	public static final DeferredBlock<Block> FUSITE_BLOCK = REGISTRY.register("fusite_block", FusiteBlockBlock::new);
	public static final DeferredBlock<Block> PURITE_BLOCK = REGISTRY.register("purite_block", PuriteBlockBlock::new);
	public static final DeferredBlock<Block> BLUNARO_BLOCK = REGISTRY.register("blunaro_block", BlunaroBlockBlock::new);
	public static final DeferredBlock<Block> FLAMASI_BLOCK = REGISTRY.register("flamasi_block", FlamasiBlockBlock::new);
	public static final DeferredBlock<Block> AILITE_BLOCK = REGISTRY.register("ailite_block", AiliteBlockBlock::new);
	public static final DeferredBlock<Block> POTNETON_BLOCK = REGISTRY.register("potneton_block", PotnetonBlockBlock::new);
	public static final DeferredBlock<Block> CYELETAL_BLOCK = REGISTRY.register("cyeletal_block", CyeletalBlockBlock::new);
	public static final DeferredBlock<Block> IINGHT_BLOCK = REGISTRY.register("iinght_block", IinghtBlockBlock::new);
	public static final DeferredBlock<Block> AUENA_BLOCK = REGISTRY.register("auena_block", AuenaBlockBlock::new);
	public static final DeferredBlock<Block> GOSTZRITE_BLOCK = REGISTRY.register("gostzrite_block", GostzriteBlockBlock::new);
	public static final DeferredBlock<Block> DAONZAN_BLOCK = REGISTRY.register("daonzan_block", DaonzanBlockBlock::new);
	public static final DeferredBlock<Block> THORN_BUSH = REGISTRY.register("thorn_bush", ThornBushBlock::new);
	/**
	 * The vortanium entries are split across the list: block and chain here, cut_vortanium and the
	 * grate after the pluton head, then the cut stairs and slab.
	 */
	public static final DeferredBlock<Block> VORTANIUM_BLOCK = REGISTRY.register("vortanium_block", VortaniumBlockBlock::new);
	public static final DeferredBlock<Block> VORTANIUM_CHAIN = REGISTRY.register("vortanium_chain", VortaniumChainBlock::new);
	/**
	 * Four head entries exist, pluton and charon each in a plain and a bald form, with the other
	 * three declared near the end of the list; the entity renderer registrations use the same four
	 * name pairings.
	 */
	public static final DeferredBlock<Block> PLUTON_PLOZONI_HEAD = REGISTRY.register("pluton_plozoni_head", PlutonPlozoniHeadBlock::new);
	public static final DeferredBlock<Block> CUT_VORTANIUM = REGISTRY.register("cut_vortanium", CutVortaniumBlock::new);
	public static final DeferredBlock<Block> VORTANIUM_GRATE = REGISTRY.register("vortanium_grate", VortaniumGrateBlock::new);
	public static final DeferredBlock<Block> CUT_VORTANIUM_STAIRS = REGISTRY.register("cut_vortanium_stairs", CutVortaniumStairsBlock::new);
	public static final DeferredBlock<Block> CUT_VORTANIUM_SLAB = REGISTRY.register("cut_vortanium_slab", CutVortaniumSlabBlock::new);
	/**
	 * Polished burnt chondrite gets stairs and a slab but no wall, button or pressure plate.
	 */
	public static final DeferredBlock<Block> POLISHED_BURNT_CHONDRITE = REGISTRY.register("polished_burnt_chondrite", PolishedBurntChondriteBlock::new);
	public static final DeferredBlock<Block> POLISHED_BURNT_CHONDRITE_STAIRS = REGISTRY.register("polished_burnt_chondrite_stairs", PolishedBurntChondriteStairsBlock::new);
	public static final DeferredBlock<Block> POLISHED_BURNT_CHONDRITE_SLAB = REGISTRY.register("polished_burnt_chondrite_slab", PolishedBurntChondriteSlabBlock::new);
	/**
	 * The brick form is the only chondrite variant with a wall; the plain chondrite entries below
	 * get stairs, slab, button and pressure plate instead.
	 */
	public static final DeferredBlock<Block> CHONDRITE_BRICK_STAIRS = REGISTRY.register("chondrite_brick_stairs", ChondriteBrickStairsBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_BRICK_SLAB = REGISTRY.register("chondrite_brick_slab", ChondriteBrickSlabBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_BRICK_WALL = REGISTRY.register("chondrite_brick_wall", ChondriteBrickWallBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_STAIRS = REGISTRY.register("chondrite_stairs", ChondriteStairsBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_SLAB = REGISTRY.register("chondrite_slab", ChondriteSlabBlock::new);
	/**
	 * Among these entries only chondrite and mesquite have a button and a pressure plate.
	 */
	public static final DeferredBlock<Block> CHONDRITE_BUTTON = REGISTRY.register("chondrite_button", ChondriteButtonBlock::new);
	public static final DeferredBlock<Block> CHONDRITE_PRESSURE_PLATE = REGISTRY.register("chondrite_pressure_plate", ChondritePressurePlateBlock::new);
	public static final DeferredBlock<Block> PLUTON_PLOZONI_BALD_HEAD = REGISTRY.register("pluton_plozoni_bald_head", PlutonPlozoniBaldHeadBlock::new);
	public static final DeferredBlock<Block> CHARON_PLOZONI_HEAD = REGISTRY.register("charon_plozoni_head", CharonPlozoniHeadBlock::new);
	public static final DeferredBlock<Block> CHARON_PLOZONI_BALD_HEAD = REGISTRY.register("charon_plozoni_bald_head", CharonPlozoniBaldHeadBlock::new);
	/**
	 * New blocks go in as further fields of this same form: a unique path, which as a
	 * ResourceLocation path may hold only lowercase letters, digits and _ - . /, plus a
	 * constructor reference.
	 */
	public static final DeferredBlock<Block> ORGANIC_PLUTON_ICE = REGISTRY.register("organic_pluton_ice", OrganicPlutonIceBlock::new);
	public static final DeferredBlock<Block> ORGANIC_CHARON_ICE = REGISTRY.register("organic_charon_ice", OrganicCharonIceBlock::new);

	/**
	 * MOD bus plus Dist.CLIENT means this nested class is subscribed only on the physical client,
	 * so a dedicated server never loads it or the client-only event types it names. Being static,
	 * its methods are registered without needing an instance.
	 */
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class BlocksClientSideHandler {
		/**
		 * Fired once while the client builds its block color table.
		 */
		@SubscribeEvent
		public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
			// The event goes straight to MesquiteLeavesBlock, which does its own registration, so
			// tinting another block needs a further call here.
			MesquiteLeavesBlock.blockColorLoad(event);
		}

		/**
		 * Block colors do not carry over to a block's item form in inventories, so the item event
		 * needs its own handler.
		 */
		@SubscribeEvent
		public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
			// Forwarded in the same way as the block event, keeping both color hooks for the
			// leaves in one class.
			MesquiteLeavesBlock.itemColorLoad(event);
		}
	}
}
