// Stand-in of Minecraft's Fluid.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockState;

public class Fluid {
    private final FluidState source;
    private final Supplier<BlockState> legacyBlock;

    public Fluid(Supplier<BlockState> legacyBlock) {
        this.legacyBlock = legacyBlock;
        // One state per fluid; Minecraft's flowing fluids have one per level.
        this.source = new FluidState(this);
    }

    public FluidState getSource() { return source; }
    public FluidState defaultFluidState() { return source; }
    BlockState legacyBlock() { return legacyBlock.get(); }
}
