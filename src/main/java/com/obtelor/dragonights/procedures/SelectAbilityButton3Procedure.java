/*
 * Labels ability button 3 as Terraform when the entity is a lefonti or fusite dragonight whose
 * matching supernatural level is 3 or more. Otherwise it returns Locked, and a null entity gives
 * an empty string.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

public class SelectAbilityButton3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String abl3 = "";
		abl3 = "Locked";
		// Both the flag and the level are needed; a lefonti dragonight at level 2 still sees
		// Locked.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_lefonti_dragonight) && entity.getData(DragonightsModVariables.PLAYER_VARIABLES).lefonti_supernatural_level >= 3) {
			abl3 = "Terraform";
		}
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_fusite_dragonight) && entity.getData(DragonightsModVariables.PLAYER_VARIABLES).fusite_supernatural_level >= 3) {
			abl3 = "Terraform";
		}
		return abl3;
	}
}
