// Stand-in of Minecraft's BlockBehaviour and its Properties builder.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    /** How much light the block stops; the stand-in has no light propagation, so nothing reads it. */
    protected int getLightBlock(BlockState state) { return state.canOcclude() ? 15 : 0; }

    public static class Properties {
        private ResourceKey<Block> id;
        private MapColor mapColor = MapColor.NONE;
        private float destroyTime;
        private SoundType soundType = SoundType.STONE;
        private ToIntFunction<BlockState> lightEmission = s -> 0;
        private boolean canOcclude = true;
        private boolean isRandomlyTicking;
        private boolean replaceable;
        private boolean air;

        public static Properties of() { return new Properties(); }

        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
        public Properties mapColor(MapColor color) { this.mapColor = color; return this; }
        public Properties strength(float both) { return strength(both, both); }
        /**
         * Explosion resistance is ignored here; Minecraft's builder stores it.
         */
        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }
        /** Drops are not simulated by the stand-in, so which tool mines a block does not matter. */
        public Properties requiresCorrectToolForDrops() { return this; }
        /** Note blocks and collision shapes are not simulated, so these change nothing. */
        public Properties instrument(NoteBlockInstrument instrument) { return this; }
        public Properties dynamicShape() { return this; }
        public Properties sound(SoundType sound) { this.soundType = sound; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { this.lightEmission = light; return this; }
        public Properties noOcclusion() { this.canOcclude = false; return this; }
        public Properties randomTicks() { this.isRandomlyTicking = true; return this; }
        public Properties replaceable() { this.replaceable = true; return this; }
        /**
         * Only clears occlusion; Minecraft's noCollission also turns off collision, which this
         * stub does not track.
         */
        public Properties noCollission() { this.canOcclude = false; return this; }
        /**
         * Also makes the block non-occluding and replaceable, unlike Minecraft, where air() only
         * marks the block as air.
         */
        public Properties air() { this.air = true; return noCollission().replaceable(); }

        public ResourceKey<Block> id() { return id; }
        public float destroyTime() { return destroyTime; }
        public SoundType soundType() { return soundType; }
        public int lightEmission(BlockState state) { return lightEmission.applyAsInt(state); }
        public boolean canOcclude() { return canOcclude; }
        public boolean isRandomlyTicking() { return isRandomlyTicking; }
        public boolean isReplaceable() { return replaceable; }
        public boolean isAir() { return air; }
    }
}
