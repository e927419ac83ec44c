// Stand-in of Minecraft's ServerLevel: runs scheduled ticks, random ticks (randomTickSpeed per 16-cube section) and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
import standin.Log;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final Map<String, ScheduledTick> scheduled = new LinkedHashMap<>();
    private long gameTime;

    private record ScheduledTick(BlockPos pos, Block block, long due, long order) {}
    private long order;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false, new Storage());
        this.server = server;
    }

    public Storage storage() { return storage; }

    @Override public MinecraftServer getServer() { return server; }
    @Override public Scoreboard getScoreboard() { return server.getScoreboard(); }
    @Override public GameRules getGameRules() { return server.getGameRules(); }
    @Override public long getGameTime() { return gameTime; }
    @Override public ServerLevel getLevel() { return this; }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduled.putIfAbsent(pos + "|" + BuiltInRegistries.BLOCK.getKey(block), new ScheduledTick(pos, block, gameTime + delay, order++));
    }

    public boolean hasScheduledTick(BlockPos pos, Block block) {
        return scheduled.containsKey(pos + "|" + BuiltInRegistries.BLOCK.getKey(block));
    }

    /** Villages are not generated here: a position is in a village when a villager is in its 16-block section or a neighbouring one. */
    public boolean isVillage(BlockPos pos) {
        int sx = pos.getX() >> 4 << 4, sy = pos.getY() >> 4 << 4, sz = pos.getZ() >> 4 << 4;
        return !getEntitiesOfClass(Villager.class, new AABB(sx - 16, sy - 16, sz - 16, sx + 32, sy + 32, sz + 32)).isEmpty();
    }

    /**
     * This only logs and returns count; Minecraft sends the particles to nearby players and
     * returns how many players received them.
     */
    public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Log.print("particle", BuiltInRegistries.PARTICLE_TYPE.getKey(type.getType()) + " x" + count + " at " + BlockPos.containing(x, y, z));
        return count;
    }

    /**
     * Minecraft's level tick takes a time-budget supplier and also runs weather, time of day,
     * block events and more; here only scheduled, random and entity ticks run.
     */
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = new ArrayList<>();
        scheduled.values().removeIf(t -> {
            if (t.due() > gameTime) return false;
            due.add(t);
            return true;
        });
        due.sort(Comparator.comparingLong(ScheduledTick::due).thenComparingLong(ScheduledTick::order));
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.block())) state.tick(this, t.pos(), random);
        }
        int speed = getGameRules().getInt(GameRules.RULE_RANDOMTICKING);
        // Only block states get random ticks here; Minecraft also random-ticks the fluid state at
        // each chosen spot.
        for (BlockPos section : new ArrayList<>(storage.sections)) {
            for (int i = 0; i < speed; i++) {
                BlockPos p = new BlockPos((section.getX() << 4) + random.nextInt(16), (section.getY() << 4) + random.nextInt(16), (section.getZ() << 4) + random.nextInt(16));
                BlockState state = getBlockState(p);
                if (state.isRandomlyTicking()) state.randomTick(this, p, random);
            }
        }
        for (Entity e : new ArrayList<>(entities.values())) {
            if (!e.isRemoved()) e.tick();
            if (e.isRemoved() && !(e instanceof ServerPlayer)) removeEntity(e);
        }
    }
}
