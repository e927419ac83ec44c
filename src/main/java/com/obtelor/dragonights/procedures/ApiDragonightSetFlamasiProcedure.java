/*
 * Makes an entity the flamasi dragonight type. It writes 5 into the "dragonight_type" score, then
 * completes dragonights:flamasi_ability_advancement for a server player, and then sets
 * is_dragonight and is_flamasi_dragonight while clearing the other nine type flags. The steps run
 * in this order on each call and depend only on the given entity, so repeated calls are harmless.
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

public class ApiDragonightSetFlamasiProcedure {
	public static void execute(Entity entity) {
		// Returning here on null keeps all three steps from running.
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// If no "dragonight_type" objective exists yet, one is added as a dummy integer
			// objective named after itself, so the score write below always has a target.
			Objective _so = _sc.getObjective("dragonight_type");
			if (_so == null)
				_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// Setting rather than adding means a previous type's value, such as 8 from the
			// Cyeletal procedure, is replaced outright by 5.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(5);
		}
		// Non-player entities and client-side players skip the advancement step but still get the
		// score and flags.
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:flamasi_ability_advancement"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				// An advancement that is already done is left alone; otherwise every criterion
				// still missing is awarded, which finishes it.
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
				}
			}
		}
		// A sync follows every single assignment, and all ten type flags are assigned, so a former
		// type flag cannot stay true beside is_flamasi_dragonight.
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
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_flamasi_dragonight = true;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_ailite_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_potneton_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_cyeletal_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_iinght_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_auena_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
	}
}
