/*
 * Item whose non-sneaking right-click on a block runs the corrupted Lefonti decay ability on the
 * server. Sneaking hands the click to the plain item behaviour. The client, a null player, an
 * unset ability or an invalid target all yield PASS.
 */
package com.obtelor.dragonights.items;

import com.obtelor.dragonights.abilities.CorruptedLefontiAbilities;
import com.obtelor.dragonights.abilities.corrupted_lefonti.CorruptedLefontiDecayAbility;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

public class CorruptedLefontiToolItem extends Item {
    public CorruptedLefontiToolItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Checked before sneaking, so a use without a player never reaches the superclass.
        if (player == null) return InteractionResult.PASS;

        if (player.isShiftKeyDown()) {
            return super.useOn(context);
        }

        if (context.getLevel().isClientSide()) {
            return InteractionResult.PASS;
        }

        // The cast holds because client-side calls returned above.
        ServerLevel serverLevel = (ServerLevel) context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = serverLevel.getBlockState(pos);
        ItemStack held = context.getItemInHand();

        // Check if the ability exists
        if (CorruptedLefontiAbilities.decay == null) return InteractionResult.PASS;

        // Check if the target is valid for the ability
        if (CorruptedLefontiDecayAbility.isValidTarget(serverLevel, pos, state)) {
            // Called only after isValidTarget accepts the block; the source tag "item", the player
            // and the held stack are passed, and the last two arguments go in as null and 1.
            CorruptedLefontiAbilities.decay.perform(
                serverLevel,
                pos,
                state,
                serverLevel.getRandom(),
                "item",
                player,
                held,
                null,
                1
            );
            // Swing arm
            player.swing(context.getHand(), true);
            return InteractionResult.SUCCESS;
        }

        // If not a valid target, just pass (no sound or swing)
        return InteractionResult.PASS;
    }
}
