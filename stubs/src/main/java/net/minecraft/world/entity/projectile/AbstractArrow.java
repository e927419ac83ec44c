// Stand-in of Minecraft's AbstractArrow: flies with drag and gravity, damages the first entity it meets, sticks in blocks.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    /**
     * Never read in this stub, so no player can pick the arrow up, unlike in Minecraft.
     */
    public Pickup pickup = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level) {
        this(type, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
    }

    protected abstract ItemStack getDefaultPickupItem();

    public void setBaseDamage(double damage) { baseDamage = damage; }
    public double getBaseDamage() { return baseDamage; }
    public boolean isInGround() { return inGround; }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).normalize().add(random.nextGaussian() * 0.0075 * inaccuracy,
                random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
        setDeltaMovement(dir);
        lookAtPoint(getEyePosition().add(dir));
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) return;
        if (inGround) {
            if (++life >= 1200) discard();
            return;
        }
        Vec3 from = position(), to = from.add(getDeltaMovement());
        HitResult hit = clipBlocks(level(), from, to, false);
        if (hit.getType() == HitResult.Type.BLOCK) to = hit.getLocation();
        final Vec3 end = to;
        Entity victim = level().getEntities(this, getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0),
                        e -> e instanceof LivingEntity && e.isAlive() && e != getOwner())
                .stream()
                .filter(e -> e.getBoundingBox().inflate(0.3).clip(from, end).isPresent())
                .min(Comparator.comparingDouble(e -> e.distanceToSqr(from.x, from.y, from.z))).orElse(null);
        if (victim != null) {
            onHitEntity(new EntityHitResult(victim, victim.position()));
            return;
        }
        setPos(to);
        if (hit.getType() == HitResult.Type.BLOCK) {
            inGround = true;
            onHitBlock((BlockHitResult) hit);
            return;
        }
        Vec3 v = getDeltaMovement().scale(0.99);
        setDeltaMovement(isNoGravity() ? v : v.add(0, -0.05, 0));
    }

    protected void onHitEntity(EntityHitResult result) {
        // There is no critical-hit bonus, fire or knockback; Minecraft adds a random extra amount
        // for critical arrows.
        int damage = (int) Math.ceil(Math.min(getDeltaMovement().length() * baseDamage, Integer.MAX_VALUE));
        if (result.getEntity().hurt(level().damageSources().arrow(this, getOwner()), damage)) discard();
        else setDeltaMovement(getDeltaMovement().scale(-0.1));
    }

    /**
     * Empty here; Minecraft's version also plays the hit sound.
     */
    protected void onHitBlock(BlockHitResult result) {
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
