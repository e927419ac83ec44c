/*
 * Sets the flamasi level of each entity matched by the "name" selector to the "level" argument.
 * For each entity it writes the flamasi_supernatural_level score, then the unrounded value into
 * the synced player variables, then the same value into flamasi_supernatural_exp. Each objective
 * is created if it is missing.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.network.DragonightsModVariables;
import com.mojang.brigadier.arguments.DoubleArgumentType;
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

public class LevelSetFlamasiProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		double level = 0;
		// This read sits outside the try block, so only a CommandSyntaxException from resolving
		// the selector is caught and reported to the command source.
		level = DoubleArgumentType.getDouble(arguments, "level");
		try {
			// getEntities returns the complete match list before the loop runs, so a selector
			// error stops the command before any write happens.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "name")) {
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("flamasi_supernatural_level");
					if (_so == null)
						_so = _sc.addObjective("flamasi_supernatural_level", ObjectiveCriteria.DUMMY, Component.literal("flamasi_supernatural_level"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The cast truncates toward zero: 2.9 stores 2 and -1.5 stores -1, while the
					// player variable below keeps the full double.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) level);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.flamasi_supernatural_level = level;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("flamasi_supernatural_exp");
					if (_so == null)
						_so = _sc.addObjective("flamasi_supernatural_exp", ObjectiveCriteria.DUMMY, Component.literal("flamasi_supernatural_exp"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) level);
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
	}
}
