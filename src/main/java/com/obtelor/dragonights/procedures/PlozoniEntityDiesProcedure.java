package com.obtelor.dragonights.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

/**
 * Runs where a plozoni died: the ice creature bursts into snowflakes.
 */
public class PlozoniEntityDiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.SNOWFLAKE, x, y + 1, z, 20, 0.3, 0.5, 0.3, 0.05);
	}
}
