/*
 * Labels ability button 6: Locked by default, or an ability name (IN-DEV for fusite) once the
 * entity's type flag is set and that type's supernatural level reaches 3. A null entity gives an
 * empty string.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

public class SelectAbilityButton6Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String abl6 = "";
		abl6 = "Locked";
		// Checks run lefonti, then fusite, then cyeletal, and each match overwrites the label. A
		// qualifying cyeletal type therefore yields Lightspeed even if an earlier type also
		// qualified.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_lefonti_dragonight) && entity.getData(DragonightsModVariables.PLAYER_VARIABLES).lefonti_supernatural_level >= 3) {
			abl6 = "Dome";
		}
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_fusite_dragonight) && entity.getData(DragonightsModVariables.PLAYER_VARIABLES).fusite_supernatural_level >= 3) {
			abl6 = "IN-DEV";
		}
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_cyeletal_dragonight) && entity.getData(DragonightsModVariables.PLAYER_VARIABLES).cyeletal_supernatural_level >= 3) {
			abl6 = "Lightspeed";
		}
		return abl6;
	}
}
