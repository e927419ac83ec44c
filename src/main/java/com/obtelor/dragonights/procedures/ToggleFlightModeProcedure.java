/*
 * Handles a flight toggle request: it counts attempts, marks the player as flying from the second
 * attempt on, and then runs a flight burst for the player's type. The shared player variables
 * is_flying and is_temp_flying are set true for a burst and queued back to false through
 * queueServerWork with a delay of 10, so the burst ends without another call. Astral players get a
 * burst at no energy cost. Purite, auena, flamasi and ailite types spend energy through
 * UseEnergyProcedure, and their bursts happen only when it returns true. Each change to the
 * variables is followed by syncPlayerVariables on the entity.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.DragonightsMod;
import com.obtelor.dragonights.network.DragonightsModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ToggleFlightModeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The counter stops rising once it exceeds 2: starting from 0, the first call gives 1, the
		// second gives 2, the third gives 3, and later calls leave it at 3.
		if (!((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).flight_attempt_count > 2)) {
			{
				DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars.flight_attempt_count = (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).flight_attempt_count + 1;
				_vars.syncPlayerVariables(entity);
			}
		}
		// Flying is first switched on at the second attempt; the count check comes after the
		// increment, so the call that reaches 2 already enables it.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).flight_attempt_count >= 2 && !(entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_flying) {
			{
				DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars.is_flying = true;
				_vars.syncPlayerVariables(entity);
			}
		}
		// Astral players burst for free, and is_flying is still true for the branches below in
		// this same call because its reset is only queued.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_astral && (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_flying) {
			{
				DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
				_vars.is_temp_flying = true;
				_vars.syncPlayerVariables(entity);
			}
			// On the server the sound is broadcast with no excluded player; on the client it is
			// played locally, so the call makes a sound on whichever side runs it.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.wind_charge.wind_burst")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.wind_charge.wind_burst")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Clears both flags after the delay to end the burst; the lambda reads the variables
			// fresh from the entity when it runs.
			DragonightsMod.queueServerWork(10, () -> {
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_flying = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_temp_flying = false;
					_vars.syncPlayerVariables(entity);
				}
			});
		}
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_purite_dragonight) {
			if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_flying) {
				// Costs 2 energy per call while flying; if the spend fails, nothing is applied and
				// the effects already on the entity run out on their own.
				if (UseEnergyProcedure.execute(2, entity)) {
					// Levitation for 30 ticks and slow falling for 60 ticks are added only on the
					// server, both at amplifier 1, not ambient and without visible particles.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 30, 1, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 60, 1, false, false));
				}
			} else {
				// When the player is not flying, levitation is removed at once on either side, and
				// any slow falling is left to expire.
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.LEVITATION);
			}
		}
		// Auena bursts need the block at the position to be a water cauldron, or the entity to be
		// in water, rain or a bubble column, and they cost 4 energy.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_auena_dragonight && !(entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_astral
				&& (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_flying
				&& (world.getBlockState(BlockPos.containing(x, y, z)).getBlock() == Blocks.WATER_CAULDRON || entity.isInWaterRainOrBubble())) {
			if (UseEnergyProcedure.execute(4, entity)) {
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_temp_flying = true;
					_vars.syncPlayerVariables(entity);
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("ambient.underwater.exit")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("ambient.underwater.exit")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				DragonightsMod.queueServerWork(10, () -> {
					{
						DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
						_vars.is_flying = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
						_vars.is_temp_flying = false;
						_vars.syncPlayerVariables(entity);
					}
				});
			}
		}
		// Flamasi bursts need no water and cost 6 energy.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_flamasi_dragonight && !(entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_astral
				&& (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_flying) {
			if (UseEnergyProcedure.execute(6, entity)) {
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_temp_flying = true;
					_vars.syncPlayerVariables(entity);
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("item.firecharge.use")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("item.firecharge.use")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				DragonightsMod.queueServerWork(10, () -> {
					{
						DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
						_vars.is_flying = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
						_vars.is_temp_flying = false;
						_vars.syncPlayerVariables(entity);
					}
				});
			}
		}
		// Ailite bursts cost 4 energy and use the same wind burst sound as the astral branch.
		if ((entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_ailite_dragonight && !(entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_astral
				&& (entity.getData(DragonightsModVariables.PLAYER_VARIABLES)).is_flying) {
			if (UseEnergyProcedure.execute(4, entity)) {
				{
					DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
					_vars.is_temp_flying = true;
					_vars.syncPlayerVariables(entity);
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.wind_charge.wind_burst")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.wind_charge.wind_burst")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				DragonightsMod.queueServerWork(10, () -> {
					{
						DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
						_vars.is_flying = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						DragonightsModVariables.PlayerVariables _vars = entity.getData(DragonightsModVariables.PLAYER_VARIABLES);
						_vars.is_temp_flying = false;
						_vars.syncPlayerVariables(entity);
					}
				});
			}
		}
	}
}
