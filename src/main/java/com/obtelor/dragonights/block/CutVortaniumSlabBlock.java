package com.obtelor.dragonights.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class CutVortaniumSlabBlock extends SlabBlock {
    public CutVortaniumSlabBlock() {
        // dynamicShape marks the collision shape as varying by state, since bottom, top and double
        // slabs differ.
        super(BlockBehaviour.Properties.of()
                .instrument(NoteBlockInstrument.BASEDRUM)
                .sound(SoundType.METAL)
                .strength(10f, 8f)
                .requiresCorrectToolForDrops()
                .dynamicShape());
    }
}
