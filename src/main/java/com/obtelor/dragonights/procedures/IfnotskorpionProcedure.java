package com.obtelor.dragonights.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

/**
 * Gate for the plozoni's player targeting: true unless the nearest player within 16 blocks (the
 * plozoni's follow range) carries the "skorpion" tag, so a skorpion is never picked as a target.
 */
public class IfnotskorpionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (!(world instanceof Level _level))
			return true;
		Player _nearest = _level.getEntitiesOfClass(Player.class, new AABB(x - 16, y - 16, z - 16, x + 16, y + 16, z + 16), e -> true).stream()
				.min(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).orElse(null);
		return _nearest == null || !_nearest.getTags().contains("skorpion");
	}
}
