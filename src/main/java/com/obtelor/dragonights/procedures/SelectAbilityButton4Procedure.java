/*
 * Labels ability button 4 from the type flags alone, with no level check: Trap for lefonti and
 * IN-DEV for fusite, with fusite winning if both are set. With neither flag set, it returns an
 * empty string instead of Locked.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

public class SelectAbilityButton4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String abl4 = "";
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_lefonti_dragonight) {
			abl4 = "Trap";
		}
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_fusite_dragonight) {
			abl4 = "IN-DEV";
		}
		return abl4;
	}
}
