/*
 * Turns each entity matched by the "name" argument into an iinght dragonight. It stores 9 in the
 * dragonight_type scoreboard objective and grants the whole iinght ability advancement to server
 * players. It then leaves the entity's attached variables with is_dragonight and
 * is_iinght_dragonight true and every other type flag false. A selector error is reported to the
 * command sender rather than thrown.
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

public class DragonightSetIinghtProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// The entity list is built once before iterating, so a selector failure jumps to the
			// catch before any entity changes.
			for (Entity entity : EntityArgument.getEntities(arguments, "name")) {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("dragonight_type");
				// A missing objective is created as a dummy integer objective with automatic
				// display updates, so this works on a fresh world.
				if (_so == null)
					_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Sets the score to 9, replacing any value a sibling procedure wrote earlier, such
				// as 1 or 2. The holder is the entity's scoreboard name, so non-players are scored
				// as well.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(9);
				// The advancement step needs a ServerPlayer; other entities go on to the variable
				// writes without it.
				if (entity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:iinght_ability_advancement"));
					// No holder for the id gives null progress, and the award is skipped.
					AdvancementProgress _ap = _adv == null ? null : _player.getAdvancements().getOrStartProgress(_adv);
					if (_ap != null && !_ap.isDone()) {
						// Awarding each remaining criterion finishes the advancement; a finished
						// one is skipped.
						for (String _criterion : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, _criterion);
					}
				}
				{
					// Every block re-reads the attached variables, writes one field and syncs. The
					// writes go to distinct fields, so the end state does not depend on their
					// order.
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_dragonight = true;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_lefonti_dragonight = false;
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
					// The iinght flag is the only type flag left true after the final block; the
					// other nine are false.
					_vars.is_iinght_dragonight = true;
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
