/*
 * Shovel that runs the Fusite erode ability on the server when a non-sneaking player right-clicks
 * a block accepted by isValidTarget. Sneaking falls back to ShovelItem's use, such as making
 * paths. The client, a null player, an unset ability or an invalid target return PASS.
 */
package com.obtelor.dragonights.items;

import com.obtelor.dragonights.abilities.FusiteAbilities;
import com.obtelor.dragonights.abilities.fusite.FusiteErodeAbility;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

public class FusiteShovelItem extends ShovelItem {
    public FusiteShovelItem(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(material, attackDamage, attackSpeed, properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // A use without a player passes before the sneak check, so the shovel's own action also
        // needs a player here.
        if (player == null) return InteractionResult.PASS;

        if (player.isShiftKeyDown()) {
            return super.useOn(context);
        }

        if (context.getLevel().isClientSide()) {
            return InteractionResult.PASS;
        }

        // The earlier client-side return guarantees this is a ServerLevel.
        ServerLevel serverLevel = (ServerLevel) context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = serverLevel.getBlockState(pos);
        ItemStack held = context.getItemInHand();

        // Check if the ability exists
        if (FusiteAbilities.erode == null) return InteractionResult.PASS;

        // Check if the target is valid for the ability
        if (FusiteErodeAbility.isValidTarget(serverLevel, pos, state)) {
            // Runs with source tag "item" and the held shovel stack; the trailing null and 1 go in
            // unchanged.
            FusiteAbilities.erode.perform(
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
            // Returned only after the ability ran; the swing with true just above also sends the
            // arm animation back to the acting player.
            return InteractionResult.SUCCESS;
        }

        // If not a valid target, just pass (no sound or swing)
        return InteractionResult.PASS;
    }
}
