/*
 * Wires the mod into the game when the loader constructs it with the mod event bus. Each content
 * register is handed to the mod bus, and ability, brewing, join, ooze and server-tick listeners go
 * on the game bus; client tick and GUI render hooks are added only on a client. Payloads gathered
 * through addNetworkMessage are registered in one pass when payloads are registered, after which
 * no more can be added. On server start the three abilities rebuild their replacement tables, and
 * a countdown queue filled by queueServerWork is drained on every server tick.
 */
package com.obtelor.dragonights;

import com.obtelor.dragonights.abilities.CorruptedLefontiAbilities;
import com.obtelor.dragonights.abilities.FusiteAbilities;
import com.obtelor.dragonights.abilities.LefontiAbilities;
import com.obtelor.dragonights.abilities.corrupted_lefonti.CorruptedLefontiDecayAbility;
import com.obtelor.dragonights.abilities.fusite.FusiteErodeAbility;
import com.obtelor.dragonights.abilities.lefonti.LefontiGrowthAbility;
import com.obtelor.dragonights.events.common.FirstJoinMessages;
import com.obtelor.dragonights.events.items.AxeOozeHandler;
import com.obtelor.dragonights.init.DragonightsModEntities;
import com.obtelor.dragonights.init.DragonightsModMenus;
import com.obtelor.dragonights.init.DragonightsModSounds;
import com.obtelor.dragonights.network.DragonightsModVariables;
import com.obtelor.dragonights.network.SyncDragonightTypePacket;
import com.obtelor.dragonights.registry.ModBlocks;
import com.obtelor.dragonights.registry.ModBrewingRecipes;
import com.obtelor.dragonights.registry.ModCreativeTabs;
import com.obtelor.dragonights.registry.ModDataMaps;
import com.obtelor.dragonights.registry.ModEffects;
import com.obtelor.dragonights.registry.ModEntityBlocks;
import com.obtelor.dragonights.registry.ModGameRules;
import com.obtelor.dragonights.registry.ModItems;
import com.obtelor.dragonights.registry.ModParticleTypes;
import com.obtelor.dragonights.registry.ModPotions;
import com.obtelor.dragonights.variables.DragonightsPlayerDataProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point: the loader builds it with the mod's event bus, and it joins every
 * register, ability, handler and payload of the mod to the game.
 */
@Mod(DragonightsMod.MODID)
public class DragonightsMod {
    public static final String MODID = "dragonights";
    public static final Logger LOGGER = LoggerFactory.getLogger(DragonightsMod.class);

    /**
     * Payloads collected by addNetworkMessage during common setup, registered for both directions
     * when payloads are registered.
     */
    private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new LinkedHashMap<>();
    /**
     * Becomes true once registerNetworking has run. addNetworkMessage then refuses new entries,
     * because the registrar has already been used and later entries would never reach it.
     */
    private static boolean networkingRegistered = false;

    /**
     * Work waiting for the server, with the ticks it still has to wait.
     */
    private static final List<QueuedWork> WORK_QUEUE = new ArrayList<>();

