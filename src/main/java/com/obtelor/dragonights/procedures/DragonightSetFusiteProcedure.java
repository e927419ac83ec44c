/*
 * Turns each entity matched by the "name" argument into a fusite dragonight. It writes 2 to the
 * dragonight_type scoreboard objective and completes the fusite ability advancement for server
 * players. It then sets the entity's attached variables so that is_dragonight and
 * is_fusite_dragonight are true and every other type flag is false. If the selector cannot be
 * resolved, the error message goes back to the command sender instead.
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

public class DragonightSetFusiteProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// EntityArgument resolves the selector before the loop starts, so a
			// CommandSyntaxException from it means no entity has been touched.
			for (Entity entity : EntityArgument.getEntities(arguments, "name")) {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("dragonight_type");
				// When the objective does not exist yet, it is added as a dummy objective rendered
				// as an integer, and later runs find and reuse it.
				if (_so == null)
					_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The value 2 replaces any type score set earlier, for example 5 from the flamasi
				// procedure, because set overwrites rather than adds.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(2);
				// Only server players receive the advancement; other entities still get the score
				// and the variable changes.
				if (entity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:fusite_ability_advancement"));
					// A null holder, meaning the id is not loaded, skips the advancement step
					// without an error.
					AdvancementProgress _ap = _adv == null ? null : _player.getAdvancements().getOrStartProgress(_adv);
					if (_ap != null && !_ap.isDone()) {
						// Every criterion still remaining is awarded, which completes the
						// advancement; a completed one is skipped by the isDone check.
						for (String _criterion : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, _criterion);
					}
				}
				{
					// Each block fetches the attached variables again, changes one field and
					// syncs. The blocks touch different fields, so only their final values matter.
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
					// This is the one type flag set true here; after the last block the other nine
					// type flags are false.
					_vars.is_fusite_dragonight = true;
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
			// The failure is printed and reported to the command sender.
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
	}
}
