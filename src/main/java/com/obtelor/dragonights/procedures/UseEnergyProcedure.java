/*
 * Spends energy held as the entity's score on the dragonight_energy scoreboard objective, and
 * returns true only when the score covers the amount. A successful spend writes the reduced score
 * back and then runs each type's leveling procedure for the entity.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class UseEnergyProcedure {
	public static boolean execute(double amount, Entity entity) {
		if (entity == null)
			return false;
		double energy_use = 0;
		boolean path = false;
		energy_use = amount;
		path = false;
		// A missing objective reads as 0, so without it only an amount of 0 or less passes. A
		// score of 10 with amount 4 gives 6, which passes; a score of 3 gives -1, which fails and
		// leaves the score unchanged.
		if (new Object() {
			public int getScore(String score, Entity _ent) {
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective(score);
				if (_so != null)
					return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
				return 0;
			}
		}.getScore("dragonight_energy", entity) - energy_use >= 0) {
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("dragonight_energy");
			// Creates the objective as a dummy integer objective if it is absent, so the write
			// below has a target.
			if (_so == null) {
				_so = _sc.addObjective("dragonight_energy", ObjectiveCriteria.DUMMY, Component.literal("dragonight_energy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is read again and the difference is cast to int, which drops any fraction:
			// 10 minus 2.5 stores 7.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (new Object() {
				public int getScore(String score, Entity _ent) {
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(score);
					if (_so != null)
						return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
					return 0;
				}
			}.getScore("dragonight_energy", entity) - energy_use));
			path = true;
			ApiLefontiLevelingProcedure.execute(entity);
			ApiFusiteLevelingProcedure.execute(entity);
			ApiPuriteLevelingProcedure.execute(entity);
			ApiBlunaroLevelingProcedure.execute(entity);
			ApiFlamasiLevelingProcedure.execute(entity);
			ApiAiliteLevelingProcedure.execute(entity);
			ApiPotnetonLevelingProcedure.execute(entity);
			ApiCyeletalLevelingProcedure.execute(entity);
			ApiIinghtLevelingProcedure.execute(entity);
			ApiAuenaLevelingProcedure.execute(entity);
		}
		return path;
	}
}
