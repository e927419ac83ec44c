/*
 * Marks an entity as dragonight type 8 on the scoreboard and, for a server player, completes the
 * Cyeletal ability advancement. The scoreboard write happens for any non-null entity, while the
 * advancement step needs a ServerPlayer.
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

public class CyeletalSetAbilityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("dragonight_type");
			// The objective is created on first use as a dummy integer objective. Later calls and
			// the other set-ability procedures then reuse it under the same name.
			if (_so == null) {
				_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// Stores type 8 under the entity's scoreboard name, whether or not it is a player.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(8);
		}
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:cyeletal_ability_advancement"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				// Awarding every remaining criterion finishes the advancement at once. A missing
				// advancement, or one already done, is left alone.
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
				}
			}
		}
	}
}
