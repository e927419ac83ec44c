/*
 * Gives a fusite wall the same per-tick ACTIVE refresh and lightning-boosted growth as the full
 * fusite block, alongside the wall's UP, side-connection and waterlogged properties. Placement
 * schedules a first tick, and each tick runs canActivate, may run nine extra growth passes, and
 * schedules the next tick. Growth is handed to FusiteBlockEvents through randomTick.
 */
package com.obtelor.dragonights.blocks;

import com.obtelor.dragonights.abilities.DragoniteAbility;
import com.obtelor.dragonights.events.blocks.FusiteBlockEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.minecraft.world.phys.AABB;

public class FusiteWallBlock extends WallBlock {

    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    /**
     * DISABLED is only given a default here, false; nothing in this class reads or changes it.
     */
    public static final BooleanProperty DISABLED = BooleanProperty.create("disabled");
    /**
     * Serialized as "stage", the name FusiteBlockEvents looks the property up by. It runs from 1 to
     * 5.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 1, 5);

    public FusiteWallBlock(Properties properties) {
        // randomTicks() is set on the properties as well as returned true from isRandomlyTicking.
        super(properties.randomTicks());
        // Each wall side starts at NONE with the post up. Because the state is built from
        // stateDefinition.any(), every WallBlock property needs a value here.
        this.registerDefaultState(stateDefinition.any()
            .setValue(UP, true)
            .setValue(NORTH_WALL, WallSide.NONE)
            .setValue(EAST_WALL, WallSide.NONE)
            .setValue(SOUTH_WALL, WallSide.NONE)
            .setValue(WEST_WALL, WallSide.NONE)
            .setValue(WATERLOGGED, false)
            .setValue(ACTIVE, true)
            .setValue(DISABLED, false)
            .setValue(STAGE, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Lists WallBlock's own properties again without calling super, so all nine properties
        // have to stay in this call.
        builder.add(UP, NORTH_WALL, EAST_WALL, SOUTH_WALL, WEST_WALL, WATERLOGGED, ACTIVE, DISABLED, STAGE);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        if (!level.isClientSide()) {
            // Server-side only; this starts the self-rescheduling tick.
            level.scheduleTick(pos, this, 1);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Each tick the canActivate result replaces ACTIVE, and flag 3 pushes the change to
        // neighbours and clients.
        if (!DragoniteAbility.canActivate(level, pos, state, "block", null)) {
            state = state.setValue(ACTIVE, false);
            level.setBlock(pos, state, 3);
        } else {
            state = state.setValue(ACTIVE, true);
            level.setBlock(pos, state, 3);
        }

        // The boxes start at the block below the wall and reach one and two blocks above it. The
        // taller box also covers everything the shorter one does.
        boolean lightningAbove = !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 1, 0)).isEmpty()
                || !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 2, 0)).isEmpty();
        if (lightningAbove) {
            // Runs randomTick nine times, so each tick with a bolt close by counts as nine extra
            // growth passes.
            for (int i = 0; i < 9; i++) {
                randomTick(state, level, pos, random);
            }
        }
        // The next tick one game tick later keeps ACTIVE current.
        level.scheduleTick(pos, this, 1);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // All growth goes through the shared fusite handler.
        FusiteBlockEvents.handleRandomTick(this, state, level, pos, random);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state)
    {
        // Random ticking does not depend on ACTIVE or DISABLED.
        return true;
    }
}
