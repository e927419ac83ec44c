/*
 * Decides whether an entity is a fusite dragonight. It reads the dragonight_type score, keyed by
 * the entity's scoreboard name, and latches a match into the synced player variables. The score
 * can only set the flag, never clear it.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class IsFusiteDragonightProcedure {
	/**
	 * A dragonight_type score of 2 sets the stored flag, and a missing objective reads as 0. A
	 * null entity gives false.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (new Object() {
			public int getScore(String score, Entity _ent) {
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective(score);
				if (_so != null)
					return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
				return 0;
			}
		}.getScore("dragonight_type", entity) == 2) {
			{
				DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars.is_fusite_dragonight = true;
				// The sync runs only when this call sets the flag, so other types leave the
				// variables unchanged.
				_vars.syncPlayerVariables(entity);
			}
		}
		// The stored flag is returned, not the score, so once set it stays true even if
		// dragonight_type later changes.
		return (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_fusite_dragonight;
	}
}
