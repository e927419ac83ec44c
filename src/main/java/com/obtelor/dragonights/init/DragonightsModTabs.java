/*
 * Adds two creative-menu tabs for the "dragonights" namespace, and appends three spawn eggs to the
 * vanilla Spawn Eggs tab. Both tabs are deferred registrations held by REGISTRY, so they only
 * exist once REGISTRY is attached to the mod event bus. Each tab's icon and item list are lambdas,
 * so the block and item holders are only read when the game draws or fills the tab, after
 * registration is done. The vanilla tab is extended in a separate mod-bus event handler, which
 * runs once for each tab being built.
 */
package com.obtelor.dragonights.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)

public class DragonightsModTabs {

	/**
	 * Every tab registered here gets an id in the "dragonights" namespace, for example
	 * "dragonights:dragonite_crystals".
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "dragonights");

	/**
	 * The icon is built from a supplier, so the shard holder is read when the icon is first needed
	 * rather than while this class loads, when the item may not be registered yet.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DRAGONITE_CRYSTALS = REGISTRY.register("dragonite_crystals", () -> CreativeModeTab.builder()

	.title(Component.translatable("item_group.dragonights.dragonite_crystals")).icon(() -> new ItemStack(DragonightsModItems.LEFONTI_SHARD.get())).displayItems((parameters, tabData) -> {

		// Items show in the order they are accepted, in four runs: chondrite ores, storage blocks,
		// clusters, then shards. Each run lists the same twelve materials in the same order,
		// starting with LEFONTI and ending with DAONZAN. Blocks go through asItem() because the
		// tab takes items.
		tabData.accept(DragonightsModBlocks.CHONDRITE_LEFONTI_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_FUSITE_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_PURITE_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_BLUNARO_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_FLAMASI_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_AILITE_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_POTNETON_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_CYELETAL_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_IINGHT_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_AUENA_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_GOSTZRITE_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_DAONZAN_ORE.get().asItem());

		tabData.accept(DragonightsModBlocks.LEFONTI_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.FUSITE_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.PURITE_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.BLUNARO_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.FLAMASI_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.AILITE_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.POTNETON_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.CYELETAL_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.IINGHT_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.AUENA_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.GOSTZRITE_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.DAONZAN_BLOCK.get().asItem());

		tabData.accept(DragonightsModBlocks.LEFONTI_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.FUSITE_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.PURITE_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.BLUNARO_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.FLAMASI_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.AILITE_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.POTNETON_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.CYELETAL_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.IINGHT_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.AUENA_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.GOSTZRITE_CLUSTER.get().asItem());

		tabData.accept(DragonightsModBlocks.DAONZAN_CLUSTER.get().asItem());

		// Shards are already items, so they are passed straight in without asItem().
		tabData.accept(DragonightsModItems.LEFONTI_SHARD.get());

		tabData.accept(DragonightsModItems.FUSITE_SHARD.get());

		tabData.accept(DragonightsModItems.PURITE_SHARD.get());

		tabData.accept(DragonightsModItems.BLUNARO_SHARD.get());

		tabData.accept(DragonightsModItems.FLAMASI_SHARD.get());

		tabData.accept(DragonightsModItems.AILITE_SHARD.get());

		tabData.accept(DragonightsModItems.POTNETON_SHARD.get());

		tabData.accept(DragonightsModItems.CYELETAL_SHARD.get());

		tabData.accept(DragonightsModItems.IINGHT_SHARD.get());

		tabData.accept(DragonightsModItems.AUENA_SHARD.get());

		tabData.accept(DragonightsModItems.GOSTZRITE_SHARD.get());

		tabData.accept(DragonightsModItems.DAONZAN_SHARD.get());
	}).build());

	/**
	 * This second tab uses the same builder pattern, with its own translation key and the plain
	 * CHONDRITE block as its icon.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> E_12_SYSTEM = REGISTRY.register("e_12_system", () -> CreativeModeTab.builder().title(Component.translatable("item_group.dragonights.e_12_system"))



	.icon(() -> new ItemStack(DragonightsModBlocks.CHONDRITE.get())).displayItems((parameters, tabData) -> {

		tabData.accept(DragonightsModBlocks.BURNT_CHONDRITE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE.get().asItem());

		tabData.accept(DragonightsModBlocks.CHONDRITE_BRICKS.get().asItem());

		tabData.accept(DragonightsModBlocks.CRYSTALLOGRAPHER_WORKSTATION.get().asItem());

		// This is the only entry here that is a plain item rather than a block's item.
		tabData.accept(DragonightsModItems.FROZEN_BOTTLE.get());
	}).build());

	/**
	 * This handler is called once for every creative tab, both vanilla and modded, so the key
	 * check keeps the eggs out of all tabs but Spawn Eggs.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {

		// Checking with == works because tab keys are shared, interned ResourceKey instances.
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {

			tabData.accept(DragonightsModItems.PLOZONI_SPAWN_EGG.get());

			tabData.accept(DragonightsModItems.PLOZONI_ARMORED_SPAWN_EGG.get());

			tabData.accept(DragonightsModItems.PLOZONI_CAPTAIN_SPAWN_EGG.get());
		}
	}

}
