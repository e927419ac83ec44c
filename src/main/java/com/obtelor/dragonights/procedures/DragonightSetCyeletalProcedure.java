/*
 * Records every entity matched by the command's "name" selector as a Cyeletal dragonight. Each
 * target's "dragonight_type" score becomes 8, and the objective is added first if the scoreboard
 * has none. Server players additionally get "dragonights:cyeletal_ability_advancement" completed.
 * Afterwards the per-type PlayerVariables flags are overwritten so that is_cyeletal_dragonight and
 * is_dragonight are true and the other type flags written here are false.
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

public class DragonightSetCyeletalProcedure {
	/**
	 * Needs a command context carrying an entity selector under "name"; the steps below are
	 * applied to each resolved entity.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// A CommandSyntaxException from resolving the selector, for instance when it matches
			// nothing, occurs before any entity is updated.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "name")) {
				Entity _ent = entityiterator;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("dragonight_type");
				if (_so == null) {
					// Creation happens only when the lookup finds nothing, making a dummy integer
					// objective that shows its own id as the title.
					_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// 8 is Cyeletal's number here; the other procedures use 6 for Ailite, 10 for Auena
				// and 4 for Blunaro, and the score is keyed by the entity's scoreboard name, a
				// username for players or a UUID string otherwise.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(8);
				// Non-player entities have no advancement data, so they get only the score and the
				// flags.
				if (entityiterator instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:cyeletal_ability_advancement"));
					// A missing advancement id yields null and the grant is skipped without
					// reporting anything.
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						// Completed progress is left alone; otherwise granting every remaining
						// criterion finishes the advancement in one pass.
						if (!_ap.isDone()) {
							for (String criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, criteria);
						}
					}
				}
				{
					// Each block re-fetches the attachment, changes one flag and syncs it, so
					// every target gets eleven sync calls.
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_dragonight = true;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_lefonti_dragonight = false;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_fusite_dragonight = false;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_purite_dragonight = false;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_blunaro_dragonight = false;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_flamasi_dragonight = false;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_ailite_dragonight = false;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_potneton_dragonight = false;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					// The only per-type flag set true by this procedure is the Cyeletal one.
					_vars.is_cyeletal_dragonight = true;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_iinght_dragonight = false;
					_vars.syncPlayerVariables(entityiterator);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entityiterator.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_auena_dragonight = false;
					_vars.syncPlayerVariables(entityiterator);
				}
			}
		} catch (CommandSyntaxException e) {
			// A selector error is logged and reported to the command source.
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
	}
}
