/*
 * Defines a solid metal block with hardness 10 and blast resistance 8 that drops only when mined
 * with the proper tool and lets no light through.
 */
package com.obtelor.dragonights.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class CutVortaniumBlock extends Block {
    public CutVortaniumBlock() {
        super(BlockBehaviour.Properties.of()
                .instrument(NoteBlockInstrument.BASEDRUM)
                .sound(SoundType.METAL)
                .strength(10f, 8f)
                .requiresCorrectToolForDrops());
    }

    @Override
    public int getLightBlock(BlockState state) {
        // 15 is the highest light-block value, so the block stops light completely whatever its
        // state.
        return 15;
    }
}
