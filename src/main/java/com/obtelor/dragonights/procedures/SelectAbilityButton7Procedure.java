package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;

/**
 * Returns the ability slot 7 label for the player's dragonight type. A null entity or one with no
 * type flag gets an empty string.
 */
public class SelectAbilityButton7Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String level = "";
		// The checks have no else, so if several flags are set, the last match wins. For example,
		// lefonti plus cyeletal gives "Lightning".
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_lefonti_dragonight)
			level = "Stick";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_fusite_dragonight)
			level = "Damage";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_purite_dragonight)
			level = "Levitate";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_blunaro_dragonight)
			level = "Bleed";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_iinght_dragonight)
			level = "Ice Needle";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_auena_dragonight)
			level = "Water Ball";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_flamasi_dragonight)
			level = "Fire Ball";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_ailite_dragonight)
			level = "Wind Charge";
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_cyeletal_dragonight)
			level = "Lightning";
		return level;
	}
}
