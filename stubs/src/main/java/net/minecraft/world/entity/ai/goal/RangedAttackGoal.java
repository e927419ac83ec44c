// Stand-in of Minecraft's RangedAttackGoal: closes in on the target, then shoots every interval while it is seen.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final RangedAttackMob rangedMob;
    private final Mob mob;
    private final double speed;
    private final int interval;
    private final float radius;
    private LivingEntity target;
    private int attackTime;

    public RangedAttackGoal(RangedAttackMob rangedMob, double speed, int interval, float radius) {
        if (!(rangedMob instanceof LivingEntity)) throw new IllegalArgumentException("RangedAttackGoal needs a mob");
        this.rangedMob = rangedMob;
        this.mob = (Mob) rangedMob;
        this.speed = speed;
        this.interval = interval;
        this.radius = radius;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity t = mob.getTarget();
        if (t == null || !t.isAlive()) return false;
        target = t;
        return true;
    }

    @Override public void start() { attackTime = interval; }

    @Override
    public void stop() {
        target = null;
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        boolean seen = mob.hasLineOfSight(target);
        boolean inRange = mob.distanceToSqr(target) <= radius * radius;
        if (inRange && seen) mob.getNavigation().stop();
        else mob.getNavigation().moveTo(target, speed);
        mob.lookAt(target, 30.0F, 30.0F);
        if (--attackTime <= 0) {
            if (!inRange || !seen) {
                attackTime = 1;
                return;
            }
            // Power is the raw distance-to-radius ratio, and the wait is always the fixed
            // interval; Minecraft clamps the power to 0.1–1 and works out each next wait from that
            // ratio.
            rangedMob.performRangedAttack(target, (float) Math.sqrt(mob.distanceToSqr(target)) / radius);
            attackTime = interval;
        }
    }
}
