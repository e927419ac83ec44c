/*
 * Gives a fusite cluster the same per-tick ACTIVE refresh and lightning boost as the full block,
 * on top of the amethyst cluster's facing and waterlogging. Placement schedules a first tick, and
 * each tick schedules the next. A beacon anywhere above the cluster in its column triples the
 * growth work done per random tick. The cluster also tints beacon beams pink and breaks instead of
 * moving when a piston pushes it.
 */
package com.obtelor.dragonights.blocks;

import com.obtelor.dragonights.abilities.DragoniteAbility;
import com.obtelor.dragonights.events.blocks.FusiteBlockEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.BeaconBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;

public class FusiteClusterBlock extends AmethystClusterBlock {

    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    public static final BooleanProperty DISABLED = BooleanProperty.create("disabled");
    /**
     * Clusters have 1 to 3 stages, fewer than the 1 to 5 used by the full fusite blocks.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 1, 3);

    public FusiteClusterBlock(float tipLength, float baseLength, Properties properties) {
        // The constructor leaves out properties.randomTicks(); random ticking depends on
        // isRandomlyTicking returning true.
        super(tipLength, baseLength, properties);
        // FACING and WATERLOGGED come from AmethystClusterBlock and need defaults here, because
        // this state is built from stateDefinition.any().
        this.registerDefaultState(stateDefinition.any()
            .setValue(FACING, Direction.UP)
            .setValue(WATERLOGGED, false)
            .setValue(ACTIVE, true)
            .setValue(DISABLED, false)
            .setValue(STAGE, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Replaces the parent definition without calling super, so the parent's FACING and
        // WATERLOGGED are listed again here.
        builder.add(FACING, WATERLOGGED, ACTIVE, DISABLED, STAGE);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        if (!level.isClientSide()) {
            // Starts the one-tick loop that tick keeps alive.
            level.scheduleTick(pos, this, 1);
        }
    }

    @Override
    public Integer getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos) {
        int r = 255;
        int g = 104;
        int b = 196;

        // Packs the colour as 0xRRGGBB: 255<<16 is 16711680, 104<<8 is 26624, and adding 196 gives
        // 16738500 (0xFF68C4). The same colour is returned for every state and position.
        return r << 16 | g << 8 | b;
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // ACTIVE is rewritten with flag 3 on every tick, so clients and neighbours see the current
        // canActivate result.
        if (!DragoniteAbility.canActivate(level, pos, state, "block", null)) {
            state = state.setValue(ACTIVE, false);
            level.setBlock(pos, state, 3);
        } else {
            state = state.setValue(ACTIVE, true);
            level.setBlock(pos, state, 3);
        }

        // This finds a bolt whose box meets the space from the block below up to two blocks above
        // this cluster.
        boolean lightningAbove = !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 1, 0)).isEmpty()
                || !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 2, 0)).isEmpty();
        if (lightningAbove) {
            // Each of these nine calls also runs the beacon scan in randomTick below, so a cluster
            // under a beacon during lightning gets 27 growth passes.
            for (int i = 0; i < 9; i++) {
                randomTick(state, level, pos, random);
            }
        }
        // Keeps the cluster ticking every game tick.
        level.scheduleTick(pos, this, 1);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // This first pass always happens, whether or not a beacon is found.
        FusiteBlockEvents.handleRandomTick(this, state, level, pos, random);

        boolean insideBeacon = false;

        // Scans the same column from one block above up to, but not including, getMaxY. Blocks in
        // between do not stop the search; only a beacon ends it early.
        for(int y = pos.getY() + 1; y < level.getMaxY(); y++) {
            BlockState aboveState = level.getBlockState(new BlockPos(pos.getX(), y, pos.getZ()));
            if (aboveState.getBlock() instanceof BeaconBlock) {
                insideBeacon = true;
                break;
            }
        }

        if (insideBeacon) {
            // Two more passes, so a cluster under a beacon gets three growth passes per random
            // tick instead of one.
            for(int i = 0; i < 2; i++) {
                FusiteBlockEvents.handleRandomTick(this, state, level, pos, random);
            }
        }
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        // A piston push breaks the cluster rather than moving it.
        return PushReaction.DESTROY;
    }
}
