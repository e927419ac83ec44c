// Stand-in of Minecraft's WaterAvoidingRandomStrollGoal: now and then walks to a random nearby spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override public boolean canUse() { return mob.getTarget() == null && mob.getRandom().nextInt(120) == 0; }
    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }

    @Override
    public void start() {
        // Any point within 10 blocks on x and z, at the same height; unlike Minecraft, water is
        // not avoided.
        mob.getNavigation().moveTo(mob.getX() + mob.getRandom().nextInt(21) - 10, mob.getY(), mob.getZ() + mob.getRandom().nextInt(21) - 10, speed);
    }

    @Override public void stop() { mob.getNavigation().stop(); }
}
