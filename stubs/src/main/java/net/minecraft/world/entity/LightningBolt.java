// Stand-in of Minecraft's lightning bolt: it lingers a few ticks, then goes (fire and damage are not simulated).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 8;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (--life < 0) discard();
    }
}
