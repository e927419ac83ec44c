/*
 * Turns each entity matched by the "name" argument into a flamasi dragonight. It stores 5 in the
 * dragonight_type scoreboard objective and completes the flamasi ability advancement for server
 * players. It then sets the entity's attached variables so that the general dragonight flag and
 * the flamasi flag are true and the other type flags are false. A selector error is sent back to
 * the command sender.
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

public class DragonightSetFlamasiProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// The selector is resolved before the first iteration, so a CommandSyntaxException
			// from it leaves every entity unchanged.
			for (Entity entity : EntityArgument.getEntities(arguments, "name")) {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("dragonight_type");
				// The objective is created on first use as a dummy integer objective, so the first
				// run of this or any sibling procedure sets it up and later runs reuse it.
				if (_so == null)
					_so = _sc.addObjective("dragonight_type", ObjectiveCriteria.DUMMY, Component.literal("dragonight_type"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Overwrites any earlier type score with 5. The score is keyed by the entity's
				// scoreboard name, so non-player entities get an entry too.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(5);
				// Non-player entities skip only the advancement; the score and variable writes
				// still apply to them.
				if (entity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("dragonights:flamasi_ability_advancement"));
					// If the advancement id is not loaded, the lookup gives null and the award is
					// skipped.
					AdvancementProgress _ap = _adv == null ? null : _player.getAdvancements().getOrStartProgress(_adv);
					if (_ap != null && !_ap.isDone()) {
						// Awarding each remaining criterion completes the advancement; one already
						// done is left untouched.
						for (String _criterion : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, _criterion);
					}
				}
				{
					// Each block reads the attached variables again, writes one field and syncs.
					// Because every block writes a different field, their order does not change
					// the end result.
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
					// After the last block, is_flamasi_dragonight is the only type flag left true;
					// the other nine are false.
					_vars.is_flamasi_dragonight = true;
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
