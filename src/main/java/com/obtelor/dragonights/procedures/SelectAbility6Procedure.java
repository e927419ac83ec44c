/*
 * Stores ability slot 6 as the entity's choice: when any of lefonti_supernatural_level,
 * fusite_supernatural_level or cyeletal_supernatural_level is 3 or more, the dragonight_ability
 * score for the entity's scoreboard name is set to 6 and HideAbilitySelectorGUIProcedure runs.
 * Each qualifying level triggers its own write and hide call. A null entity, or all three levels
 * below 3, changes nothing.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class SelectAbility6Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The level alone decides this branch; type flags such as is_lefonti_dragonight are not
		// checked here.
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).lefonti_supernatural_level >= 3) {
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("dragonight_ability");
			// The objective is created on first use as a dummy integer objective, and later calls
			// reuse it by name.
			if (_so == null) {
				_so = _sc.addObjective("dragonight_ability", ObjectiveCriteria.DUMMY, Component.literal("dragonight_ability"),
						ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// set(6) replaces any earlier slot number stored for this scoreboard name; for
			// example, a stored 3 becomes 6.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(6);
			HideAbilitySelectorGUIProcedure.execute(entity);
		}
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).fusite_supernatural_level >= 3) {
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("dragonight_ability");
			if (_so == null) {
				_so = _sc.addObjective("dragonight_ability", ObjectiveCriteria.DUMMY, Component.literal("dragonight_ability"),
						ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(6);
			HideAbilitySelectorGUIProcedure.execute(entity);
		}
		// This third branch lets a cyeletal level of 3 or more select slot 6 as well, which
		// matches button 6 showing Lightspeed for a qualifying cyeletal type.
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).cyeletal_supernatural_level >= 3) {
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("dragonight_ability");
			if (_so == null) {
				_so = _sc.addObjective("dragonight_ability", ObjectiveCriteria.DUMMY, Component.literal("dragonight_ability"),
						ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(6);
			HideAbilitySelectorGUIProcedure.execute(entity);
		}
	}
}
