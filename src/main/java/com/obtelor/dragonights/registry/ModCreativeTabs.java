/*
 * Registers two creative-menu tabs under the dragonights namespace and fills each with a fixed,
 * ordered list of the mod's items. Both tabs go onto one deferred register. That register creates
 * them only after register(IEventBus) has attached it to the event bus. The static fields exist
 * from class load but hold no tab until then. Each tab's icon and contents are lambdas, so the
 * ModItems holders are read only when the game builds the tab, not when this class loads. The
 * order of the accept calls is the order in which items appear in the tab.
 */
package com.obtelor.dragonights.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    /**
     * Every tab added below is queued on this register under the dragonights namespace, so each
     * tab id becomes dragonights:<name>, for example dragonights:dragonights_miscellaneous_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "dragonights");

    /**
     * The returned supplier resolves to the built tab only after registration has run, and calling
     * get() earlier fails because the holder is not yet bound. The title is a translation key, so
     * the language file must define itemGroup.dragonights.dragonights_miscellaneous or the raw key
     * is shown.
     */
    public static final Supplier<CreativeModeTab> DRAGONIGHTS_MISCELLANEOUS_TAB = CREATIVE_MODE_TABS.register(
        "dragonights_miscellaneous_tab", 
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.dragonights.dragonights_miscellaneous"))
                    .icon(() -> new ItemStack(ModItems.STEEL_INGOT.get()))
                    .displayItems((pParameters, pOutput) -> {
                        // Twenty-one entries follow. They are the chondrite stone family (plain,
                        // bricks and mossy bricks with their shaped variants), then the three
                        // chondrite ores, then steel and pearl ooze. The game's tab builder
                        // rejects the same item added twice to one tab, so each item may appear at
                        // most once per tab.
                        pOutput.accept(ModItems.CHONDRITE.get());
                        pOutput.accept(ModItems.CHONDRITE_STAIRS.get());
                        pOutput.accept(ModItems.CHONDRITE_SLAB.get());
                        pOutput.accept(ModItems.CHONDRITE_PRESSURE_PLATE.get());
                        pOutput.accept(ModItems.CHONDRITE_BUTTON.get());
                        pOutput.accept(ModItems.CHONDRITE_BRICKS.get());
                        pOutput.accept(ModItems.CHONDRITE_BRICK_STAIRS.get());
                        pOutput.accept(ModItems.CHONDRITE_BRICK_SLAB.get());
                        pOutput.accept(ModItems.CHONDRITE_BRICK_WALL.get());
                        pOutput.accept(ModItems.CHISELED_CHONDRITE_BRICKS.get());
                        pOutput.accept(ModItems.CRACKED_CHONDRITE_BRICKS.get());
                        pOutput.accept(ModItems.MOSSY_CHONDRITE_BRICKS.get());
                        pOutput.accept(ModItems.MOSSY_CHONDRITE_BRICK_STAIRS.get());
                        pOutput.accept(ModItems.MOSSY_CHONDRITE_BRICK_SLAB.get());
                        pOutput.accept(ModItems.MOSSY_CHONDRITE_BRICK_WALL.get());
                        pOutput.accept(ModItems.CHONDRITE_COPPER_ORE.get());
                        pOutput.accept(ModItems.CHONDRITE_IRON_ORE.get());
                        pOutput.accept(ModItems.CHONDRITE_DIAMOND_ORE.get());
                        // The steel ingot is both the icon and a listed entry. The icon supplier
                        // builds its own one-item stack, separate from this entry.
                        pOutput.accept(ModItems.STEEL_INGOT.get());
                        pOutput.accept(ModItems.STEEL_ROD.get());
                        pOutput.accept(ModItems.PEARL_OOZE.get());
                    }).build());
    /**
     * The second tab, keyed dragonite_crystals_tab, uses the Lefonti shard as its icon. Its title
     * key itemGroup.dragonights.dragonite_crystals needs a language entry, like the first tab's.
     */
    public static final Supplier<CreativeModeTab> DRAGONITE_CRYSTALS_TAB = CREATIVE_MODE_TABS.register(
    "dragonite_crystals_tab", 
        () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.dragonights.dragonite_crystals"))
                .icon(() -> new ItemStack(ModItems.LEFONTI_SHARD.get()))
                .displayItems((pParameters, pOutput) -> {
                    // Entries run in three blocks of thirty-two, one per crystal: Lefonti,
                    // corrupted Lefonti, then Fusite. Each block follows the same sequence: ore,
                    // cluster, raw and polished blocks, bricks with stairs, slab and wall,
                    // chiseled bricks, the oozed copies of those, armour, tools, then shard and
                    // brick. Adding a new crystal or variant in this same sequence keeps the tab
                    // layout consistent.
                    pOutput.accept(ModItems.CHONDRITE_LEFONTI_ORE.get());
                    pOutput.accept(ModItems.LEFONTI_CLUSTER.get());
                    pOutput.accept(ModItems.LEFONTI_BLOCK.get());
                    pOutput.accept(ModItems.POLISHED_LEFONTI_BLOCK.get());
                    pOutput.accept(ModItems.POLISHED_LEFONTI_STAIRS.get());
                    pOutput.accept(ModItems.POLISHED_LEFONTI_SLAB.get());
                    pOutput.accept(ModItems.LEFONTI_BRICKS.get());
                    pOutput.accept(ModItems.LEFONTI_BRICK_STAIRS.get());
                    pOutput.accept(ModItems.LEFONTI_BRICK_SLAB.get());
                    pOutput.accept(ModItems.LEFONTI_BRICK_WALL.get());
                    pOutput.accept(ModItems.CHISELED_LEFONTI_BRICKS.get());
                    pOutput.accept(ModItems.OOZED_LEFONTI_CLUSTER.get());
                    pOutput.accept(ModItems.OOZED_LEFONTI_BLOCK.get());
                    pOutput.accept(ModItems.OOZED_POLISHED_LEFONTI_BLOCK.get());
                    pOutput.accept(ModItems.OOZED_POLISHED_LEFONTI_STAIRS.get());
                    pOutput.accept(ModItems.OOZED_POLISHED_LEFONTI_SLAB.get());
                    pOutput.accept(ModItems.OOZED_LEFONTI_BRICKS.get());
                    pOutput.accept(ModItems.OOZED_LEFONTI_BRICK_STAIRS.get());
                    pOutput.accept(ModItems.OOZED_LEFONTI_BRICK_SLAB.get());
                    pOutput.accept(ModItems.OOZED_LEFONTI_BRICK_WALL.get());
                    pOutput.accept(ModItems.OOZED_CHISELED_LEFONTI_BRICKS.get());
                    // Armour runs from head to feet, then come sword, pickaxe, axe, shovel and
                    // hoe. The corrupted and Fusite blocks repeat this order.
                    pOutput.accept(ModItems.LEFONTI_HELMET.get());
                    pOutput.accept(ModItems.LEFONTI_CHESTPLATE.get());
                    pOutput.accept(ModItems.LEFONTI_LEGGINGS.get());
                    pOutput.accept(ModItems.LEFONTI_BOOTS.get());
                    pOutput.accept(ModItems.LEFONTI_SWORD.get());
                    pOutput.accept(ModItems.LEFONTI_PICKAXE.get());
                    pOutput.accept(ModItems.LEFONTI_AXE.get());
                    pOutput.accept(ModItems.LEFONTI_SHOVEL.get());
                    pOutput.accept(ModItems.LEFONTI_HOE.get());
                    pOutput.accept(ModItems.LEFONTI_SHARD.get());
                    pOutput.accept(ModItems.LEFONTI_BRICK.get());
                    // The corrupted Lefonti block starts here and mirrors the thirty-two Lefonti
                    // entries above, item for item.
                    pOutput.accept(ModItems.CHONDRITE_CORRUPTED_LEFONTI_ORE.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_CLUSTER.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_BLOCK.get());
                    pOutput.accept(ModItems.POLISHED_CORRUPTED_LEFONTI_BLOCK.get());
                    pOutput.accept(ModItems.POLISHED_CORRUPTED_LEFONTI_STAIRS.get());
                    pOutput.accept(ModItems.POLISHED_CORRUPTED_LEFONTI_SLAB.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_BRICKS.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_BRICK_STAIRS.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_BRICK_SLAB.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_BRICK_WALL.get());
                    pOutput.accept(ModItems.CHISELED_CORRUPTED_LEFONTI_BRICKS.get());
                    pOutput.accept(ModItems.OOZED_CORRUPTED_LEFONTI_CLUSTER.get());
                    pOutput.accept(ModItems.OOZED_CORRUPTED_LEFONTI_BLOCK.get());
                    pOutput.accept(ModItems.OOZED_POLISHED_CORRUPTED_LEFONTI_BLOCK.get());
                    pOutput.accept(ModItems.OOZED_POLISHED_CORRUPTED_LEFONTI_STAIRS.get());
                    pOutput.accept(ModItems.OOZED_POLISHED_CORRUPTED_LEFONTI_SLAB.get());
                    pOutput.accept(ModItems.OOZED_CORRUPTED_LEFONTI_BRICKS.get());
                    pOutput.accept(ModItems.OOZED_CORRUPTED_LEFONTI_BRICK_STAIRS.get());
                    pOutput.accept(ModItems.OOZED_CORRUPTED_LEFONTI_BRICK_SLAB.get());
                    pOutput.accept(ModItems.OOZED_CORRUPTED_LEFONTI_BRICK_WALL.get());
                    pOutput.accept(ModItems.OOZED_CHISELED_CORRUPTED_LEFONTI_BRICKS.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_HELMET.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_CHESTPLATE.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_LEGGINGS.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_BOOTS.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_SWORD.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_PICKAXE.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_AXE.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_SHOVEL.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_HOE.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_SHARD.get());
                    pOutput.accept(ModItems.CORRUPTED_LEFONTI_BRICK.get());
                    // The Fusite block starts here with the same thirty-two-entry sequence. It
                    // closes with the shard and brick, like the other two.
                    pOutput.accept(ModItems.CHONDRITE_FUSITE_ORE.get());
                    pOutput.accept(ModItems.FUSITE_CLUSTER.get());
                    pOutput.accept(ModItems.FUSITE_BLOCK.get());
                    pOutput.accept(ModItems.POLISHED_FUSITE_BLOCK.get());
                    pOutput.accept(ModItems.POLISHED_FUSITE_STAIRS.get());
                    pOutput.accept(ModItems.POLISHED_FUSITE_SLAB.get());
                    pOutput.accept(ModItems.FUSITE_BRICKS.get());
                    pOutput.accept(ModItems.FUSITE_BRICK_STAIRS.get());
                    pOutput.accept(ModItems.FUSITE_BRICK_SLAB.get());
                    pOutput.accept(ModItems.FUSITE_BRICK_WALL.get());
                    pOutput.accept(ModItems.CHISELED_FUSITE_BRICKS.get());
                    pOutput.accept(ModItems.OOZED_FUSITE_CLUSTER.get());
                    pOutput.accept(ModItems.OOZED_FUSITE_BLOCK.get());
                    pOutput.accept(ModItems.OOZED_POLISHED_FUSITE_BLOCK.get());
                    pOutput.accept(ModItems.OOZED_POLISHED_FUSITE_STAIRS.get());
                    pOutput.accept(ModItems.OOZED_POLISHED_FUSITE_SLAB.get());
                    pOutput.accept(ModItems.OOZED_FUSITE_BRICKS.get());
                    pOutput.accept(ModItems.OOZED_FUSITE_BRICK_STAIRS.get());
                    pOutput.accept(ModItems.OOZED_FUSITE_BRICK_SLAB.get());
                    pOutput.accept(ModItems.OOZED_FUSITE_BRICK_WALL.get());
                    pOutput.accept(ModItems.OOZED_CHISELED_FUSITE_BRICKS.get());
                    pOutput.accept(ModItems.FUSITE_HELMET.get());
                    pOutput.accept(ModItems.FUSITE_CHESTPLATE.get());
                    pOutput.accept(ModItems.FUSITE_LEGGINGS.get());
                    pOutput.accept(ModItems.FUSITE_BOOTS.get());
                    pOutput.accept(ModItems.FUSITE_SWORD.get());
                    pOutput.accept(ModItems.FUSITE_PICKAXE.get());
                    pOutput.accept(ModItems.FUSITE_AXE.get());
                    pOutput.accept(ModItems.FUSITE_SHOVEL.get());
                    pOutput.accept(ModItems.FUSITE_HOE.get());
                    pOutput.accept(ModItems.FUSITE_SHARD.get());
                    pOutput.accept(ModItems.FUSITE_BRICK.get());
                }).build());

	/**
	 * Call this with the bus that fires registry events, during mod construction. Without it the
	 * register never joins registration, neither tab exists, and both suppliers stay unbound.
	 */
	public static void register(IEventBus eventBus) {
		CREATIVE_MODE_TABS.register(eventBus);
	}
}
