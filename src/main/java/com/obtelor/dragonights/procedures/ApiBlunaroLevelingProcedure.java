/*
 * Turns repeated calls into blunaro levels held on the world scoreboard. Each call adds one to
 * blunaro_supernatural_exp and tests it against a threshold that grows with
 * blunaro_supernatural_level. On a level-up, the level score rises, is copied into the entity's
 * player variables and synced, and experience drops back to zero. Every read goes through the same
 * inline getScore helper, so each test sees the live scoreboard value.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Adds one point of blunaro experience per call and levels up once the threshold is reached,
 * stopping at level 4. Scores are keyed by the entity's scoreboard name.
 */
public class ApiBlunaroLevelingProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Entities that are not blunaro dragonights are left untouched, and no objectives are
		// created for them.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_blunaro_dragonight) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Creates the experience objective as a dummy integer objective if it is absent,
				// so the write below always has a target.
				Objective _so = _sc.getObjective("blunaro_supernatural_exp");
				if (_so == null) {
					_so = _sc.addObjective("blunaro_supernatural_exp", ObjectiveCriteria.DUMMY, Component.literal("blunaro_supernatural_exp"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Stores current experience plus one; a holder with no entry yet reads as 0 and is
				// written as 1.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(new Object() {
					// Returns 0 if the objective is missing; otherwise getOrCreatePlayerScore adds
					// a zero entry for the holder when needed and returns its value.
					public int getScore(String score, Entity _ent) {
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(score);
						if (_so != null) {
							return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
						}
						return 0;
					}
				}.getScore("blunaro_supernatural_exp", entity) + 1);
			}
			// Levels up when experience reaches (750 + 250 * level) * level and the level is below
			// 4. Level 0 gives a threshold of 0, so the first call already levels up; level 1
			// gives 1000, level 2 gives 2500 and level 3 gives 4500.
			if (new Object() {
				public int getScore(String score, Entity _ent) {
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(score);
					if (_so != null) {
						return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
					}
					return 0;
				}
			}.getScore("blunaro_supernatural_exp", entity) >= (750 + 250 * new Object() {
				// Before the first level-up the level objective does not exist, so this reads 0.
				public int getScore(String score, Entity _ent) {
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(score);
					if (_so != null) {
						return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
					}
					return 0;
				}
			}.getScore("blunaro_supernatural_level", entity)) * new Object() {
				public int getScore(String score, Entity _ent) {
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(score);
					if (_so != null) {
						return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
					}
					return 0;
				}
			}.getScore("blunaro_supernatural_level", entity) && new Object() {
				// At level 4 this cap fails, so experience keeps growing by one per call and is
				// never reset again.
				public int getScore(String score, Entity _ent) {
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(score);
					if (_so != null) {
						return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
					}
					return 0;
				}
			}.getScore("blunaro_supernatural_level", entity) < 4) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The level objective is first created here, on the first level-up.
					Objective _so = _sc.getObjective("blunaro_supernatural_level");
					if (_so == null) {
						_so = _sc.addObjective("blunaro_supernatural_level", ObjectiveCriteria.DUMMY, Component.literal("blunaro_supernatural_level"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Raises the stored level by one before it is copied into the player variables
					// below, so the copy and the sync carry the new level.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(new Object() {
						public int getScore(String score, Entity _ent) {
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(score);
							if (_so != null) {
								return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
							}
							return 0;
						}
					}.getScore("blunaro_supernatural_level", entity) + 1);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
					_vars.blunaro_supernatural_level = new Object() {
						public int getScore(String score, Entity _ent) {
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(score);
							if (_so != null) {
								return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
							}
							return 0;
						}
					}.getScore("blunaro_supernatural_level", entity);
					_vars.syncPlayerVariables(entity);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("blunaro_supernatural_exp");
					if (_so == null) {
						_so = _sc.addObjective("blunaro_supernatural_exp", ObjectiveCriteria.DUMMY, Component.literal("blunaro_supernatural_exp"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Experience restarts from 0 for the next level, so any points above the
					// threshold are dropped.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
			}
		}
	}
}
