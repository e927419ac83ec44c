/*
 * Defines a corrupted lefonti wall that adds ACTIVE, DISABLED and STAGE on top of the wall's post,
 * side and waterlogged properties. After placement it ticks on the server every game tick. Each
 * tick stores the DragoniteAbility.canActivate result in ACTIVE, writes the state, and fires nine
 * random ticks if a lightning bolt is in its column nearby. Random ticks, natural or forced, are
 * passed to CorruptedLefontiBlockEvents.handleRandomTick.
 */
package com.obtelor.dragonights.blocks;

import com.obtelor.dragonights.abilities.DragoniteAbility;
import com.obtelor.dragonights.events.blocks.CorruptedLefontiBlockEvents;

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

public class CorruptedLefontiWallBlock extends WallBlock {
    /**
     * ACTIVE mirrors the last canActivate result. DISABLED is only given its default value in this
     * class.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    public static final BooleanProperty DISABLED = BooleanProperty.create("disabled");
    /**
     * Serialized as "stage", the name the block events look the property up by.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 1, 5);

    public CorruptedLefontiWallBlock(Properties properties) {
        // randomTicks() enables random ticking for the wall.
        super(properties.randomTicks());
        // The default is a dry wall with its centre post up and no connected sides.
        this.registerDefaultState(this.stateDefinition.any()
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
        // Every wall property is listed explicitly with no call to super. A property left out here
        // would make the matching setValue in the constructor throw.
        builder.add(UP, NORTH_WALL, EAST_WALL, SOUTH_WALL, WEST_WALL, WATERLOGGED, ACTIVE, DISABLED, STAGE);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        if (!level.isClientSide()) {
            // Scheduled ticks run only on the server, where this starts a loop that repeats every
            // tick.
            level.scheduleTick(pos, this, 1);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Flag 3 updates neighbours and clients. The reassigned local state passes the new ACTIVE
        // value to the forced random ticks below.
        if (!DragoniteAbility.canActivate(level, pos, state, "block", null)) {
            state = state.setValue(ACTIVE, false);
            level.setBlock(pos, state, 3);
        } else {
            state = state.setValue(ACTIVE, true);
            level.setBlock(pos, state, 3);
        }
        // With pos y=64, the boxes cover y 63 to 65 and 63 to 66. Together they reach the cell
        // below, the wall itself and the cell above.
        boolean lightningAbove = !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 1, 0)).isEmpty()
                || !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 2, 0)).isEmpty();
        if (lightningAbove) {
            // Nine extra random ticks in this game tick while lightning is near.
            for (int i = 0; i < 9; i++) {
                randomTick(state, level, pos, random);
            }
        }
        // Rescheduling here keeps the wall ticking every game tick.
        level.scheduleTick(pos, this, 1);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The wall passes itself and its state to the shared handler and adds nothing of its own.
        CorruptedLefontiBlockEvents.handleRandomTick(this, state, level, pos, random);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        // Returns true for every wall state, so any variant can be picked for random ticks.
        return true;
    }
}
