/*
 * Writes 3 into the dragonight_type scoreboard objective under the entity's scoreboard name. For a
 * server player, it then completes the dragonights:purite_ability_advancement by awarding each of
 * its remaining criteria.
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

public class PuriteSetAbilityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("dragonight_type");
			// The first call creates the objective as a dummy integer objective, and later calls
			// reuse it.
			if (_so == null)
				_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"),
						ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the scoreboard name and replaces any earlier value, such as
			// the 7 written by the potneton procedure.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(3);
		}
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements()
					.get(ResourceLocation.parse("dragonights:purite_ability_advancement"));
			// If the advancement is not registered, the player is left untouched.
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				// A completed advancement is skipped. Otherwise all remaining criteria are
				// awarded, which finishes it in one call.
				if (!_ap.isDone()) {
					for (String _criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, _criteria);
				}
			}
		}
	}
}
