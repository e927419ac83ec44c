/*
 * Returns the label for ability button 1 from the entity's dragonight type flags, one ability name
 * per type and with no level requirement. It returns an empty string when no flag is set or the
 * entity is null.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

public class SelectAbilityButton1Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String abl1 = "";
		// Each check overwrites the label, so with several flags set the last true one wins. For
		// example, is_lefonti_dragonight and is_flamasi_dragonight both true gives Fire.
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_lefonti_dragonight) {
			abl1 = "Fertilize";
		}
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_fusite_dragonight) {
			abl1 = "Disintegrate";
		}
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_purite_dragonight) {
			abl1 = "Purify";
		}
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_blunaro_dragonight) {
			abl1 = "Heal";
		}
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_potneton_dragonight) {
			abl1 = "Poison";
		}
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_iinght_dragonight) {
			abl1 = "Freeze";
		}
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_flamasi_dragonight) {
			abl1 = "Fire";
		}
		return abl1;
	}
}
