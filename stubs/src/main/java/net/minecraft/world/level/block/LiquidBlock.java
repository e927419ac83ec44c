// Stand-in of Minecraft's liquid block (water source).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class LiquidBlock extends Block {
    public LiquidBlock(Properties properties) {
        super(properties);
    }

    /**
     * Always water source; Minecraft reads fluid and level.
     */
    @Override public FluidState getFluidState(BlockState state) { return Fluids.WATER.getSource(); }
    @Override public boolean hasFullShape(BlockState state) { return false; }
}
