package com.obtelor.dragonights.abilities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public interface CorruptedLefontiAbility {
    /**
     * Performs the specific ability for this item.
     * All mechanics should be implemented here.
     */
    void perform(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, String sourceType, Player player, ItemStack handStack);

    /**
     * Called from the tick function or other activation points.
     * Handles common logic like the Dragonite preCheck.
     */
    default void execute(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, String sourceType, Player player, ItemStack handStack) {
        // Holds no per-call state, so a new instance each call behaves the same as a shared one.
        DragoniteTickAbility dragonite = new DragoniteTickAbility();

        // When preCheck returns true, neither perform nor the block's active-state update runs
        // this call; preCheck has already played the blocked sound and particles.
        if (dragonite.preCheck(level, pos, state, sourceType, player)) return;

        // If not affected by the Dragonite preCheck, perform the item's specific ability.
        perform(level, pos, state, random, sourceType, player, handStack);

        // After the ability is performed, run the standard Dragonite tick logic.
        dragonite.execute(level, pos, state, sourceType, player);
    }
}
