/*
 * Tests the crystal blocks' repeating scheduled tick and the experience dropped by ores. A placed
 * crystal sets its boolean "active" state on each tick. A nearby enderman switches it off, water
 * above switches it back on, and in the End it stays off while still scheduling its next tick.
 * Breaking one of the four chondrite ores drops a single orb worth 3 to 7, but a plain crystal
 * block and a creative player's break drop none.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import standin.Game;

class CrystalBlockTest {
    /**
     * Looks up "active" by name in the block's own state definition, so one helper serves every
     * crystal shape.
     */
    private static boolean active(ServerLevel level, BlockPos pos) {
        BlockState s = level.getBlockState(pos);
        return s.getValue((BooleanProperty) s.getBlock().getStateDefinition().getProperty("active"));
    }

    @Test
    void placingStartsTheLoopThatFollowsThreatsAndWater() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        // Each crystal test sets the crystalGreifing gamerule to false before placing anything.
        TestGame.command("/gamerule crystalGreifing false");
        BlockPos pos = new BlockPos(40, 64, 0);
        TestGame.place(pos, "dragonights:fusite_block");
        TestGame.tick(2);
        assertTrue(active(level, pos));
        // An enderman two blocks east switches the crystal off within two ticks, and its light
        // emission falls to 0. Water set above switches it back on, with emission 9.
        EnderMan enderman = EntityType.ENDERMAN.create(level);
        enderman.setPos(42.5, 64, 0.5);
        level.addFreshEntity(enderman);
        TestGame.tick(2);
        assertFalse(active(level, pos));
        assertEquals(0, level.getBlockState(pos).getLightEmission());
        level.setBlock(pos.above(), Blocks.WATER.defaultBlockState(), 3);
        TestGame.tick(2);
        assertTrue(active(level, pos));
        assertEquals(9, level.getBlockState(pos).getLightEmission());
    }

    @Test
    void everyCrystalShapeKeepsItsLoopGoingAndTheEndDeactivates() {
        Game game = TestGame.game();
        TestGame.command("/gamerule crystalGreifing false");
        ServerLevel end = game.server().getLevel(Level.END);
        String[] shapes = {"lefonti_block", "lefonti_cluster", "polished_lefonti_slab", "lefonti_brick_stairs", "lefonti_brick_wall",
                "fusite_cluster", "corrupted_lefonti_block", "corrupted_lefonti_cluster", "polished_corrupted_lefonti_slab",
                "corrupted_lefonti_brick_stairs", "corrupted_lefonti_brick_wall", "chondrite_lefonti_ore"};
        // Each shape is set directly in the End at x = i * 3, from 0 to 33, and must have a tick
        // scheduled as soon as it is placed.
        for (int i = 0; i < shapes.length; i++) {
            BlockPos pos = new BlockPos(i * 3, 64, 20);
            end.setBlock(pos, TestGame.block("dragonights:" + shapes[i]).defaultBlockState(), 3);
            assertTrue(end.hasScheduledTick(pos, end.getBlockState(pos).getBlock()), shapes[i]);
        }
        TestGame.tick(3);
        // After three ticks every shape is inactive but still has a tick scheduled, so its loop
        // keeps running.
        for (int i = 0; i < shapes.length; i++) {
            BlockPos pos = new BlockPos(i * 3, 64, 20);
            assertFalse(active(end, pos), shapes[i]);
            assertTrue(end.hasScheduledTick(pos, end.getBlockState(pos).getBlock()), shapes[i]);
        }
    }

    @Test
    void breakingAnOreDropsExperienceButNotForCreativePlayers() {
        Game game = TestGame.game();
        ServerLevel level = TestGame.level();
        // All four ores use the same spot. The orb is discarded and a tick passes after each
        // break, so the next break counts only its own orb.
        for (String ore : List.of("chondrite_lefonti_ore", "chondrite_fusite_ore", "chondrite_corrupted_lefonti_ore", "chondrite_diamond_ore")) {
            BlockPos pos = new BlockPos(60, 64, 0);
            TestGame.place(pos, "dragonights:" + ore);
            game.breakBlock(TestGame.player(), pos);
            List<ExperienceOrb> orbs = level.getEntitiesOfClass(ExperienceOrb.class, new AABB(pos).inflate(1));
            assertEquals(1, orbs.size(), ore);
            assertTrue(orbs.get(0).getValue() >= 3 && orbs.get(0).getValue() <= 7, ore);
            assertTrue(level.getBlockState(pos).isAir());
            orbs.get(0).discard();
            TestGame.tick(1);
        }
        // A plain crystal block is broken at a new spot and drops no orb. The ore is then broken
        // in creative mode, which is switched off again before the check.
        BlockPos pos = new BlockPos(62, 64, 0);
        TestGame.place(pos, "dragonights:lefonti_block");
        game.breakBlock(TestGame.player(), pos);
        assertTrue(level.getEntitiesOfClass(ExperienceOrb.class, new AABB(pos).inflate(1)).isEmpty());
        TestGame.player().setCreative(true);
        TestGame.place(pos, "dragonights:chondrite_lefonti_ore");
        game.breakBlock(TestGame.player(), pos);
        TestGame.player().setCreative(false);
        assertTrue(level.getEntitiesOfClass(ExperienceOrb.class, new AABB(pos).inflate(1)).isEmpty());
    }
}
