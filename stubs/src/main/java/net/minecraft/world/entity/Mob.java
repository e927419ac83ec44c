// Stand-in of Minecraft's Mob: goal-driven AI with a target and simple straight-line navigation.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected int xpReward;
    private LivingEntity target;
    private boolean noAi;
    private boolean persistenceRequired;
    private final PathNavigation navigation = new PathNavigation(this);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.isClientSide()) registerGoals();
    }

    protected void registerGoals() {
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    public LivingEntity getTarget() { return target; }

    public void setTarget(LivingEntity target) {
        if (target != this.target && target != null) standin.Log.print("target", this + " targets " + target);
        this.target = target;
    }

    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
    public PathNavigation getNavigation() { return navigation; }

    protected SoundEvent getAmbientSound() { return null; }

    /**
     * Ignores both rotation limits and faces the eyes at once, where the game turns by at most
     * those angles per call.
     */
    public void lookAt(Entity entity, float maxYRot, float maxXRot) {
        lookAtPoint(entity.getEyePosition());
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide() && !noAi && isAlive()) {
            if (target != null && !target.isAlive()) target = null;
            targetSelector.tick();
            goalSelector.tick();
            navigation.tick();
            if (random.nextInt(1000) == 0) playEntitySound(getAmbientSound());
        }
    }

    public void moveTowards(Vec3 point, double speed) {
        Vec3 d = new Vec3(point.x - getX(), 0, point.z - getZ());
        double step = speed * getAttributeValue(Attributes.MOVEMENT_SPEED);
        if (d.length() <= step) setPos(point.x, getY(), point.z);
        else setPos(position().add(d.normalize().scale(step)));
    }
}
