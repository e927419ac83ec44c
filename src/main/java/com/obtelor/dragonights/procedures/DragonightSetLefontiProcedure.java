/*
 * Turns each entity matched by the "name" argument into a lefonti dragonight. It writes 1 to the
 * dragonight_type scoreboard objective and completes the lefonti ability advancement for server
 * players. It then sets the entity's attached variables so that is_dragonight and
 * is_lefonti_dragonight are true and all the other type flags are false. A selector that cannot be
 * resolved produces a failure message to the command sender.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class DragonightSetLefontiProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// All matched entities are collected before the loop, so a CommandSyntaxException from
			// the selector happens before any entity is modified.
			for (Entity entity : EntityArgument.getEntities(arguments, "name")) {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("dragonight_type");
				// The objective is added on demand as a dummy integer objective, so the first run
				// of any of these procedures sets it up.
				if (_so == null)
					_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The value 1 overwrites whatever type score the entity had, for example 9 from
				// the iinght procedure. It is keyed by scoreboard name, so non-player entities are
				// scored too.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				// Only server players get the advancement; for other entities the score and flags
				// are still written.
				if (entity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:lefonti_ability_advancement"));
					// If the advancement id is not loaded, the progress stays null and no criteria
					// are awarded.
					AdvancementProgress _ap = _adv == null ? null : _player.getAdvancements().getOrStartProgress(_adv);
					if (_ap != null && !_ap.isDone()) {
						// Granting each remaining criterion completes the advancement; one that is
						// already done is skipped.
						for (String _criterion : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, _criterion);
					}
				}
				{
					// Each block fetches the attached variables anew, writes one field and syncs.
					// Since no two blocks write the same field, the order of the blocks does not
					// change the outcome.
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_dragonight = true;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					// Lefonti is the only type flag set true here; after the last block the other
					// nine type flags are false.
					_vars.is_lefonti_dragonight = true;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_fusite_dragonight = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_purite_dragonight = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_blunaro_dragonight = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_flamasi_dragonight = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_ailite_dragonight = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_potneton_dragonight = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_cyeletal_dragonight = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_iinght_dragonight = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_auena_dragonight = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		} catch (CommandSyntaxException e) {
			// The failure is logged and reported to the command sender.
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
	}
}
