/*
 * Runs on a random tick of a crystal block that declares active, disabled and stage properties,
 * but only while it is active, not disabled and the crystal griefing game rule is on. It may
 * advance the stage, picks a random block inside a sphere whose radius grows with the stage, hands
 * that block to the decay ability, and then applies damage to the source block.
 */
package com.obtelor.dragonights.events.blocks;

import com.obtelor.dragonights.abilities.CorruptedLefontiAbilities;
import com.obtelor.dragonights.registry.ModGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CorruptedLefontiBlockEvents {

    public static void handleRandomTick(Block block, BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {

        // The properties are looked up by name on the block's own state definition, so any block
        // declaring them can use this method; a missing one yields null.
        var ACTIVE = (BooleanProperty) block.getStateDefinition().getProperty("active");
        var DISABLED = (BooleanProperty) block.getStateDefinition().getProperty("disabled");
        var STAGE_PROP = (IntegerProperty) block.getStateDefinition().getProperty("stage");

        boolean CRYSTAL_GRIEFING = level.getGameRules().getBoolean(ModGameRules.CRYSTAL_GRIEFING);

        if (ACTIVE == null || DISABLED == null || STAGE_PROP == null) return;
        if (state.getValue(DISABLED) || !state.getValue(ACTIVE) || !CRYSTAL_GRIEFING) return;

        int stage = state.getValue(STAGE_PROP);

        // Advancing gets rarer as the stage rises: 1 in 64 at stage 1 and 1 in 128 at stage 2,
        // while Math.min keeps stage 3 at 3.
        if ((random.nextInt(64 * stage) == 0)) {
            stage = Math.min(stage + 1, 3);
            // Update block state and set in level
            state = state.setValue(STAGE_PROP, stage);
            // Flag 3 notifies neighbours and sends the change to clients.
            level.setBlock(pos, state, 3);
        }

        int radius = switch (stage) {
            case 1 -> 2;
            case 2 -> 5;
            case 3 -> 8;
            default -> 0;
        };

        int dx, dy, dz;
        // A uniform direction plus a cube-root-scaled distance spreads points evenly through the
        // sphere, but rounding can push one outside it; for radius 2, the point (1.5, 1.3, 0)
        // rounds to (2, 1, 0), and 5 > 4 forces a retry.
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

        // perform destructive mechanic
        CorruptedLefontiAbilities.decay.perform(level, targetPos, targetState, random, "block", null, null, randomFace, stage);

        // damage self
        CorruptedLefontiAbilities.damage.perform(level, pos, null, stage, "block");

    }

}
