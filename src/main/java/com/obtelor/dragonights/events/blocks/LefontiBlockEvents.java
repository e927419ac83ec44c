/*
 * Runs on a random tick of a crystal block that declares active, disabled and stage properties,
 * but only while it is active, not disabled and the crystal griefing game rule is on. It may
 * advance the stage, picks one random block inside a sphere whose radius grows with the stage, and
 * passes that block and a random face to the growth ability.
 */
package com.obtelor.dragonights.events.blocks;

import com.obtelor.dragonights.abilities.LefontiAbilities;
import com.obtelor.dragonights.registry.ModGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LefontiBlockEvents {

    public static void handleRandomTick(Block block, BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {

        // Looked up by name on the block's own state definition, so blocks without these
        // properties get null and return early.
        var ACTIVE = (BooleanProperty) block.getStateDefinition().getProperty("active");
        var DISABLED = (BooleanProperty) block.getStateDefinition().getProperty("disabled");
        var STAGE_PROP = (IntegerProperty) block.getStateDefinition().getProperty("stage");

        boolean CRYSTAL_GRIEFING = level.getGameRules().getBoolean(ModGameRules.CRYSTAL_GRIEFING);

        if (ACTIVE == null || DISABLED == null || STAGE_PROP == null) return;
        if (state.getValue(DISABLED) || !state.getValue(ACTIVE) || !CRYSTAL_GRIEFING) return;

        int stage = state.getValue(STAGE_PROP);

        // Stage 1 advances with a 1 in 64 chance and stage 2 with 1 in 128, and stage 3 stays at 3
        // because of Math.min.
        if ((random.nextInt(64 * stage) == 0)) {
            stage = Math.min(stage + 1, 3);
            // Update block state and set in level
            state = state.setValue(STAGE_PROP, stage);
            // Flag 3 notifies neighbours and syncs the change to clients.
            level.setBlock(pos, state, 3);
        }

        int radius = switch (stage) {
            case 1 -> 2;
            case 2 -> 5;
            case 3 -> 8;
            default -> 0;
        };

        int dx, dy, dz;
        // acos(2v − 1) keeps directions uniform over the sphere; rounding each axis can leave the
        // sphere, so the loop repeats until the squared length is at most radius squared.
        do {
            // spherical coords
            double u = random.nextDouble();
            double v = random.nextDouble();
            double theta = 2 * Math.PI * u;
            double phi = Math.acos(2.0 * v - 1.0);

            // convert to Cartesian
            double dxF = Math.sin(phi) * Math.cos(theta);
            double dyF = Math.sin(phi) * Math.sin(theta);
            double dzF = Math.cos(phi);

            // uniform distance within sphere
            double w = random.nextDouble();
            double r = radius * Math.cbrt(w);

            // calculate offset
            dx = (int)Math.round(dxF * r);
            dy = (int)Math.round(dyF * r);
            dz = (int)Math.round(dzF * r);
        }
        // until inside sphere
        while (dx * dx + dy * dy + dz * dz > radius * radius);

        // shift block position by random 3d offset
        BlockPos targetPos = pos.offset(dx, dy, dz);
        BlockState targetState = level.getBlockState(targetPos);

        // random direction
        Direction randomFace = Direction.values()[random.nextInt(Direction.values().length)];

        // perform growth mechanic
        LefontiAbilities.growth.perform(level, targetPos, targetState, random, "block", null, null, randomFace, stage);

    }

}
