/*
 * Gives a stair block ACTIVE, DISABLED and a STAGE from 1 to 5 on top of its stair state, and runs
 * a chain of one-tick scheduled ticks that onPlace starts on the server. Each tick sets ACTIVE
 * from DragoniteAbility.canActivate and writes the block back. While a lightning bolt overlaps the
 * stair or the block above or below, it runs nine random ticks. It then schedules itself again.
 * Every random tick is handed to LefontiBlockEvents.handleRandomTick with this block.
 */
package com.obtelor.dragonights.blocks;

import com.obtelor.dragonights.abilities.DragoniteAbility;
import com.obtelor.dragonights.events.blocks.LefontiBlockEvents;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;

/**
 * Stair form of the lefonti block. It reuses StairBlock's properties and adds ACTIVE, DISABLED
 * and STAGE.
 */
public class LefontiStairBlock extends StairBlock {
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    public static final BooleanProperty DISABLED = BooleanProperty.create("disabled");
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 1, 5);

    public LefontiStairBlock(Supplier<BlockState> baseStateSupplier, Properties properties) {
        // The supplier is read once, here, so the base state it gives at construction stays fixed
        // for this block.
        super(baseStateSupplier.get(), properties.randomTicks());
        // Starts from the default StairBlock registered and sets every value, the three added
        // properties included.
        this.registerDefaultState(super.defaultBlockState()
                .setValue(FACING, Direction.NORTH)
                .setValue(HALF, Half.BOTTOM)
                .setValue(WATERLOGGED, false)
                .setValue(ACTIVE, true)
                .setValue(DISABLED, false)
                .setValue(STAGE, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super keeps StairBlock's own properties, such as FACING and HALF used above, so
        // only the three new ones are added here.
        super.createBlockStateDefinition(builder);
        builder.add(ACTIVE, DISABLED, STAGE);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        if (!level.isClientSide()) {
            // Client levels skip scheduling; only the server runs the tick chain.
            level.scheduleTick(pos, this, 1);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Both branches rewrite the block every tick, and the refreshed state feeds the random
        // ticks below.
        if (!DragoniteAbility.canActivate(level, pos, state, "block", null)) {
            state = state.setValue(ACTIVE, false);
            level.setBlock(pos, state, 3);
        } else {
            state = state.setValue(ACTIVE, true);
            level.setBlock(pos, state, 3);
        }
        // The second box reaches from the block below through the block above, covering the first.
        boolean lightningAbove = !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 1, 0)).isEmpty()
                || !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 2, 0)).isEmpty();
        if (lightningAbove) {
            for (int i = 0; i < 9; i++) {
                randomTick(state, level, pos, random);
            }
        }
        // The next tick is always scheduled, so the chain runs for as long as the block stays.
        level.scheduleTick(pos, this, 1);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        LefontiBlockEvents.handleRandomTick(this, state, level, pos, random);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        // Returns true for every state, on top of randomTicks in the constructor.
        return true;
    }
}
