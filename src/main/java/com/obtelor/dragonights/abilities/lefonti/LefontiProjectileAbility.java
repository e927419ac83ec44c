/*
 * Lets a player who carries the is_dragonight entity tag fire an arrow by right-clicking with a
 * stick. The normal item use is cancelled, the server spawns an arrow along the player's look
 * direction, and the use animation starts on both sides.
 */
package com.obtelor.dragonights.abilities.lefonti;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class LefontiProjectileAbility {
    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getEntity() instanceof Player player)) return;
		ItemStack stack = event.getItemStack();
		InteractionHand hand = event.getHand();

        if (stack.getItem() == Items.STICK && player.getTags().contains("is_dragonight")) {
			// Cancelling the event stops the stick's normal right-click handling.
			event.setCanceled(true);

            Level level = player.level();
            // Only the server spawns the arrow; the client side just runs the animation call
            // below.
            if (!level.isClientSide) {
                // Create arrow manually and spawn it
                Arrow arrow = new Arrow(EntityType.ARROW, level);
                // The arrow starts just below the player's eyes.
                arrow.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
                arrow.setOwner(player);
                Vec3 look = player.getLookAngle();
                arrow.shoot(look.x, look.y, look.z, 3.0F, 1.0F); // speed & inaccuracy
                arrow.setBaseDamage(6.0);
                // With pickup disallowed, the fired arrow cannot be collected as an item.
                arrow.pickup = AbstractArrow.Pickup.DISALLOWED;
                level.addFreshEntity(arrow);
            }

            // Trigger item "use" animation
            player.startUsingItem(hand);
        }
    }
}
