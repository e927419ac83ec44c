package com.obtelor.dragonights.items;

import com.obtelor.dragonights.abilities.LefontiAbilities;
import com.obtelor.dragonights.abilities.lefonti.LefontiGrowthAbility;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Right-clicking a block runs the lefonti growth ability on the server. Sneaking falls
 * back to plain Item behaviour.
 */
public class LefontiToolItem extends Item {
    public LefontiToolItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // The ability is given the player, so a use with no player does nothing.
        if (player == null) return InteractionResult.PASS;

        if (player.isShiftKeyDown()) {
            return super.useOn(context);
        }

        // The ability runs only on the server, which is what makes the ServerLevel cast below
        // valid.
        if (context.getLevel().isClientSide()) {
            return InteractionResult.PASS;
        }

        ServerLevel serverLevel = (ServerLevel) context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = serverLevel.getBlockState(pos);
        ItemStack held = context.getItemInHand();
        Direction face = context.getClickedFace();

        // Check if the ability exists
        if (LefontiAbilities.growth == null) return InteractionResult.PASS;

        // Check if the target is valid for the ability
        if (LefontiGrowthAbility.isValidTarget(serverLevel, pos, state)) {
            LefontiAbilities.growth.perform(
                serverLevel,
                pos,
                state,
                serverLevel.getRandom(),
                "item",
                player,
                held,
                face,
                1
            );
            // Swing arm
            player.swing(context.getHand(), true);
            // SUCCESS is returned only when the ability ran. Invalid targets fall through to PASS.
            return InteractionResult.SUCCESS;
        }

        // If not a valid target, just pass (no sound or swing)
        return InteractionResult.PASS;
    }
}
