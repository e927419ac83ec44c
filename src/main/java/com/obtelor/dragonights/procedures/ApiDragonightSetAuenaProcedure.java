/*
 * Makes an entity an auena dragonight. It writes 10 to the dragonight_type score, finishes the
 * auena ability advancement when the entity is a ServerPlayer, and then sets is_dragonight and the
 * auena flag true while clearing the nine other type flags. The scoreboard and variable changes
 * apply to any non-null entity, and only the advancement needs a server player.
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

public class ApiDragonightSetAuenaProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// The dummy objective is added the first time it is missing. After that, the entity's
			// entry under its scoreboard name is simply overwritten with 10.
			Objective _so = _sc.getObjective("dragonight_type");
			if (_so == null) {
				_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(10);
		}
		if (entity instanceof ServerPlayer _player) {
			// A null holder means the advancement is not loaded, and then nothing is awarded.
			// Otherwise every criterion still open is granted, and a finished advancement is
			// skipped.
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:auena_ability_advancement"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
				}
			}
		}
		{
			// Every following block fetches the attachment again, writes a single field and syncs
			// it, giving eleven syncs per call.
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			_vars.is_dragonight = true;
			_vars.syncPlayerVariables(entity);
		}
		{
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			_vars.is_lefonti_dragonight = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			_vars.is_fusite_dragonight = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			_vars.is_purite_dragonight = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			_vars.is_blunaro_dragonight = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			_vars.is_flamasi_dragonight = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			_vars.is_ailite_dragonight = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			_vars.is_potneton_dragonight = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			_vars.is_cyeletal_dragonight = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			_vars.is_iinght_dragonight = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			DragonightsModVariables.PlayerVariables _vars = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES));
			// The auena flag comes last and is the only type flag left true. The final state does
			// not depend on block order, since no field is written twice.
			_vars.is_auena_dragonight = true;
			_vars.syncPlayerVariables(entity);
		}
	}
}
