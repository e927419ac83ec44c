// Stand-in of Minecraft's ClimbOnTopOfPowderSnowGoal: a mob inside powder snow climbs out on top.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class ClimbOnTopOfPowderSnowGoal extends Goal {
    private final Mob mob;
    private final Level level;

    public ClimbOnTopOfPowderSnowGoal(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
        setFlags(EnumSet.of(Flag.JUMP));
    }

    @Override public boolean canUse() { return level.getBlockState(mob.blockPosition()).is(Blocks.POWDER_SNOW); }
    /**
     * Lifts the mob 0.1 blocks per tick directly instead of jumping, as the game's goal does.
     */
    @Override public void tick() { mob.setPos(mob.getX(), mob.getY() + 0.1, mob.getZ()); }
}
