package com.obtelor.dragonights.world.inventory;

import com.obtelor.dragonights.init.DragonightsModMenus;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The ability selector's menu. It has no slots; it carries the player, their level and the block
 * position the selector was opened at, which the buttons send back to the server.
 */
public class AbilitySelectorGUIMenu extends AbstractContainerMenu {
	/**
	 * Shared with the screen, which keeps its buttons here under "button:" keys.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public AbilitySelectorGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(DragonightsModMenus.ABILITY_SELECTOR_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}
}
