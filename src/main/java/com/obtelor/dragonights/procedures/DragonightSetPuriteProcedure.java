/*
 * For each entity matched by the command's "name" argument, stores the score 3 in the
 * "dragonight_type" scoreboard objective and creates that objective if it is missing. For server
 * players it also grants every remaining criterion of the purite ability advancement. It then sets
 * the entity's player variables so that is_dragonight and is_purite_dragonight are true and the
 * other listed type flags are false, calling syncPlayerVariables after each change. If the entity
 * selector cannot be resolved, the exception is printed and its message is sent to the command
 * source as a failure.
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

public class DragonightSetPuriteProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// getEntities resolves the whole selector before the loop starts, so a
			// CommandSyntaxException, such as one for no matching entity, leaves every entity
			// unchanged.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "name")) {
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("dragonight_type");
					// The objective uses a dummy criterion, so only code such as this sets its
					// scores, and it is created on first use.
					if (_so == null)
						_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the scoreboard name, so entities that are not players
					// get one too, and set overwrites any older type, such as 7 becoming 3.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(3);
				}
				// Advancements exist only for server players, so other entities skip straight to
				// the variable updates.
				if (entityiterator instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:purite_ability_advancement"));
					// If the advancement id is not loaded, the lookup returns null and nothing is
					// awarded.
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						// Awarding every remaining criterion completes the advancement, and an
						// advancement that is already done is left as it is.
						if (!_ap.isDone()) {
							for (String _criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, _criteria);
						}
					}
				}
				DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars.is_dragonight = true;
				_vars.syncPlayerVariables(entityiterator);
				DragonightsModVariables.PlayerVariables _vars2 = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars2.is_lefonti_dragonight = false;
				_vars2.syncPlayerVariables(entityiterator);
				DragonightsModVariables.PlayerVariables _vars3 = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars3.is_fusite_dragonight = false;
				_vars3.syncPlayerVariables(entityiterator);
				DragonightsModVariables.PlayerVariables _vars4 = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				// This is the only type flag set to true here, so the entity ends with exactly one
				// of the listed types marked.
				_vars4.is_purite_dragonight = true;
				_vars4.syncPlayerVariables(entityiterator);
				DragonightsModVariables.PlayerVariables _vars5 = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars5.is_blunaro_dragonight = false;
				_vars5.syncPlayerVariables(entityiterator);
				DragonightsModVariables.PlayerVariables _vars6 = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars6.is_flamasi_dragonight = false;
				_vars6.syncPlayerVariables(entityiterator);
				DragonightsModVariables.PlayerVariables _vars7 = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars7.is_ailite_dragonight = false;
				_vars7.syncPlayerVariables(entityiterator);
				DragonightsModVariables.PlayerVariables _vars8 = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars8.is_potneton_dragonight = false;
				_vars8.syncPlayerVariables(entityiterator);
				DragonightsModVariables.PlayerVariables _vars9 = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars9.is_cyeletal_dragonight = false;
				_vars9.syncPlayerVariables(entityiterator);
				DragonightsModVariables.PlayerVariables _vars10 = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars10.is_iinght_dragonight = false;
				_vars10.syncPlayerVariables(entityiterator);
				DragonightsModVariables.PlayerVariables _vars11 = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars11.is_auena_dragonight = false;
				_vars11.syncPlayerVariables(entityiterator);
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
	}
}
