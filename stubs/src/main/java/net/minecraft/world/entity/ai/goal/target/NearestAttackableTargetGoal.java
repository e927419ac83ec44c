// Stand-in of Minecraft's NearestAttackableTargetGoal: every few ticks picks the nearest entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    protected final boolean mustSee;
    protected final boolean mustReach;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
        this.mustReach = mustReach;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    private double range() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }

    private boolean valid(LivingEntity e) {
        if (e == mob || !e.isAlive()) return false;
        if (e instanceof Player p && (p.isCreative() || p.isSpectator())) return false;
        return !mustSee || mob.hasLineOfSight(e);
    }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextInt(10) != 0) return false;
        double r = range();
        // The search box grows by the follow range in every direction, and mustReach is ignored;
        // Minecraft grows it by only 4 blocks up and down and, with mustReach, needs a path to the
        // target.
        target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(r), e -> valid(e) && mob.distanceToSqr(e) <= r * r)
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity t = mob.getTarget();
        if (t == null) t = target;
        return t != null && t.isAlive() && mob.distanceToSqr(t) <= range() * range()
                && !(t instanceof Player p && (p.isCreative() || p.isSpectator()));
    }

    @Override public void start() { mob.setTarget(target); }

    @Override
    public void stop() {
        mob.setTarget(null);
        target = null;
    }
}
