// Stand-in of Minecraft's player Inventory; the stand-in keeps only the selected (main hand) slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() { return player.getMainHandItem(); }
    public void setSelected(ItemStack stack) { player.setItemInHand(InteractionHand.MAIN_HAND, stack); }
}
