/*
 * Handles a command that resets dragonight state on each entity matched by its "name" argument.
 * For each entity, the dragonight_type score is set to 0. Eleven boolean flags in the entity's
 * PLAYER_VARIABLES attachment are then set to false, with a sync call after each single change.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class DragonightClearProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// getEntities throws when the selector matches nothing, so an empty match ends in the
			// catch block with a failure message rather than doing nothing silently.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "name")) {
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.level().getScoreboard();
					// If the objective does not exist yet, it is created as a dummy integer
					// objective, so the 0 is written even on a world that never had it.
					Objective _so = _sc.getObjective("dragonight_type");
					if (_so == null)
						_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					boolean _setval = false;
					// Every block reads the attachment again, writes one field and calls
					// syncPlayerVariables, which makes eleven sync calls per entity.
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					// The general is_dragonight flag is cleared together with all ten per-type
					// flags below, so none of the flags shown here is left true after the command.
					_vars.is_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					boolean _setval = false;
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_lefonti_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					boolean _setval = false;
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_fusite_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					boolean _setval = false;
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_purite_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					boolean _setval = false;
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_blunaro_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					boolean _setval = false;
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_flamasi_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					boolean _setval = false;
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_ailite_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					boolean _setval = false;
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_potneton_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					boolean _setval = false;
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_cyeletal_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					boolean _setval = false;
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_iinght_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					boolean _setval = false;
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_auena_dragonight = _setval;
					_vars.syncPlayerVariables(entityiterator);
				}
			}
		} catch (CommandSyntaxException e) {
			// getEntities throws before the loop body runs, so a selector that fails changes no
			// entity; the error is printed and reported to the command source.
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
	}
}
