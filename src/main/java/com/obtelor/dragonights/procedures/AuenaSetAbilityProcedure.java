/*
 * Marks an entity as the Auena type by setting its "dragonight_type" score to 10, first creating
 * that dummy integer objective if the level's scoreboard lacks it. For server players it also
 * completes the auena ability advancement.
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

public class AuenaSetAbilityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("dragonight_type");
			if (_so == null) {
				_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by scoreboard name only, and calling again replaces whatever type
			// number was stored before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(10);
		}
		if (entity instanceof ServerPlayer _player) {
			// If the advancement id is not loaded, this step is skipped. Otherwise all remaining
			// criteria are awarded at once, and an advancement that is already done is left alone.
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:auena_ability_advancement"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
				}
			}
		}
	}
}
