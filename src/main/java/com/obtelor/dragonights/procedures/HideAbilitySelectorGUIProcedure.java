package com.obtelor.dragonights.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Closes the ability selector once an ability has been chosen; on the server this also closes the
 * client's screen.
 */
public class HideAbilitySelectorGUIProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			_player.closeContainer();
	}
}
