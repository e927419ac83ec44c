/*
 * Puts out any fire burning on the given entity, and does nothing when the entity is null.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.world.entity.Entity;

public class AiliteAirBallProjectileHitsLivingEntityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.clearFire();
	}
}
