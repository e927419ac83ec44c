/*
 * Labels ability button 5 as IN-DEV when the entity is a lefonti or fusite dragonight whose
 * matching supernatural level is 2 or more. Otherwise it returns Locked, and a null entity gives
 * an empty string.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

public class SelectAbilityButton5Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String abl5 = "";
		abl5 = "Locked";
		// A type flag without the level still returns Locked; for example, is_lefonti_dragonight
		// with lefonti level 1.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_lefonti_dragonight) && entity.getData(DragonightsModVariables.PLAYER_VARIABLES).lefonti_supernatural_level >= 2) {
			abl5 = "IN-DEV";
		}
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_fusite_dragonight) && entity.getData(DragonightsModVariables.PLAYER_VARIABLES).fusite_supernatural_level >= 2) {
			abl5 = "IN-DEV";
		}
		return abl5;
	}
}
