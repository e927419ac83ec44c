/*
 * Defines a full corrupted lefonti block that, once placed, runs a scheduled tick on the server
 * every game tick for as long as it stays in place. Each of these ticks sets ACTIVE from
 * DragoniteAbility.canActivate and writes the state back. If a lightning bolt is in the block's
 * column close by, the tick then fires nine extra random ticks. Every random tick, natural or
 * forced, is handed to CorruptedLefontiBlockEvents.handleRandomTick together with this block and
 * its current state. Breaking the chondrite ore variant in survival also drops experience.
 */
package com.obtelor.dragonights.blocks;

import com.obtelor.dragonights.abilities.DragoniteAbility;
import com.obtelor.dragonights.events.blocks.CorruptedLefontiBlockEvents;
import com.obtelor.dragonights.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;

public class CorruptedLefontiBlock extends Block {
    /**
     * ACTIVE holds the last canActivate result written by tick. In this class DISABLED and STAGE
     * are only given their default values, and STAGE accepts 1 through 5.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    public static final BooleanProperty DISABLED = BooleanProperty.create("disabled");
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 1, 5);

    public CorruptedLefontiBlock(Properties properties) {
        // randomTicks() enables random ticks, and isRandomlyTicking below also returns true for
        // every state.
        super(properties.randomTicks());
        this.registerDefaultState(this.defaultBlockState().setValue(ACTIVE, true).setValue(DISABLED, false).setValue(STAGE, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE, DISABLED, STAGE);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        if (!level.isClientSide()) {
            // Starts a loop that renews itself: tick schedules the next tick one game tick later.
            // Client levels skip this because scheduled ticks run on the server.
            level.scheduleTick(pos, this, 1);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Flag 3 updates neighbours and sends the change to clients. The new state is kept in the
        // local variable so the forced random ticks below see the fresh ACTIVE value.
        if (!DragoniteAbility.canActivate(level, pos, state, "block", null)) {
            state = state.setValue(ACTIVE, false);
            level.setBlock(pos, state, 3);
        } else {
            state = state.setValue(ACTIVE, true);
            level.setBlock(pos, state, 3);
        }
        // The box starts as the unit cell below pos and grows upward. For pos y=64, the first box
        // spans y 63 to 65 and the second spans 63 to 66, so the second covers the cell below, the
        // block itself and the cell above.
        boolean lightningAbove = !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 1, 0)).isEmpty()
                || !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 2, 0)).isEmpty();
        if (lightningAbove) {
            // Nine extra random ticks in this one game tick while lightning is near.
            for (int i = 0; i < 9; i++) {
                randomTick(state, level, pos, random);
            }
        }
        // Without rescheduling here, the loop would stop after a single tick.
        level.scheduleTick(pos, this, 1);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Random-tick behaviour lives entirely in the events handler, which receives this block
        // instance.
        CorruptedLefontiBlockEvents.handleRandomTick(this, state, level, pos, random);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    @Override
    public BlockState playerWillDestroy(Level world, BlockPos pos, BlockState state, Player player) {
        // Only the chondrite ore block qualifies. Creative players and client-side calls get no
        // experience, and the instanceof check guards the cast below.
        if (state.is(ModBlocks.CHONDRITE_CORRUPTED_LEFONTI_ORE) && !world.isClientSide && !player.isCreative() && world instanceof ServerLevel) {
            ServerLevel serverWorld = (ServerLevel) world;
            // nextInt(5) returns 0 to 4, so between 3 and 7 experience drops.
            int xp = 3 + world.random.nextInt(5);
            popExperience(serverWorld, pos, xp);
        }
        return super.playerWillDestroy(world, pos, state, player);
    }
}
