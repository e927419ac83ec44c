/*
 * Checks pearl ooze and axe use on crystal blocks. Ooze on polished lefonti stairs swaps in the
 * oozed variant and an axe swaps it back, keeping facing and half. Each way grants an advancement;
 * the ooze stack shrinks by one and the axe takes one damage. The second test shows an axe changes
 * nothing on plain fusite bricks and ooze changes nothing on chondrite bricks.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import org.junit.jupiter.api.Test;

class OozeTest {
    @Test
    void oozeGivesTheOozedTwinAndAnAxeRevertsIt() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        // The player stands two blocks from the target so a look-and-use reaches it.
        TestGame.player().setPos(0.5, 64, 0.5);
        BlockPos pos = new BlockPos(2, 64, 1);
        // Facing and half are set away from their defaults so the checks can tell whether the swap
        // carries them over.
        BlockState stairs = TestGame.block("dragonights:polished_lefonti_stairs").defaultBlockState()
                .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST).setValue(BlockStateProperties.HALF, Half.TOP);
        // Flag 3 updates neighbours and notifies clients, as a normal block change does.
        level.setBlock(pos, stairs, 3);
        TestGame.hold("dragonights:pearl_ooze");
        // The held stack starts at one, as the second test's final count shows. Growing it by 2
        // makes three, so a count of 2 after one use means exactly one ooze was used.
        TestGame.player().getMainHandItem().grow(2);
        TestGame.look(pos);
        List<String> on = TestGame.output(() -> TestGame.use(1));
        BlockState oozed = level.getBlockState(pos);
        assertTrue(oozed.is(TestGame.block("dragonights:oozed_polished_lefonti_stairs")));
        assertEquals(Direction.EAST, oozed.getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertEquals(Half.TOP, oozed.getValue(BlockStateProperties.HALF));
        assertEquals(2, TestGame.player().getMainHandItem().getCount());
        assertTrue(on.contains("[advancement] Dev has made the advancement dragonights:dragonights/ooze_on"), on.toString());

        TestGame.hold("dragonights:lefonti_axe");
        List<String> off = TestGame.output(() -> TestGame.use(1));
        BlockState plain = level.getBlockState(pos);
        assertTrue(plain.is(TestGame.block("dragonights:polished_lefonti_stairs")));
        assertEquals(Direction.EAST, plain.getValue(BlockStateProperties.HORIZONTAL_FACING));
        // A fresh axe has damage 0, so 1 means exactly one durability point was spent on the
        // revert.
        assertEquals(1, TestGame.player().getMainHandItem().getDamageValue());
        assertTrue(off.contains("[advancement] Dev has made the advancement dragonights:dragonights/ooze_off"), off.toString());
    }

    @Test
    void anAxeLeavesAPlainCrystalBlockAndOozeLeavesOtherBlocks() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        TestGame.player().setPos(20.5, 64, 0.5);
        BlockPos pos = new BlockPos(22, 64, 1);
        TestGame.place(pos, "dragonights:fusite_bricks");
        TestGame.hold("dragonights:fusite_axe");
        TestGame.look(pos);
        TestGame.use(1);
        assertTrue(level.getBlockState(pos).is(TestGame.block("dragonights:fusite_bricks")));
        TestGame.place(pos, "dragonights:chondrite_bricks");
        TestGame.hold("dragonights:pearl_ooze");
        TestGame.use(1);
        assertTrue(level.getBlockState(pos).is(TestGame.block("dragonights:chondrite_bricks")));
        // The count stays at 1, so no ooze is used when the block has no oozed variant.
        assertEquals(1, TestGame.player().getMainHandItem().getCount());
    }
}
