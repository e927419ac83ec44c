// Stand-in of Minecraft's level event ids.
package net.minecraft.world.level.block;

public final class LevelEvent {
    private LevelEvent() {}

    public static final int PARTICLES_DESTROY_BLOCK = 2001;
}
