/*
 * Checks that right-clicking a block with an empty hand erodes it only when the player's
 * dragonight_type score is 2 and dragonight_key_active is 1. Erosion steps stone to cobblestone to
 * sandstone, or cobblestone to red sandstone inside badlands. Each click aims at the block and
 * performs one use.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class FusiteRightClickTest {
    private static void click(BlockPos pos) {
        TestGame.look(pos);
        TestGame.use(1);
    }

    @Test
    void anEmptyHandedFusiteWithTheKeyActiveErodesTheClickedBlock() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        TestGame.hold(null);
        BlockPos stone = new BlockPos(2, 63, 0);
        TestGame.place(stone, "minecraft:stone");
        click(stone);
        assertTrue(level.getBlockState(stone).is(Blocks.STONE), "no scores, no erosion");

        // The objectives are created only now, so the first click ran with no such scores at all.
        TestGame.command("/scoreboard objectives add dragonight_type dummy");
        TestGame.command("/scoreboard objectives add dragonight_key_active dummy");
        TestGame.command("/scoreboard players set Dev dragonight_type 2");
        click(stone);
        assertTrue(level.getBlockState(stone).is(Blocks.STONE), "the key must be active too");

        TestGame.command("/scoreboard players set Dev dragonight_key_active 1");
        click(stone);
        assertTrue(level.getBlockState(stone).is(Blocks.COBBLESTONE));
        click(stone);
        assertTrue(level.getBlockState(stone).is(Blocks.SANDSTONE));

        TestGame.place(stone, "minecraft:cobblestone");
        // The filled box contains the clicked block at (2,63,0), so that click happens in
        // badlands.
        TestGame.command("/fillbiome 0 60 -2 4 66 2 minecraft:badlands");
        click(stone);
        assertTrue(level.getBlockState(stone).is(Blocks.RED_SANDSTONE), "badlands cobblestone turns to red sandstone");

        TestGame.place(stone, "minecraft:stone");
        TestGame.hold("minecraft:stick");
        click(stone);
        assertTrue(level.getBlockState(stone).is(Blocks.STONE), "a held item stops it");
    }
}