    public DragonightsMod(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEffects.register(modEventBus);
        ModPotions.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModEntityBlocks.register(modEventBus);
        ModParticleTypes.register(modEventBus);
        DragonightsModVariables.ATTACHMENT_TYPES.register(modEventBus);
        DragonightsModMenus.REGISTRY.register(modEventBus);
        DragonightsModSounds.REGISTRY.register(modEventBus);
        DragonightsModEntities.REGISTRY.register(modEventBus);
        modEventBus.register(ModDataMaps.class);
        ModGameRules.register();

        LefontiAbilities.register();
        FusiteAbilities.register();
        CorruptedLefontiAbilities.register();
        // Each ability class registers its own payloads on the same event as the mod's
        // registerNetworking below.
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, LefontiAbilities::registerNetworking);
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, FusiteAbilities::registerNetworking);
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, CorruptedLefontiAbilities::registerNetworking);
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, DragonightsMod::registerNetworking);

        NeoForge.EVENT_BUS.addListener(RegisterBrewingRecipesEvent.class, ModBrewingRecipes::registerBrewingRecipes);
        NeoForge.EVENT_BUS.register(FirstJoinMessages.class);
        NeoForge.EVENT_BUS.register(AxeOozeHandler.class);
        NeoForge.EVENT_BUS.register(LefontiAbilities.projectile);
        NeoForge.EVENT_BUS.addListener(ServerStartingEvent.class, DragonightsMod::onServerStarting);
        // Uses the Post phase, so queued work runs after the rest of each server tick.
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, DragonightsMod::runQueuedWork);

        // Client tick and GUI render listeners are only added on a client, so a dedicated server
        // never hooks them.
        if (FMLEnvironment.dist.isClient()) {
            NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, LefontiAbilities::handleClientTick);
            NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, FusiteAbilities::handleClientTick);
            NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, CorruptedLefontiAbilities::handleClientTick);
            NeoForge.EVENT_BUS.addListener(RenderGuiEvent.Post.class, LefontiAbilities::handleRenderGui);
            NeoForge.EVENT_BUS.addListener(RenderGuiEvent.Post.class, FusiteAbilities::handleRenderGui);
            NeoForge.EVENT_BUS.addListener(RenderGuiEvent.Post.class, CorruptedLefontiAbilities::handleRenderGui);
        }
    }

    /**
     * The abilities read their replacement rules from the server's data packs.
     */
    private static void onServerStarting(ServerStartingEvent event) {
        LefontiGrowthAbility.initReplacementMaps(event.getServer());
        FusiteErodeAbility.initReplacementMaps(event.getServer());
        CorruptedLefontiDecayAbility.initReplacementMaps(event.getServer());
    }

    /**
     * Pairs a payload's codec and handler so that entries of different payload types can share one
     * map.
     */
    private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        void register(CustomPacketPayload.Type<?> type, PayloadRegistrar registrar) {
            // The unchecked cast holds because addNetworkMessage stores each codec and handler
            // under a Type of the same T.
            @SuppressWarnings("unchecked") CustomPacketPayload.Type<T> t = (CustomPacketPayload.Type<T>) type;
            registrar.playBidirectional(t, codec, handler);
        }
    }

    /**
     * Must be called before the payload registration event fires, or it throws. Putting the same
     * id twice keeps the id's first position in the map but replaces its codec and handler.
     */
    public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (networkingRegistered)
            throw new IllegalStateException("Cannot register new network messages after networking has been registered");
        MESSAGES.put(id, new NetworkMessage<>(codec, handler));
    }

    private static void registerNetworking(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(MODID);
        // Entries are registered in insertion order, each for both client and server.
        MESSAGES.forEach((id, message) -> message.register(id, registrar));
        // The client keeps the type the server sends, for its own charge checks.
        registrar.playToClient(SyncDragonightTypePacket.TYPE, SyncDragonightTypePacket.STREAM_CODEC,
                (packet, context) -> DragonightsPlayerDataProvider.get(context.player()).setType(packet.dragonightType()));
        // Set only after every payload is registered, so a call to addNetworkMessage made during
        // this pass still succeeds but is never registered.
        networkingRegistered = true;
    }

    private static final class QueuedWork {
        private final Runnable action;
        /**
         * Counts down by one on each server tick and is never reset.
         */
        private int ticks;

        private QueuedWork(Runnable action, int ticks) {
            this.action = action;
            this.ticks = ticks;
        }
    }

    /**
     * Runs the action on the server once that many ticks have passed.
     */
    public static void queueServerWork(int ticks, Runnable action) {
        // A ticks value of 0 or below still waits for the next server tick, because the count is
        // checked only after it is decremented. With ticks 3 the count goes 2, 1, 0, and the
        // action runs on the third tick.
        WORK_QUEUE.add(new QueuedWork(action, ticks));
    }

    private static void runQueuedWork(ServerTickEvent.Post event) {
        // Due entries are collected first and run only after they leave the queue, so an action
        // that calls queueServerWork does not change the list while it is being iterated. Work
        // queued by an action is first counted down on the next tick.
        List<QueuedWork> due = new ArrayList<>();
        for (QueuedWork work : WORK_QUEUE) {
            if (--work.ticks <= 0)
                due.add(work);
        }
        // QueuedWork does not override equals, so removeAll drops exactly these entries by
        // identity, even when two of them share an action.
        WORK_QUEUE.removeAll(due);
        due.forEach(work -> work.action.run());
    }
}
