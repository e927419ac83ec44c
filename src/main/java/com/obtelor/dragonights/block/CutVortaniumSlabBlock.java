/*
 * Defines a metal slab with the same sound, note-block instrument, hardness 10 and blast
 * resistance 8 as the cut block, which drops only when mined with the proper tool.
 */
package com.obtelor.dragonights.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class CutVortaniumSlabBlock extends SlabBlock {
    public CutVortaniumSlabBlock() {
        // dynamicShape keeps the block's shapes from being cached per state.
        super(BlockBehaviour.Properties.of()
                .instrument(NoteBlockInstrument.BASEDRUM)
                .sound(SoundType.METAL)
                .strength(10f, 8f)
                .requiresCorrectToolForDrops()
                .dynamicShape());
    }
}
