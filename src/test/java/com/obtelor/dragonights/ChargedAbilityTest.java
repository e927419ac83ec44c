/*
 * Tests the charged ability used with an empty hand, where the number of ticks that use is held
 * sets the stage and the reach of the effect. Type 12 turns blocks to coarse dirt and hurts mobs,
 * type 2 turns grass to dirt with a tap, and type 1 grows dirt back to grass. Type 0 or a held
 * item does nothing. A charge bar is drawn on the HUD while use is held and is gone after release.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Game;

class ChargedAbilityTest {
    /**
     * Spawns the villager at height 64, the same height the player is placed at.
     */
    private static Villager villagerAt(ServerLevel level, double x, double z) {
        Villager v = EntityType.VILLAGER.create(level);
        v.setPos(x, 64, z);
        level.addFreshEntity(v);
        return v;
    }

    @Test
    void aFullChargeDecaysTheBlockLookedAtAndHurtsTheMobBesideIt() {
        Game game = TestGame.game();
        ServerLevel level = TestGame.level();
        // Empties the hand, because the second test shows that a held item stops the charge.
        TestGame.hold(null);
        TestGame.command("/dragonights type set 12");
        Villager villager = villagerAt(level, 2.5, 1.5);
        TestGame.player().setPos(0.5, 64, 0.5);
        TestGame.look(new BlockPos(2, 63, 0));
        // Holding use for 24 ticks is a full charge. Both the block looked at and the block one
        // step east and south become coarse dirt, and the villager at 2.5, 1.5 beside the target
        // dies.
        List<String> out = TestGame.output(() -> TestGame.use(24));
        assertTrue(level.getBlockState(new BlockPos(2, 63, 0)).is(Blocks.COARSE_DIRT));
        assertTrue(level.getBlockState(new BlockPos(3, 63, 1)).is(Blocks.COARSE_DIRT), "stage 3 reaches the whole cube");
        assertTrue(villager.isDeadOrDying());
        assertTrue(out.contains("[hud] fill 122,208 to 304,213 color FF33CCFF"), "the full bar is drawn while charging");
        assertTrue(game.client().hud().isEmpty(), "the bar goes when the charge is released");
    }

    @Test
    void onlyTheMatchingTypeWithAnEmptyHandChargesAndATapIsStageOne() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        // The player stands at 8.5, 64, 8.5 and looks down at 10, 63, 10.
        BlockPos target = new BlockPos(10, 63, 10);
        TestGame.player().setPos(8.5, 64, 8.5);
        TestGame.look(target);

        // Every step below hits the same target, so each check depends on the ones before it. Type
        // 0 and a held stick leave the grass, a type 2 tap turns it to dirt, and a 12-tick type 1
        // charge turns that dirt back to grass.
        TestGame.command("/dragonights type set 0");
        TestGame.use(24);
        assertTrue(level.getBlockState(target).is(Blocks.GRASS_BLOCK), "type 0 does nothing");

        TestGame.command("/dragonights type set 2");
        TestGame.hold("minecraft:stick");
        TestGame.use(24);
        assertTrue(level.getBlockState(target).is(Blocks.GRASS_BLOCK), "a held item stops the charge");

        TestGame.hold(null);
        TestGame.use(1);
        assertTrue(level.getBlockState(target).is(Blocks.DIRT), "a tap erodes the block looked at");
        // The east neighbour staying grass shows that stage 1 reaches only the block looked at.
        assertTrue(level.getBlockState(target.east()).is(Blocks.GRASS_BLOCK), "stage 1 keeps to one block");

        TestGame.command("/dragonights type set 1");
        TestGame.use(12);
        assertEquals(Blocks.GRASS_BLOCK, level.getBlockState(target).getBlock(), "a lefonti charge grows the dirt back");
    }

    @Test
    void aTapHurtsTheMobInItsLineOfSightButNotOneBehindTheBlockItHits() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        TestGame.hold(null);
        TestGame.command("/dragonights type set 12");
        // Along the line at z 30.5, stone stands at x 3 and a villager at x 6.5 is behind it. That
        // villager keeps full health, while one at x 2, between the player and the wall, is hurt.
        // The hit therefore stops at the first block in its path.
        TestGame.player().setPos(0.5, 64, 30.5);
        BlockPos wall = new BlockPos(3, 65, 30);
        TestGame.place(wall, "minecraft:stone");
        Villager behind = villagerAt(level, 6.5, 30.5);
        TestGame.look(wall);
        TestGame.use(1);
        assertEquals(behind.getMaxHealth(), behind.getHealth(), "the wall shields the mob behind it");
        Villager inFront = villagerAt(level, 2, 30.5);
        TestGame.use(1);
        assertTrue(inFront.getHealth() < inFront.getMaxHealth(), "the mob in front of the wall is hit");
    }
}
