// Stand-in of Minecraft's Entity: position, look, tags, persistent data, attachments and a block raycast.
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
    private static int nextId = 1;

    private final EntityType<?> type;
    private Level level;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean removed;
    private final Set<String> tags = new LinkedHashSet<>();
    private CompoundTag persistentData = new CompoundTag();
    private boolean shiftKeyDown, silent, noGravity;
    private int remainingFireTicks;
    protected final RandomSource random = RandomSource.create();
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public String getScoreboardName() { return uuid.toString(); }
    /**
     * This gives the type's registry id as literal text; Minecraft gives the custom name or the
     * type's translated description.
     */
    public Component getName() { return Component.literal(String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(type))); }
    public MinecraftServer getServer() { return level == null ? null : level.getServer(); }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setPos(Vec3 v) { setPos(v.x, v.y, v.z); }

    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public float getEyeHeight() { return getBbHeight() * 0.85F; }
    public double getEyeY() { return y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }
    /**
     * The partial tick is ignored here; Minecraft interpolates between the previous and current
     * position.
     */
    public Vec3 getEyePosition(float partialTicks) { return getEyePosition(); }
    public AABB getBoundingBox() {
        double w = getBbWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
    }
    public float getPickRadius() { return 0.0F; }

    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float r) { yRot = r; }
    public void setXRot(float r) { xRot = r; }

    /** Turns to face a point from the eyes. */
    public void lookAtPoint(Vec3 target) {
        Vec3 d = target.subtract(getEyePosition());
        setYRot((float) (Math.toDegrees(Math.atan2(d.z, d.x)) - 90.0));
        setXRot((float) -Math.toDegrees(Math.atan2(d.y, d.horizontalDistance())));
    }

    public Vec3 getLookAngle() { return getViewVector(1.0F); }

    /**
     * The partial tick is ignored here; Minecraft interpolates the rotation before building the
     * vector.
     */
    public Vec3 getViewVector(float partialTicks) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        double cos = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * cos, -Math.sin(pitch), Math.cos(yaw) * cos);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }

    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }

    public Set<String> getTags() { return tags; }
    public boolean addTag(String tag) { return tags.add(tag); }
    public boolean removeTag(String tag) { return tags.remove(tag); }
    public CompoundTag getPersistentData() { return persistentData; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isSilent() { return silent; }
    public void setSilent(boolean s) { silent = s; }
    public boolean isNoGravity() { return noGravity; }
    public boolean isSpectator() { return false; }

    /**
     * Only the fluid at the feet block is checked here; Minecraft tracks contact across the whole
     * bounding box during its base tick.
     */
    public boolean isInWater() { return level.getFluidState(blockPosition()).is(FluidTags.WATER); }
    public boolean isInFluidType() { return !level.getFluidState(blockPosition()).isEmpty(); }
    public boolean isUnderWater() { return level.getFluidState(BlockPos.containing(x, getEyeY(), z)).is(FluidTags.WATER); }
    /**
     * Rain does not count here, unlike Minecraft.
     */
    public boolean isInWaterRainOrBubble() { return isInWater() || level.getBlockState(blockPosition()).is(Blocks.BUBBLE_COLUMN); }

    public double distanceToSqr(double px, double py, double pz) {
        double a = x - px, b = y - py, c = z - pz;
        return a * a + b * b + c * c;
    }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.x, e.y, e.z); }
    public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }

    public boolean hurt(DamageSource source, float amount) { return false; }

    /**
     * The fire ticks set here are never counted down or applied, because tick does nothing with
     * them.
     */
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
    public void clearFire() { remainingFireTicks = 0; }

    /**
     * This only counts ticks; Minecraft's base tick also updates fire, fluid contact and more.
     */
    public void tick() { tickCount++; }

    /** The first block along the look, within the distance; fluids count only when asked. */
    public HitResult pick(double distance, float partialTicks, boolean fluids) {
        return clipBlocks(level, getEyePosition(), getEyePosition().add(getLookAngle().scale(distance)), fluids);
    }

    /** Walks the cells on the segment from-to and returns the first non-empty one with the face entered. */
    public static BlockHitResult clipBlocks(Level level, Vec3 from, Vec3 to, boolean fluids) {
        Vec3 d = to.subtract(from);
        double len = d.length();
        BlockPos pos = BlockPos.containing(from);
        Direction face = Direction.UP;
        int sx = (int) Math.signum(d.x), sy = (int) Math.signum(d.y), sz = (int) Math.signum(d.z);
        double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1 / d.x), tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1 / d.y), tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1 / d.z);
        double tx = sx == 0 ? Double.MAX_VALUE : (sx > 0 ? Math.floor(from.x) + 1 - from.x : from.x - Math.floor(from.x)) * tdx;
        double ty = sy == 0 ? Double.MAX_VALUE : (sy > 0 ? Math.floor(from.y) + 1 - from.y : from.y - Math.floor(from.y)) * tdy;
        double tz = sz == 0 ? Double.MAX_VALUE : (sz > 0 ? Math.floor(from.z) + 1 - from.z : from.z - Math.floor(from.z)) * tdz;
        double t = 0;
        while (len > 0 && t <= 1) {
            BlockState state = level.getBlockState(pos);
            boolean fluid = !state.getFluidState().isEmpty() && !state.getProperties().contains(net.minecraft.world.level.block.state.properties.BlockStateProperties.WATERLOGGED);
            // Because of the t > 0 test, the cell holding the start point is never hit;
            // Minecraft's clip does test the starting block.
            if (!state.isAir() && (!fluid || fluids) && t > 0) {
                return new BlockHitResult(from.add(d.scale(t)), face, pos, false);
            }
            if (tx <= ty && tx <= tz) { t = tx; tx += tdx; pos = pos.offset(sx, 0, 0); face = sx > 0 ? Direction.WEST : Direction.EAST; }
            else if (ty <= tz) { t = ty; ty += tdy; pos = pos.offset(0, sy, 0); face = sy > 0 ? Direction.DOWN : Direction.UP; }
            else { t = tz; tz += tdz; pos = pos.offset(0, 0, sz); face = sz > 0 ? Direction.NORTH : Direction.SOUTH; }
        }
        return BlockHitResult.miss(to, face, BlockPos.containing(to));
    }

    /** Saves what outlives a session: position, tags, persistent data and attachments. */
    public CompoundTag saveStandIn() {
        CompoundTag t = new CompoundTag();
        t.putDouble("x", x);
        t.putDouble("y", y);
        t.putDouble("z", z);
        t.put("ForgeData", persistentData.copy());
        t.put("Attachments", serializeAttachments());
        CompoundTag tagList = new CompoundTag();
        tags.forEach(s -> tagList.putBoolean(s, true));
        t.put("Tags", tagList);
        return t;
    }

    public void loadStandIn(CompoundTag t) {
        setPos(t.getDoubleOr("x", 0), t.getDoubleOr("y", 0), t.getDoubleOr("z", 0));
        persistentData = t.getCompound("ForgeData").orElse(new CompoundTag()).copy();
        t.getCompound("Attachments").ifPresent(this::deserializeAttachments);
        t.getCompound("Tags").ifPresent(c -> tags.addAll(c.keySet()));
    }

    @Override
    public String toString() {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type) + "#" + id;
    }
}
