/*
 * Makes an entity the cyeletal dragonight type in three steps, run in order inside the single
 * static execute call. It writes 8 into the "dragonight_type" scoreboard objective, then fully
 * awards dragonights:cyeletal_ability_advancement to a server player, and then rewrites the
 * player-variable flags. Calling it again produces the same end state.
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

public class ApiDragonightSetCyeletalProcedure {
	public static void execute(Entity entity) {
		// A null entity changes nothing: no score, advancement or flag is touched.
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// The objective is created on first use as a dummy integer objective, so no earlier
			// setup is needed; later calls reuse it.
			Objective _so = _sc.getObjective("dragonight_type");
			if (_so == null)
				_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name, and set overwrites any earlier
			// type value; the Flamasi, Fusite and Iinght procedures write 5, 2 and 9 here.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(8);
		}
		// Only a ServerPlayer has advancement progress, so any other entity goes straight to the
		// flag writes.
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:cyeletal_ability_advancement"));
			// A null lookup means no advancement with this id is loaded, and awarding is then
			// skipped without error.
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				// Awarding every remaining criterion completes the advancement whatever its
				// criteria are.
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
				}
			}
		}
		// Each of the eleven writes is followed by its own sync. All ten type flags are written,
		// so only is_cyeletal_dragonight ends true, whatever was set before.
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
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_cyeletal_dragonight = true;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_iinght_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_auena_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
	}
}
