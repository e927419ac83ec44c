// Stand-in of Minecraft's Level: a flat world (stone, dirt, grass at y 63) with placed blocks, biomes, scheduled ticks and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
import standin.Log;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
    public static final int GROUND_Y = 63;
    public static final ResourceLocation DEFAULT_BIOME = ResourceLocation.withDefaultNamespace("plains");

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    protected final Storage storage;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final DamageSources damageSources = new DamageSources();

    /** Blocks and biomes of one dimension; the client's level reads the server's. */
    public static final class Storage {
        public final Map<BlockPos, BlockState> blocks = new HashMap<>();
        public final Map<BlockPos, ResourceLocation> biomes = new HashMap<>();
        public final Set<BlockPos> sections = new LinkedHashSet<>();
    }

    protected Level(ResourceKey<Level> dimension, boolean clientSide, Storage storage) {
        this.dimension = dimension;
        this.isClientSide = clientSide;
        this.storage = storage;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RandomSource getRandom() { return random; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    public DamageSources damageSources() { return damageSources; }
    public abstract MinecraftServer getServer();
    public abstract Scoreboard getScoreboard();
    public abstract GameRules getGameRules();
    public abstract long getGameTime();

    /**
     * Fixed for every dimension in this stub, whereas Minecraft takes the height range from the
     * dimension type.
     */
    @Override public int getMinY() { return -64; }
    @Override public int getMaxY() { return 319; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Unplaced positions give fixed flat terrain here, with no chunks or generation: for
        // example y 62 gives dirt and y 64 gives air.
        BlockState s = storage.blocks.get(pos);
        if (s != null) return s;
        int y = pos.getY();
        if (y < getMinY() || y > GROUND_Y) return Blocks.AIR.defaultBlockState();
        return (y == GROUND_Y ? Blocks.GRASS_BLOCK : y >= GROUND_Y - 2 ? Blocks.DIRT : Blocks.STONE).defaultBlockState();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored in this stub, so there are no neighbour updates, shape updates or
        // client sync; Minecraft drives these from the flags.
        if (!hasChunkAt(pos)) return false;
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        storage.blocks.put(pos, state);
        storage.sections.add(new BlockPos(pos.getX() >> 4, pos.getY() >> 4, pos.getZ() >> 4));
        if (!isClientSide) {
            int light = state.getLightEmission();
            Log.print("block", pos + ": " + old + " -> " + state + (light > 0 ? " (light " + light + ")" : ""));
            state.onPlace(this, pos, old, false);
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3);
    }

    /** Breaks a block as mining does (the break event, then its fluid or air); drops are not simulated. */
    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        levelEvent(2001, pos, Block.getId(state));
        return removeBlock(pos, false);
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        ResourceLocation id = storage.biomes.getOrDefault(new BlockPos(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2), DEFAULT_BIOME);
        Registry<Biome> biomes = BuiltInRegistries.BIOME;
        return biomes.get(id).<Holder<Biome>>map(h -> h).orElseThrow(() -> new IllegalStateException("Unknown biome " + id));
    }

    /** Sets the biome of the 4x4x4 cell holding pos (what /fillbiome does). */
    public void setBiome(BlockPos pos, ResourceLocation biome) {
        storage.biomes.put(new BlockPos(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2), biome);
    }

    @Override
    public boolean canSeeSkyFromBelowWater(BlockPos pos) {
        for (int y = pos.getY() + 1; y <= getMaxY(); y++) {
            BlockState s = getBlockState(new BlockPos(pos.getX(), y, pos.getZ()));
            if (!s.isAir() && s.getFluidState().isEmpty() && s.canOcclude()) return false;
        }
        return true;
    }

    /**
     * Empty here, so scheduled block ticks never run; Minecraft queues the tick to fire after the
     * delay.
     */
    public void scheduleTick(BlockPos pos, Block block, int delay) {
    }

    public boolean addFreshEntity(Entity entity) {
        // Always succeeds in this stub; Minecraft can refuse an entity, for example one whose UUID
        // is already in the level.
        entity.setLevel(this);
        entities.put(entity.getId(), entity);
        if (!isClientSide && !(entity instanceof Player)) Log.print("entity", "spawned " + entity + " at " + entity.position());
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity.getId(), entity); }

    public Entity getEntity(int id) { return entities.get(id); }

    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof Player p) out.add(p);
        return out;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) { return getEntitiesOfClass(clazz, box, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities.values())) {
            if (!e.isRemoved() && clazz.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(clazz.cast(e))) out.add(clazz.cast(e));
        }
        return out;
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only logs; the except player is ignored and nothing is sent to clients, unlike
        // Minecraft.
        Log.print(isClientSide ? "client sound" : "sound", sound + " at " + BlockPos.containing(x, y, z)
                + String.format(java.util.Locale.ROOT, " (volume %.2f, pitch %.2f)", volume, pitch));
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        if (isClientSide) playSound(null, x, y, z, sound, source, volume, pitch);
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        // Only logs on the server; Minecraft sends the event to nearby clients.
        if (!isClientSide) Log.print("level event", type + " at " + pos + (type == 2001 ? " (breaking " + Block.stateById(data) + ")" : ""));
    }

    public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {
        // Only logs, so no listeners such as sculk sensors hear it, unlike Minecraft.
        if (!isClientSide) Log.print("game event", event.value().name() + " at " + pos);
    }
}
