// The stand-in game: plays the mod loader's part (builds the @Mod class, registers @EventBusSubscriber classes,
// fires the loading events), then runs an integrated server with one client, driven by the player's actions.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

public final class Game {
    private static Game instance;

    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final List<Object> mods = new ArrayList<>();
    private final Map<String, CompoundTag> savedPlayers = new HashMap<>();
    private final Map<String, UUID> uuids = new HashMap<>();
    private MinecraftServer server;
    private Client client;
    private Map<ResourceLocation, DataMapType<?, ?>> dataMapTypes = Map.of();

    private Game() {}

    public static Game get() { return instance; }

    /** Loads every mod on the classpath and starts the server; later calls return the running game. */
    public static synchronized Game start() {
        if (instance != null) return instance;
        instance = new Game();
        instance.load();
        return instance;
    }

    public MinecraftServer server() { return server; }
    public Client client() { return client; }
    public List<Object> mods() { return mods; }
    public Map<ResourceLocation, DataMapType<?, ?>> dataMapTypes() { return dataMapTypes; }

    private void load() {
        Bootstrap.run();
        Dist dist = FMLEnvironment.dist;
        for (URL descriptor : Resources.all("META-INF/neoforge.mods.toml")) {
            String modId = modIdOf(descriptor);
            Path root = rootOf(descriptor);
            for (Class<?> c : classesUnder(root)) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    mods.add(construct(c, modId));
                    Log.print("loader", "constructed mod " + modId + " (" + c.getName() + ")");
                }
            }
            for (Class<?> c : classesUnder(root)) {
                EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                if (sub == null || !List.of(sub.value()).contains(dist)) continue;
                (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.all()) modBus.post(new RegisterEvent(registry));
        dataMapTypes = modBus.post(new RegisterDataMapTypesEvent()).getTypes();
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        // These client-only events are posted whatever the dist is, whereas NeoForge posts key
        // mapping, screen, renderer and client setup events only on a client.
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new FMLClientSetupEvent());
        server = new MinecraftServer();
        DataPacks.load(server, dataMapTypes);
        PotionBrewing.Builder brewing = new PotionBrewing.Builder();
        NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(brewing));
        server.setPotionBrewing(brewing.build());
        VanillaCommands.register(server.getCommands().getDispatcher());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        Log.print("server", "started");
    }

    private static String modIdOf(URL descriptor) {
        try (InputStream in = descriptor.openStream()) {
            // Only the first modId in the descriptor is taken, whereas NeoForge parses the TOML,
            // and one file may declare several mods.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) throw new IllegalStateException("No modId in " + descriptor);
            return m.group(1);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Path rootOf(URL descriptor) {
        try {
            // Jars are not handled here, whereas NeoForge also loads mods packed as jars.
            return Paths.get(descriptor.toURI()).getParent().getParent();
        } catch (Exception e) {
            throw new IllegalStateException("Mods must load from a classes directory: " + descriptor, e);
        }
    }

    private static List<Class<?>> classesUnder(Path root) {
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path p : (Iterable<Path>) walk.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.');
                out.add(Class.forName(name.substring(0, name.length() - 6), false, Game.class.getClassLoader()));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private Object construct(Class<?> c, String modId) {
        ModContainer container = new ModContainer(modId);
        try {
            for (Constructor<?> ctor : c.getConstructors()) {
                Class<?>[] p = ctor.getParameterTypes();
                // Only these three parameter lists are matched, in this order, whereas NeoForge's
                // loader also accepts the Dist and takes its parameters in any order.
                if (p.length == 2 && p[0] == IEventBus.class && p[1] == ModContainer.class) return ctor.newInstance(modBus, container);
                if (p.length == 1 && p[0] == IEventBus.class) return ctor.newInstance(modBus);
                if (p.length == 0) return ctor.newInstance();
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException("Mod " + modId + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No usable constructor on " + c);
    }

    // ---- players ----

    public ServerPlayer login(String name) {
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, name);
        player.setUUID(uuids.computeIfAbsent(name, n -> UUID.nameUUIDFromBytes(n.getBytes(StandardCharsets.UTF_8))));
        // New players start at a fixed spot in the overworld before saved data is applied, whereas
        // the game uses the world spawn.
        player.setPos(0.5, Level.GROUND_Y + 1, 0.5);
        CompoundTag saved = savedPlayers.get(name);
        if (saved != null) player.loadStandIn(saved);
        level.addFreshEntity(player);
        server.getPlayerList().getPlayers().add(player);
        Log.print("server", name + " joined the game");
        if (client == null) {
            client = new Client();
            client.connect(player);
        }
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) {
        if (!server.getPlayerList().getPlayers().remove(player)) return;
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        savedPlayers.put(player.getScoreboardName(), player.saveStandIn());
        player.level().removeEntity(player);
        if (client != null && client.serverPlayer() == player) {
            client.disconnect();
            client = null;
        }
        Log.print("server", player.getScoreboardName() + " left the game");
    }

    /** Death's respawn: a new player entity takes the old one's place, as in the game. */
    public ServerPlayer respawn(ServerPlayer old) {
        // The new player always appears in the overworld at a fixed spot, whereas the game uses
        // the player's respawn point, or else the world spawn, with its dimension.
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, old.getScoreboardName());
        player.setUUID(old.getUUID());
        player.setPos(0.5, Level.GROUND_Y + 1, 0.5);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, old.isDead()));
        old.level().removeEntity(old);
        level.addFreshEntity(player);
        List<ServerPlayer> players = server.getPlayerList().getPlayers();
        players.set(players.indexOf(old), player);
        if (client != null && client.serverPlayer() == old) client.connect(player);
        Log.print("server", player + " respawned");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    public void changeDimension(ServerPlayer player, ResourceKey<Level> to) {
        ResourceKey<Level> from = player.level().dimension();
        if (from == to) return;
        player.level().removeEntity(player);
        server.getLevel(to).addFreshEntity(player);
        if (client != null && client.serverPlayer() == player) client.connect(player);
        Log.print("server", player + " moved to " + to.location());
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
    }

    public void wakeUp(ServerPlayer player) {
        Log.print("server", player + " woke up");
        NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(player));
    }

    // ---- actions ----

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            if (client != null) client.tick();
        }
    }

    public void command(ServerPlayer player, String line) {
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
    }

    /** A right click on a block, as the server handles it: the event, then the held item's use on the block, then its plain use. */
    public InteractionResult useItemOn(ServerPlayer player, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos()));
        if (event.isCanceled()) return event.getCancellationResult();
        // The block's own use is never tried here, whereas the game tries it before the item's use
        // unless the player sneaks while holding an item in either hand.
        ItemStack stack = player.getItemInHand(hand);
        if (!stack.isEmpty()) {
            InteractionResult r = stack.getItem().useOn(new UseOnContext(player, hand, hit));
            if (r.consumesAction()) return r;
            return useItem(player, hand);
        }
        return InteractionResult.PASS;
    }

    /** A right click with an item in the air (or on a block the item did nothing with). */
    public InteractionResult useItem(ServerPlayer player, InteractionHand hand) {
        if (player.getItemInHand(hand).isEmpty()) return InteractionResult.PASS;
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        if (event.isCanceled()) return event.getCancellationResult();
        return player.getItemInHand(hand).getItem().use(player.level(), player, hand);
    }

    /** A player mining a block: the block's own hook, then the block goes. */
    public void breakBlock(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return;
        state = state.getBlock().playerWillDestroy(level, pos, state, player);
        // No break event is posted and the block drops nothing here, whereas the game posts
        // NeoForge's BlockEvent.BreakEvent first and drops loot after mineBlock.
        level.removeBlock(pos, false);
        player.getMainHandItem().getItem().mineBlock(player.getMainHandItem(), level, state, pos, player);
        Log.print("break", player + " broke " + state + " at " + pos);
    }

    public static ResourceLocation id(String s) { return ResourceLocation.parse(s); }
}
