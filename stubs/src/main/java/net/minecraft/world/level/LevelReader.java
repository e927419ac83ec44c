// Stand-in of Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    Holder<Biome> getBiome(BlockPos pos);

    boolean canSeeSkyFromBelowWater(BlockPos pos);

    int getMinY();

    int getMaxY();

    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    /**
     * Checks only height, not whether the chunk is loaded.
     */
    default boolean hasChunkAt(BlockPos pos) { return pos.getY() >= getMinY() && pos.getY() <= getMaxY(); }
}
