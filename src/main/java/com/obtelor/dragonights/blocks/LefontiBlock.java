/*
 * Keeps a lefonti block re-checking itself on every server tick, in the same way as the fusite
 * blocks but with its own growth handler. Placement schedules the first tick. Each tick rewrites
 * ACTIVE from DragoniteAbility, runs nine extra LefontiBlockEvents passes while lightning is
 * close, and schedules the next tick. The chondrite lefonti ore state also drops experience when
 * broken outside creative mode.
 */
package com.obtelor.dragonights.blocks;

import com.obtelor.dragonights.abilities.DragoniteAbility;
import com.obtelor.dragonights.events.blocks.LefontiBlockEvents;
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

public class LefontiBlock extends Block {

    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    public static final BooleanProperty DISABLED = BooleanProperty.create("disabled");
    /**
     * Stages run 1 to 5, and new blocks start at 1.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 1, 5);

    public LefontiBlock(Properties properties) {
        // randomTicks() lets the game choose this block for random ticks.
        super(properties.randomTicks());
        this.registerDefaultState(this.defaultBlockState()
            .setValue(ACTIVE, true)
            .setValue(DISABLED, false)
            .setValue(STAGE, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Called from the super constructor, before the defaults below are set.
        builder.add(ACTIVE, DISABLED, STAGE);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        if (!level.isClientSide()) {
            // The server schedules the first tick one game tick after placement, and tick keeps
            // rescheduling from then on.
            level.scheduleTick(pos, this, 1);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // ACTIVE follows canActivate each tick, written with flag 3 to notify neighbours and
        // clients.
        if (!DragoniteAbility.canActivate(level, pos, state, "block", null)) {
            state = state.setValue(ACTIVE, false);
            level.setBlock(pos, state, 3);
        } else {
            state = state.setValue(ACTIVE, true);
            level.setBlock(pos, state, 3);
        }

        // A unit box at the block below, stretched up by 1 and then by 2. For a block at y=20, a
        // bolt anywhere from y 19 to 22 counts.
        boolean lightningAbove = !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 1, 0)).isEmpty()
                || !level.getEntitiesOfClass(LightningBolt.class, new AABB(pos.below()).expandTowards(0, 2, 0)).isEmpty();
        if (lightningAbove) {
            // Nine extra lefonti growth passes per tick while a bolt is found.
            for (int i = 0; i < 9; i++) {
                randomTick(state, level, pos, random);
            }
        }
        // Keeps the loop going; without it ACTIVE would only be updated once.
        level.scheduleTick(pos, this, 1);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Growth comes from the lefonti handler, not the fusite one.
        LefontiBlockEvents.handleRandomTick(this, state, level, pos, random);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    @Override
    public BlockState playerWillDestroy(Level world, BlockPos pos, BlockState state, Player player) {
        // Only the chondrite lefonti ore state, broken on the server by a player not in creative
        // mode, drops experience.
        if (state.is(ModBlocks.CHONDRITE_LEFONTI_ORE) && !world.isClientSide && !player.isCreative()) {
            if (world instanceof ServerLevel serverWorld) {
                // A roll of 0 gives 3 xp and a roll of 4 gives 7.
                int xp = 3 + world.random.nextInt(5); // 3 to 7 xp
                popExperience(serverWorld, pos, xp);
            }
        }
        // Normal break handling follows whether or not experience dropped.
        return super.playerWillDestroy(world, pos, state, player);
    }
}
