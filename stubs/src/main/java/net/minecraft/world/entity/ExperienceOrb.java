// Stand-in of Minecraft's experience orb.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public int getValue() { return value; }

    /**
     * One orb carries the whole amount; the game splits it into several orbs.
     */
    public static void award(ServerLevel level, Vec3 pos, int amount) {
        if (amount <= 0) return;
        ExperienceOrb orb = new ExperienceOrb(EntityType.EXPERIENCE_ORB, level);
        orb.value = amount;
        orb.setPos(pos);
        level.addFreshEntity(orb);
    }

    @Override public String toString() { return super.toString() + "(value " + value + ")"; }
}
