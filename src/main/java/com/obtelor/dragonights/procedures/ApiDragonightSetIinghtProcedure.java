/*
 * Makes an entity the iinght dragonight type. It puts 9 into the "dragonight_type" score, then
 * awards all remaining criteria of dragonights:iinght_ability_advancement to a server player, and
 * then sets the flags. After a call, is_dragonight and is_iinght_dragonight are true and every
 * other type flag is false. Order is fixed: score, advancement, flags.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;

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

public class ApiDragonightSetIinghtProcedure {
	public static void execute(Entity entity) {
		// Null input is ignored, leaving the entity's previous type intact.
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// A missing objective is created as a dummy integer objective, so the first call on a
			// fresh world does not fail at the score write.
			Objective _so = _sc.getObjective("dragonight_type");
			if (_so == null)
				_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score 9 overwrites any earlier value for this scoreboard name; the Fusite
			// procedure, for instance, writes 2 to the same objective.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(9);
		}
		// The advancement step needs a ServerPlayer; any other entity skips it.
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:iinght_ability_advancement"));
			// If this advancement id is not loaded, the lookup is null and nothing is awarded.
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				// Awarding each criterion from the remaining list completes the advancement in one
				// pass; an already done one is left unchanged.
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
				}
			}
		}
		// A sync follows each of the eleven assignments, and all ten type flags are rewritten, so
		// only is_iinght_dragonight ends true among them.
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_dragonight = true;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_lefonti_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_fusite_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_purite_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_blunaro_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_flamasi_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_ailite_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_potneton_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_cyeletal_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_iinght_dragonight = true;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_auena_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
	}
}
