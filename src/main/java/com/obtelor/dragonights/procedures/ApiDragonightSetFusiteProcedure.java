/*
 * Makes an entity the fusite dragonight type. It stores 2 under the "dragonight_type" objective,
 * then finishes dragonights:fusite_ability_advancement when the entity is a server player, and
 * then writes the player-variable flags so that is_dragonight and is_fusite_dragonight are the
 * only ones set true. Running it twice gives the same result as running it once.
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

public class ApiDragonightSetFusiteProcedure {
	public static void execute(Entity entity) {
		// With a null entity the method ends before any scoreboard, advancement or flag change.
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// The lookup by name fails only the first time; the objective added then is shared
			// with the other type procedures that write the same name.
			Objective _so = _sc.getObjective("dragonight_type");
			if (_so == null)
				_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The holder comes from the entity's scoreboard name, so the value 2 replaces whatever
			// type number that name held before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(2);
		}
		// The pattern match both checks for a server player and gives access to its server's
		// advancement list.
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:fusite_ability_advancement"));
			// An unloaded advancement id yields null and the award step is skipped.
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				// Criteria are taken from the remaining list, so only missing ones are awarded,
				// and a completed advancement is skipped entirely.
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
				}
			}
		}
		// Every assignment gets its own sync call, and the full set of ten type flags is
		// rewritten, so earlier type choices are cleared here.
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_dragonight = true;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_lefonti_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_fusite_dragonight = true;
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
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_iinght_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).is_auena_dragonight = false;
		entity.getData(DragonightsModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
	}
}
