/*
 * Gives a cluster crystal block ACTIVE, DISABLED and STAGE on top of its facing and waterlogged
 * state, and keeps a one-tick scheduled tick running on the server. onPlace starts that chain.
 * Each tick sets ACTIVE from DragoniteAbility.canActivate, runs nine extra random ticks while a
 * lightning bolt overlaps the block or its neighbours above and below, and schedules the next
 * tick. Every random tick calls LefontiBlockEvents.handleRandomTick, and a beacon anywhere in the
 * column above adds two more calls.
 */
package com.obtelor.dragonights.blocks;

import com.obtelor.dragonights.abilities.DragoniteAbility;
import com.obtelor.dragonights.events.blocks.LefontiBlockEvents;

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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;

public class LefontiClusterBlock extends AmethystClusterBlock {
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    public static final BooleanProperty DISABLED = BooleanProperty.create("disabled");
    /**
     * This STAGE spans only 1 to 3, while the slab, stair and wall forms use 1 to 5.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 1, 3);


    public LefontiClusterBlock(float tipLength, float baseLength, BlockBehaviour.Properties properties) {
        super(tipLength, baseLength, properties);
        // FACING starts at UP, so this default state points upward.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.UP)
                .setValue(WATERLOGGED, false)
                .setValue(ACTIVE, true)
                .setValue(DISABLED, false)
                .setValue(STAGE, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The cluster's own FACING and WATERLOGGED are listed with the new properties. Any
        // property left out here could not be set on the default state above.
        builder.add(FACING, WATERLOGGED, ACTIVE, DISABLED, STAGE);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        if (!level.isClientSide()) {
            // Starts the one-tick chain that tick keeps re-arming. Client levels skip it because
            // scheduled ticks run on the server.
            level.scheduleTick(pos, this, 1);
        }
    }


    /**
     * The lefonti green, 0x68D324, the colour of the lefonti crystallization effect.
     */
    public Integer getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos) {
        // Packs the channels as 0xRRGGBB: 0x68 << 16 | 0xD3 << 8 | 0x24 gives 6869796 in decimal.
        int r = 0x68;
        int g = 0xD3;
        int b = 0x24;
        return (r << 16) | (g << 8) | b;
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // setBlock runs every tick in both branches, even when ACTIVE already holds the wanted
        // value. The updated state is what the random ticks below receive.
        if (!DragoniteAbility.canActivate(level, pos, state, "block", null)) {
            state = state.setValue(ACTIVE, false);
            level.setBlock(pos, state, 3);
        } else {
            state = state.setValue(ACTIVE, true);
            level.setBlock(pos, state, 3);
        }
        // The second box runs from the block below through the block above and contains the first.
        // A bolt overlapping any of those three blocks therefore counts.
        boolean lightningAbove = !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 1, 0)).isEmpty()
                || !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 2, 0)).isEmpty();
        if (lightningAbove) {
            // Each of these nine calls goes through this class's randomTick, so each also runs the
            // beacon check.
            for (int i = 0; i < 9; i++) {
                randomTick(state, level, pos, random);
            }
        }
        level.scheduleTick(pos, this, 1);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        LefontiBlockEvents.handleRandomTick(this, state, level, pos, random);
        boolean insideBeacon = false;
        // Checks every block straight up to the level's max Y and stops at the first beacon.
        // Blocks in between, even opaque ones, do not matter.
        for (int y = pos.getY() + 1; y < level.getMaxY(); y++) {
            BlockState aboveState = level.getBlockState(new BlockPos(pos.getX(), y, pos.getZ()));
            if (aboveState.getBlock() instanceof BeaconBlock) {
                insideBeacon = true;
                break;
            }
        }
        if (insideBeacon) {
            // Under a beacon, each random tick handles the event three times instead of once.
            for (int i = 0; i < 2; i++) {
                LefontiBlockEvents.handleRandomTick(this, state, level, pos, random);
            }
        }
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    /**
     * Pistons break the cluster instead of pushing it.
     */
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.DESTROY;
    }
}
