/*
 * Tests the crystal blocks' spreading in a running test game. Each test places a crystal block,
 * raises random ticks or strikes it with lightning, then inspects block states, biomes, entity
 * health or the output lines captured by TestGame.output. Random tick speed is raised only for the
 * run and set back to 0 once ticking ends, so no further growth happens while the assertions read
 * the world.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import org.junit.jupiter.api.Test;

class CrystalSpreadTest {
    /**
     * Looks the property up by name on the block's own state definition, so the same helper reads
     * the stage of any block that declares an integer property called stage.
     */
    private static int stage(BlockState s) {
        return s.getValue((IntegerProperty) s.getBlock().getStateDefinition().getProperty("stage"));
    }

    /**
     * Keeps only lines starting with "[block]" whose X and Z lie within 9 of the center, ignoring
     * Y. X and Z are the first and third space-separated numbers between the eight-character
     * prefix and the first colon. Lines mentioning the dragonights namespace are dropped, so the
     * crystal's own placement and stage changes don't count. For example, "[block] 35 64 30: ..."
     * around (30,64,30) is kept, since |35-30| = 5 ≤ 9.
     */
    private static List<String> changesAround(List<String> out, BlockPos center) {
        return out.stream().filter(l -> l.startsWith("[block]")).filter(l -> {
            String[] p = l.substring(8, l.indexOf(':')).split(" ");
            return Math.abs(Integer.parseInt(p[0]) - center.getX()) <= 9 && Math.abs(Integer.parseInt(p[2]) - center.getZ()) <= 9
                    && !l.contains("dragonights:");
        }).toList();
    }

    @Test
    void aLefontiBlockGrowsWhatItsDataMapSaysAndRisesInStage() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        BlockPos crystal = new BlockPos(0, 64, 0);
        TestGame.place(crystal, "dragonights:lefonti_block");
        BlockPos coarse = new BlockPos(1, 63, 0);
        TestGame.place(coarse, "minecraft:coarse_dirt");
        TestGame.command("/gamerule randomTickSpeed 1024");
        // Ticks in steps of 20 until the coarse dirt is gone and the crystal has reached stage 2.
        // It gives up after 400 steps (8000 ticks), so a spread that never happens fails the
        // assertions instead of looping forever.
        for (int i = 0; i < 400 && (level.getBlockState(coarse).is(Blocks.COARSE_DIRT) || stage(level.getBlockState(crystal)) < 2); i++) TestGame.tick(20);
        TestGame.command("/gamerule randomTickSpeed 0");
        assertFalse(level.getBlockState(coarse).is(Blocks.COARSE_DIRT));
        assertTrue(stage(level.getBlockState(crystal)) >= 2);
        // Stage 3 is also accepted because both conditions are only checked between 20-tick steps.
        assertTrue(stage(level.getBlockState(crystal)) <= 3);
    }

    @Test
    void aStageThreeFusiteBlockTurnsTheLandAroundItIntoFusiteDesert() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        BlockPos crystal = new BlockPos(120, 64, 120);
        // The block is set with a command instead of TestGame.place, so it starts at stage 3
        // instead of its default state.
        TestGame.command("/setblock 120 64 120 dragonights:fusite_block[stage=3]");
        TestGame.command("/gamerule randomTickSpeed 1024");
        List<String> out = new ArrayList<>();
        // Collects output in 5-tick batches, at most 100, until some logged line contains
        // /fillbiome. The loop treats that line as the sign that the land conversion has run.
        for (int i = 0; i < 100 && out.stream().noneMatch(l -> l.contains("/fillbiome")); i++) out.addAll(TestGame.output(() -> TestGame.tick(5)));
        TestGame.command("/gamerule randomTickSpeed 0");
        // Comparing with an empty list makes a failure print every rejected command line.
        assertEquals(List.of(), out.stream().filter(l -> l.startsWith("[command failed]")).toList());
        boolean desert = false;
        // Samples a 7×7×7 grid at 4-block spacing from -12 to +12 around the crystal. The test
        // passes if any sample is fusite desert, so it does not depend on the converted region's
        // exact bounds.
        for (int x = -12; x <= 12; x += 4)
            for (int y = -12; y <= 12; y += 4)
                for (int z = -12; z <= 12; z += 4)
                    desert |= level.getBiome(crystal.offset(x, y, z)).is(ResourceLocation.parse("dragonights:fusite_desert"));
        assertTrue(desert);
    }

    @Test
    void withCrystalGreifingOffNothingSpreads() {
        TestGame.game();
        BlockPos crystal = new BlockPos(30, 64, 30);
        // The rule is turned off before the crystal is placed and turned back on after ticking, so
        // later tests in the same game see it enabled.
        TestGame.command("/gamerule crystalGreifing false");
        TestGame.place(crystal, "dragonights:fusite_block");
        TestGame.command("/gamerule randomTickSpeed 4096");
        List<String> out = TestGame.output(() -> TestGame.tick(200));
        TestGame.command("/gamerule randomTickSpeed 0");
        TestGame.command("/gamerule crystalGreifing true");
        assertEquals(List.of(), changesAround(out, crystal));
        // Besides no nearby non-dragonights block changing, the crystal itself must not have risen
        // past stage 1.
        assertEquals(1, stage(TestGame.level().getBlockState(crystal)));
    }

    @Test
    void lightningMakesAFusiteWallSpreadWithoutRandomTicks() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        BlockPos wall = new BlockPos(60, 64, 60);
        TestGame.place(wall, "dragonights:fusite_brick_wall");
        // A first 10-tick window shows the wall alone changes nothing nearby, so a change after
        // the strike is tied to the lightning.
        List<String> quiet = TestGame.output(() -> TestGame.tick(10));
        assertEquals(List.of(), changesAround(quiet, wall));
        // The bolt is centred on the wall's block, and random tick speed is not raised in this
        // test.
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
        bolt.setPos(60.5, 64, 60.5);
        level.addFreshEntity(bolt);
        List<String> struck = TestGame.output(() -> TestGame.tick(8));
        assertFalse(changesAround(struck, wall).isEmpty());
    }

    @Test
    void corruptedLefontiDecaysAroundItAndHurtsWhatStandsNear() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        BlockPos crystal = new BlockPos(90, 64, 0);
        TestGame.place(crystal, "dragonights:corrupted_lefonti_block");
        net.minecraft.world.entity.npc.Villager villager = EntityType.VILLAGER.create(level);
        // The villager stands one block east of the crystal, well inside its surroundings.
        villager.setPos(91.5, 64, 0.5);
        level.addFreshEntity(villager);
        TestGame.command("/gamerule randomTickSpeed 4096");
        List<String> out = TestGame.output(() -> TestGame.tick(40));
        TestGame.command("/gamerule randomTickSpeed 0");
        assertTrue(villager.getHealth() < villager.getMaxHealth());
        // The output list is passed as the failure message, so a missing grass-to-coarse-dirt
        // change shows what did happen.
        assertTrue(out.stream().anyMatch(l -> l.contains("minecraft:grass_block -> minecraft:coarse_dirt")), out.toString());
    }
}
