/*
 * Drives tool items through right-clicks: each test places the player at its own x (0.5, 20.5,
 * 40.5), sets blocks around it, puts an item in the main hand, and lets useOn aim and press use.
 * It then checks the block that results and the item's damage or stack count. Because every hold
 * makes a fresh stack, each damage check starts again from 0.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ToolItemTest {
    /**
     * Looking takes a tick of its own, so the player has turned before use holds the key for one
     * tick and releases it for another.
     */
    private static void useOn(BlockPos pos) {
        TestGame.look(pos);
        TestGame.use(1);
    }

    @Test
    void eachFamilysToolChangesTheBlockAndCostsDurability() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        TestGame.player().setPos(0.5, 64, 0.5);
        // The three spots are two blocks east, south and west of the player, one level below its
        // feet. Only dirt and stone are placed here, so the grass case counts on the level's own
        // block at that spot turning into coarse dirt.
        BlockPos dirt = new BlockPos(2, 63, 0), stone = new BlockPos(0, 63, 2), grass = new BlockPos(-2, 63, 0);
        TestGame.place(dirt, "minecraft:dirt");
        TestGame.place(stone, "minecraft:stone");
        TestGame.hold("dragonights:lefonti_pickaxe");
        useOn(dirt);
        assertTrue(level.getBlockState(dirt).is(Blocks.GRASS_BLOCK));
        assertEquals(1, TestGame.player().getMainHandItem().getDamageValue(), "a fruitful use costs durability");
        // A fresh shovel replaces the pickaxe, so a damage value of 1 here comes from this use
        // alone.
        TestGame.hold("dragonights:fusite_shovel");
        useOn(stone);
        assertTrue(level.getBlockState(stone).is(Blocks.COBBLESTONE));
        assertEquals(1, TestGame.player().getMainHandItem().getDamageValue(), "a fruitful use costs durability");
        TestGame.hold("dragonights:corrupted_lefonti_shovel");
        useOn(grass);
        assertTrue(level.getBlockState(grass).is(Blocks.COARSE_DIRT));
        assertEquals(1, TestGame.player().getMainHandItem().getDamageValue(), "a fruitful use costs durability");
    }

    @Test
    void sneakingDoesNothingAndOnlyAFruitfulUseCostsDurabilityOrOneItem() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        TestGame.player().setPos(20.5, 64, 0.5);
        BlockPos target = new BlockPos(22, 63, 0);
        TestGame.place(target.below(), "minecraft:stone");

        TestGame.place(target, "minecraft:stone");
        TestGame.hold("dragonights:fusite_shovel");
        // Sneaking is on only for this one use, and no use cost is expected while it is on.
        TestGame.player().setShiftKeyDown(true);
        useOn(target);
        TestGame.player().setShiftKeyDown(false);
        assertTrue(level.getBlockState(target).is(Blocks.STONE));
        assertEquals(0, TestGame.player().getMainHandItem().getDamageValue());

        TestGame.place(target, "minecraft:gravel");
        TestGame.hold("dragonights:fusite_sword");
        useOn(target);
        assertTrue(level.getBlockState(target).is(Blocks.GRAVEL), "gravel needs a stage 2 erosion");
        assertEquals(0, TestGame.player().getMainHandItem().getDamageValue());

        TestGame.place(target, "minecraft:stone_bricks");
        TestGame.hold("dragonights:lefonti_shard");
        // Growing the shard stack to 2 makes the count show whether a use consumed one: on stone
        // bricks the use fails and 2 remain; on dirt it succeeds and 1 remains.
        TestGame.player().getMainHandItem().grow(1);
        useOn(target);
        assertTrue(level.getBlockState(target).is(Blocks.STONE_BRICKS), "stone bricks need a stage 2 growth");
        assertEquals(2, TestGame.player().getMainHandItem().getCount());
        TestGame.place(target, "minecraft:dirt");
        useOn(target);
        assertTrue(level.getBlockState(target).is(Blocks.GRASS_BLOCK));
        assertEquals(1, TestGame.player().getMainHandItem().getCount());
    }

    @Test
    void aLefontiToolHangsAVineOnTheSideOfLeavesButNotOnTop() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        TestGame.player().setPos(40.5, 64, 0.5);
        // The side block is two blocks east at eye level, so its west face is hit and the vine is
        // expected just west of it. The top block lies below the eyes and two blocks south. The
        // ray enters it through the top face, where no vine may appear.
        BlockPos side = new BlockPos(42, 65, 0), top = new BlockPos(40, 63, 2);
        TestGame.place(side, "minecraft:oak_leaves");
        TestGame.place(top, "minecraft:oak_leaves");
        TestGame.hold("dragonights:lefonti_hoe");
        useOn(side);
        assertTrue(level.getBlockState(side.west()).is(Blocks.VINE));
        useOn(top);
        assertTrue(level.getBlockState(top.above()).isAir());
    }
}
