// Stand-in of Minecraft's SoundType: the place sound of a block and its volume and pitch.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType STONE = new SoundType(1.0F, 1.0F, SoundEvents.STONE_PLACE);
    public static final SoundType AMETHYST = new SoundType(1.0F, 1.0F, SoundEvents.AMETHYST_BLOCK_PLACE);
    public static final SoundType METAL = new SoundType(1.0F, 1.5F, SoundEvents.METAL_PLACE);
    public static final SoundType GRASS = new SoundType(1.0F, 1.0F, SoundEvents.GRASS_PLACE);

    private final float volume, pitch;
    /**
     * Holds only the place sound; Minecraft's SoundType also carries break, step, hit and fall
     * sounds.
     */
    private final SoundEvent placeSound;

    public SoundType(float volume, float pitch, SoundEvent placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = placeSound;
    }

    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public SoundEvent getPlaceSound() { return placeSound; }
}
