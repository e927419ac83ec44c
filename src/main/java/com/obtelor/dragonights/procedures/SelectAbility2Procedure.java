package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Records ability 2 in the "dragonight_ability" score once the lefonti or fusite level reaches 2;
 * a level of 1 in both leaves the score unchanged.
 */
public class SelectAbility2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).lefonti_supernatural_level >= 2) {
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("dragonight_ability");
			// Creates the dummy objective on first use, so the score write below always has a
			// target.
			if (_so == null) {
				_so = _sc.addObjective("dragonight_ability", ObjectiveCriteria.DUMMY, Component.literal("dragonight_ability"),
						ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(2);
			HideAbilitySelectorGUIProcedure.execute(entity);
		}
		// This check is independent of the one above, so when both levels qualify the same value 2
		// is written twice and the selector is hidden twice.
		if (entity.getData(DragonightsModVariables.PLAYER_VARIABLES).fusite_supernatural_level >= 2) {
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("dragonight_ability");
			if (_so == null) {
				_so = _sc.addObjective("dragonight_ability", ObjectiveCriteria.DUMMY, Component.literal("dragonight_ability"),
						ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(2);
			HideAbilitySelectorGUIProcedure.execute(entity);
		}
	}
}
