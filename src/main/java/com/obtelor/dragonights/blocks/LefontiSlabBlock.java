/*
 * Gives a slab ACTIVE, DISABLED and a STAGE from 1 to 5, alongside its type and waterlogged state.
 * onPlace starts a server-side chain of one-tick scheduled ticks. Each tick writes ACTIVE from
 * DragoniteAbility.canActivate, runs nine random ticks while a lightning bolt overlaps the slab or
 * the block above or below it, and re-arms itself. Random ticks, natural or extra, all go to
 * LefontiBlockEvents.handleRandomTick with this block.
 */
package com.obtelor.dragonights.blocks;

import com.obtelor.dragonights.abilities.DragoniteAbility;
import com.obtelor.dragonights.events.blocks.LefontiBlockEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;

/**
 * Slab form of the lefonti block. It refreshes ACTIVE every tick, and lightning adds extra
 * random ticks.
 */
public class LefontiSlabBlock extends SlabBlock {
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    public static final BooleanProperty DISABLED = BooleanProperty.create("disabled");
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 1, 5);

    public LefontiSlabBlock(Properties properties) {
        // randomTicks already marks the block as randomly ticking, and isRandomlyTicking below
        // returns true for every state.
        super(properties.randomTicks());
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(TYPE, SlabType.BOTTOM)
                .setValue(WATERLOGGED, false)
                .setValue(ACTIVE, true)
                .setValue(DISABLED, false)
                .setValue(STAGE, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // TYPE and WATERLOGGED are listed again because this override replaces SlabBlock's list
        // instead of calling super.
        builder.add(TYPE, WATERLOGGED, ACTIVE, DISABLED, STAGE);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        if (!level.isClientSide()) {
            // Without this first scheduled tick, ACTIVE would not be refreshed and lightning would
            // not be checked.
            level.scheduleTick(pos, this, 1);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The state is written back every tick whatever ACTIVE was, and the refreshed state goes
        // on to the random ticks below.
        if (!DragoniteAbility.canActivate(level, pos, state, "block", null)) {
            state = state.setValue(ACTIVE, false);
            level.setBlock(pos, state, 3);
        } else {
            state = state.setValue(ACTIVE, true);
            level.setBlock(pos, state, 3);
        }
        // The larger box, from one block below to one above, contains the smaller one.
        boolean lightningAbove = !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 1, 0)).isEmpty()
                || !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 2, 0)).isEmpty();
        if (lightningAbove) {
            for (int i = 0; i < 9; i++) {
                randomTick(state, level, pos, random);
            }
        }
        // Re-scheduling at the end keeps the chain going one tick at a time.
        level.scheduleTick(pos, this, 1);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        LefontiBlockEvents.handleRandomTick(this, state, level, pos, random);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return true;
    }
}
