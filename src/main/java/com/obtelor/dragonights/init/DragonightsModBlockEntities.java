/*
 * Declares the mod's block entity types and exposes an item handler capability on each of them.
 * Twenty-four static holders, twelve for clusters and twelve for full blocks, are added to one
 * deferred register through a private helper that pairs a registry name, a block holder and a
 * constructor reference. The types are built only when the register fires. Afterwards, the
 * capability event handler reads every holder and attaches a provider that returns the block
 * entity's own item handler. The static fields must finish registering before the capability event
 * runs, since that handler calls get() on each holder.
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.block.entity.AiliteBlockBlockEntity;
import com.obtelor.dragonights.block.entity.AiliteClusterBlockEntity;
import com.obtelor.dragonights.block.entity.AuenaBlockBlockEntity;
import com.obtelor.dragonights.block.entity.AuenaClusterBlockEntity;
import com.obtelor.dragonights.block.entity.BlunaroBlockBlockEntity;
import com.obtelor.dragonights.block.entity.BlunaroClusterBlockEntity;
import com.obtelor.dragonights.block.entity.CyeletalBlockBlockEntity;
import com.obtelor.dragonights.block.entity.CyeletalClusterBlockEntity;
import com.obtelor.dragonights.block.entity.DaonzanBlockBlockEntity;
import com.obtelor.dragonights.block.entity.DaonzanClusterBlockEntity;
import com.obtelor.dragonights.block.entity.FlamasiBlockBlockEntity;
import com.obtelor.dragonights.block.entity.FlamasiClusterBlockEntity;
import com.obtelor.dragonights.block.entity.FusiteBlockBlockEntity;
import com.obtelor.dragonights.block.entity.FusiteClusterBlockEntity;
import com.obtelor.dragonights.block.entity.GostzriteBlockBlockEntity;
import com.obtelor.dragonights.block.entity.GostzriteClusterBlockEntity;
import com.obtelor.dragonights.block.entity.IinghtBlockBlockEntity;
import com.obtelor.dragonights.block.entity.IinghtClusterBlockEntity;
import com.obtelor.dragonights.block.entity.LefontiBlockBlockEntity;
import com.obtelor.dragonights.block.entity.LefontiClusterBlockEntity;
import com.obtelor.dragonights.block.entity.PotnetonBlockBlockEntity;
import com.obtelor.dragonights.block.entity.PotnetonClusterBlockEntity;
import com.obtelor.dragonights.block.entity.PuriteBlockBlockEntity;
import com.obtelor.dragonights.block.entity.PuriteClusterBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Subscribing on the mod bus is what delivers RegisterCapabilitiesEvent to the static handler
 * below. That event is posted on the mod bus, so a game-bus subscription would never see it.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DragonightsModBlockEntities {
	/**
	 * All block entity types go into this register under the "dragonights" namespace. Static
	 * fields initialize in the order they are written, so this field must stay above the holders.
	 * If a holder came first, its register call would read REGISTRY while it was still null and
	 * fail during class loading.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "dragonights");
	/**
	 * Each holder is a lazy handle whose id is the namespace plus the given name, so this one is
	 * "dragonights:lefonti_cluster". Calling get() works only after the register has run. Two
	 * entries with the same name in one register are rejected, so every new entry needs its own
	 * name.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> LEFONTI_CLUSTER = register("lefonti_cluster", DragonightsModBlocks.LEFONTI_CLUSTER,
			LefontiClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> FUSITE_CLUSTER = register("fusite_cluster", DragonightsModBlocks.FUSITE_CLUSTER,
			FusiteClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> PURITE_CLUSTER = register("purite_cluster", DragonightsModBlocks.PURITE_CLUSTER,
			PuriteClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> BLUNARO_CLUSTER = register("blunaro_cluster", DragonightsModBlocks.BLUNARO_CLUSTER,
			BlunaroClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> FLAMASI_CLUSTER = register("flamasi_cluster", DragonightsModBlocks.FLAMASI_CLUSTER,
			FlamasiClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> AILITE_CLUSTER = register("ailite_cluster", DragonightsModBlocks.AILITE_CLUSTER,
			AiliteClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> POTNETON_CLUSTER = register("potneton_cluster", DragonightsModBlocks.POTNETON_CLUSTER,
			PotnetonClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> IINGHT_CLUSTER = register("iinght_cluster", DragonightsModBlocks.IINGHT_CLUSTER,
			IinghtClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CYELETAL_CLUSTER = register("cyeletal_cluster", DragonightsModBlocks.CYELETAL_CLUSTER,
			CyeletalClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> AUENA_CLUSTER = register("auena_cluster", DragonightsModBlocks.AUENA_CLUSTER,
			AuenaClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> GOSTZRITE_CLUSTER = register("gostzrite_cluster", DragonightsModBlocks.GOSTZRITE_CLUSTER,
			GostzriteClusterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> DAONZAN_CLUSTER = register("daonzan_cluster", DragonightsModBlocks.DAONZAN_CLUSTER,
			DaonzanClusterBlockEntity::new);
	/**
	 * The full-block entries repeat the cluster pattern with their own blocks and constructors.
	 * Keep the names distinct from the cluster names.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> LEFONTI_BLOCK = register("lefonti_block", DragonightsModBlocks.LEFONTI_BLOCK,
			LefontiBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> FUSITE_BLOCK = register("fusite_block", DragonightsModBlocks.FUSITE_BLOCK,
			FusiteBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> PURITE_BLOCK = register("purite_block", DragonightsModBlocks.PURITE_BLOCK,
			PuriteBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> BLUNARO_BLOCK = register("blunaro_block", DragonightsModBlocks.BLUNARO_BLOCK,
			BlunaroBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> FLAMASI_BLOCK = register("flamasi_block", DragonightsModBlocks.FLAMASI_BLOCK,
			FlamasiBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> AILITE_BLOCK = register("ailite_block", DragonightsModBlocks.AILITE_BLOCK,
			AiliteBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> POTNETON_BLOCK = register("potneton_block", DragonightsModBlocks.POTNETON_BLOCK,
			PotnetonBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CYELETAL_BLOCK = register("cyeletal_block", DragonightsModBlocks.CYELETAL_BLOCK,
			CyeletalBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> IINGHT_BLOCK = register("iinght_block", DragonightsModBlocks.IINGHT_BLOCK,
			IinghtBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> AUENA_BLOCK = register("auena_block", DragonightsModBlocks.AUENA_BLOCK,
			AuenaBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> GOSTZRITE_BLOCK = register("gostzrite_block", DragonightsModBlocks.GOSTZRITE_BLOCK,
			GostzriteBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> DAONZAN_BLOCK = register("daonzan_block", DragonightsModBlocks.DAONZAN_BLOCK,
			DaonzanBlockBlockEntity::new);

	/**
	 * Turns a block holder and an entity constructor into a deferred type that may be placed only
	 * on that one block. The supplier is passed through without being called, so no block entity
	 * is created here.
	 */
	private static DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> register(String registryname, DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() sits inside the lambda so the block is looked up only when the register runs
		// the supplier, after blocks have been registered. Calling it when the class loads would
		// touch an unfilled holder. Passing null to build means the type has no data-fixer type
		// attached.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, block.get()).build(null));
	}

	/**
	 * Runs once when capabilities are registered. Registries are already filled by then, so every
	 * get() call below resolves to a built type.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The provider ignores side, so the same handler is returned for every face and for a null
		// side. The cast depends on the holder and the class matching: LEFONTI_CLUSTER was built
		// from LefontiClusterBlockEntity::new, so its instances are of that class. If a line
		// paired a holder with the wrong class, the cast would throw ClassCastException on the
		// first capability lookup, not at startup.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, LEFONTI_CLUSTER.get(), (blockEntity, side) -> ((LefontiClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, FUSITE_CLUSTER.get(), (blockEntity, side) -> ((FusiteClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, PURITE_CLUSTER.get(), (blockEntity, side) -> ((PuriteClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BLUNARO_CLUSTER.get(), (blockEntity, side) -> ((BlunaroClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, FLAMASI_CLUSTER.get(), (blockEntity, side) -> ((FlamasiClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, AILITE_CLUSTER.get(), (blockEntity, side) -> ((AiliteClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, POTNETON_CLUSTER.get(), (blockEntity, side) -> ((PotnetonClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, IINGHT_CLUSTER.get(), (blockEntity, side) -> ((IinghtClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CYELETAL_CLUSTER.get(), (blockEntity, side) -> ((CyeletalClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, AUENA_CLUSTER.get(), (blockEntity, side) -> ((AuenaClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, GOSTZRITE_CLUSTER.get(), (blockEntity, side) -> ((GostzriteClusterBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, DAONZAN_CLUSTER.get(), (blockEntity, side) -> ((DaonzanClusterBlockEntity) blockEntity).getItemHandler());
		// From here the entries cover the full blocks, and each cast names the class whose
		// constructor built that holder's type. Any new holder needs a matching line here, or its
		// block exposes no item handler capability.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, LEFONTI_BLOCK.get(), (blockEntity, side) -> ((LefontiBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, FUSITE_BLOCK.get(), (blockEntity, side) -> ((FusiteBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, PURITE_BLOCK.get(), (blockEntity, side) -> ((PuriteBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BLUNARO_BLOCK.get(), (blockEntity, side) -> ((BlunaroBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, FLAMASI_BLOCK.get(), (blockEntity, side) -> ((FlamasiBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, AILITE_BLOCK.get(), (blockEntity, side) -> ((AiliteBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, POTNETON_BLOCK.get(), (blockEntity, side) -> ((PotnetonBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CYELETAL_BLOCK.get(), (blockEntity, side) -> ((CyeletalBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, IINGHT_BLOCK.get(), (blockEntity, side) -> ((IinghtBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, AUENA_BLOCK.get(), (blockEntity, side) -> ((AuenaBlockBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, GOSTZRITE_BLOCK.get(), (blockEntity, side) -> ((GostzriteBlockBlockEntity) blockEntity).getItemHandler());
		// Whatever getItemHandler returns is handed to callers as-is, including null if the block
		// entity supplies none.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, DAONZAN_BLOCK.get(), (blockEntity, side) -> ((DaonzanBlockBlockEntity) blockEntity).getItemHandler());
	}
}
