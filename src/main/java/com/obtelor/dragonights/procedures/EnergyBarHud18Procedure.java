/*
 * Returns true only when the entity's dragonight_energy is at least 18, and false for a null
 * entity; energy 17 gives false.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

public class EnergyBarHud18Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		boolean path = false;
		path = false;
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).dragonight_energy >= 18) {
			path = true;
		}
		return path;
	}
}
