/*
 * Queues removal of the thorn bush block at the given position through queueServerWork with a
 * delay of 120, dropping no items.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.DragonightsMod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class ThornBushOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		DragonightsMod.queueServerWork(120, () -> {
			world.destroyBlock(BlockPos.containing(x, y, z), false);
		});
	}
}
