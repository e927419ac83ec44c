/*
 * Launches the entity along its facing, taking the horizontal components from yaw and the vertical
 * one from the look vector, then doubles that velocity.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class AstralAbilityFlightProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setDeltaMovement(new Vec3(Math.sin(Math.toRadians(entity.getYRot() + 180)), entity.getLookAngle().y, Math.cos(Math.toRadians(entity.getYRot()))));
		{
			Vec3 _setval = entity.getDeltaMovement().scale(2);
			entity.setDeltaMovement(_setval);
		}
	}
}
