/*
 * Returns the label for ability button 2: Locked by default, or that type's ability name (IN-DEV
 * for fusite) once the entity's type flag is set and that type's supernatural level is 2 or more.
 * A null entity gives an empty string.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

public class SelectAbilityButton2Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String abl2 = "";
		abl2 = "Locked";
		// Later matches overwrite earlier ones, so a qualifying purite type replaces a qualifying
		// lefonti or fusite label.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_lefonti_dragonight) && entity.getData(DragonightsModVariables.PLAYER_VARIABLES).lefonti_supernatural_level >= 2) {
			abl2 = "Growth";
		}
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_fusite_dragonight) && entity.getData(DragonightsModVariables.PLAYER_VARIABLES).fusite_supernatural_level >= 2) {
			abl2 = "IN-DEV";
		}
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_purite_dragonight) && entity.getData(DragonightsModVariables.PLAYER_VARIABLES).purite_supernatural_level >= 2) {
			abl2 = "Telekinesis";
		}
		return abl2;
	}
}
