/*
 * Picks the label for the eighth ability slot, which unlocks only when a type flag is set and that
 * type's supernatural level is at least 2.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

public class SelectAbilityButton8Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String abl8 = "";
		// The default is Locked, so a type with no branch here, or a level below 2, keeps Locked;
		// when several branches match, the later one overwrites the earlier.
		abl8 = "Locked";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_lefonti_dragonight && (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).lefonti_supernatural_level >= 2) {
			abl8 = "Multi-Stick";
		}
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_fusite_dragonight && (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).fusite_supernatural_level >= 2) {
			abl8 = "IN-DEV";
		}
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_blunaro_dragonight && (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).blunaro_supernatural_level >= 2) {
			abl8 = "Insta-kill";
		}
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_iinght_dragonight && (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).iinght_supernatural_level >= 2) {
			abl8 = "Ice Ball";
		}
		return abl8;
	}
}
