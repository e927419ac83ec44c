/*
 * Maps the entity's dragonight type flags to the label for its seventh ability slot, and returns
 * an empty string for a null entity or when no flag is set.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

public class SelectAbilityButton7Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Each check below overwrites the one before it, so when several flags are set the last
		// match wins: a player with both the lefonti and cyeletal flags gets Lightning.
		String abl7 = "";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_lefonti_dragonight)
			abl7 = "Stick";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_fusite_dragonight)
			abl7 = "Damage";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_purite_dragonight)
			abl7 = "Levitate";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_blunaro_dragonight)
			abl7 = "Bleed";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_iinght_dragonight)
			abl7 = "Ice Needle";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_auena_dragonight)
			abl7 = "Water Ball";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_flamasi_dragonight)
			abl7 = "Fire Ball";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_ailite_dragonight)
			abl7 = "Wind Charge";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_cyeletal_dragonight)
			abl7 = "Lightning";
		return abl7;
	}
}
