/*
 * Marks an entity as dragonight type 1 on the scoreboard and, for a server player, completes the
 * Lefonti ability advancement.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class LefontiSetAbilityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard scoreboard = _ent.level().getScoreboard();
			// On first use the objective is created as a dummy integer objective titled with its
			// own name, and later calls find and reuse it.
			Objective _sco = scoreboard.getObjective("dragonight_type");
			if (_sco == null) {
				_sco = scoreboard.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"),
						ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by the entity's scoreboard name, so entities that are not players
			// also get the value; calling again just rewrites it as 1.
			scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(1);
		}
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:lefonti_ability_advancement"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				// Criteria are awarded only if the server knows the advancement and it is not
				// already done. If the advancement is missing, the step is skipped silently.
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
				}
			}
		}
	}
}
