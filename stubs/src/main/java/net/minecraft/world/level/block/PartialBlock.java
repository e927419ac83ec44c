// Stand-in helper: a block that does not fill its cell (plants, carpets, fire, vines and the like).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class PartialBlock extends Block {
    public PartialBlock(Properties properties) {
        super(properties);
    }

    @Override public boolean hasFullShape(BlockState state) { return false; }
}
