/*
 * Picks the ninth ability slot label, which needs supernatural level 3 or more for lefonti or
 * fusite; every other case, level 2 included, returns Locked.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

public class SelectAbilityButton9Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String abl9 = "";
		abl9 = "Locked";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_lefonti_dragonight && (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).lefonti_supernatural_level >= 3) {
			abl9 = "Radius-Stick";
		}
		// This is checked after lefonti, so fusite wins if both flags qualify.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_fusite_dragonight && (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).fusite_supernatural_level >= 3) {
			abl9 = "IN-DEV";
		}
		return abl9;
	}
}
