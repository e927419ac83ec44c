/*
 * Sets the given entity on fire for four seconds, and does nothing when the entity is null.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.world.entity.Entity;

public class FlamasiFireBallProjectileHitsLivingEntityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.igniteForSeconds(4);
	}
}
