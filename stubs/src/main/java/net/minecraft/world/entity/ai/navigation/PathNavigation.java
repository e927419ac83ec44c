// Stand-in of Minecraft's PathNavigation: walks straight towards the goal (no path finding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 goal;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.goal = new Vec3(x, y, z);
        this.speed = speed;
        // Always reports success; Minecraft returns false when it finds no path.
        return true;
    }

    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
    public boolean isDone() { return goal == null; }
    public void stop() { goal = null; }

    public void tick() {
        if (goal == null) return;
        mob.moveTowards(goal, speed);
        if (Math.abs(mob.getX() - goal.x) < 0.5 && Math.abs(mob.getZ() - goal.z) < 0.5) goal = null;
    }
}
