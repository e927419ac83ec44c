/*
 * Looks for an open, roofless patch near a point and, if one turns up, summons one of four entity
 * types there and sets scores on the tagged entities found at that spot. Up to ten random columns
 * within ten blocks of x and z are tried. Each column is scanned downward from 75 blocks above y,
 * one layer at a time over a 3x3 square, until it reaches a floor with at least four clear layers
 * above it. The first column that succeeds fixes positionX, yp and positionZ, which both the spawn
 * and the later entity search use. The level argument only chooses which armor objective is
 * written.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.init.DragonightsModEntities;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class CoreColdRaidFindBigSpotProcedure {
	/**
	 * x, y and z are the centre of the search, and a level below 3 selects the no_armor objective
	 * while 3 or more selects is_armored; if all ten attempts fail, nothing happens.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, double level) {
		boolean found = false;
		boolean smallFail = false;
		double positionX = 0;
		double positionZ = 0;
		double yp = 0;
		double blockCheck = 0;
		positionX = 0;
		positionZ = 0;
		yp = 0;
		for (int index0 = 0; index0 < 10; index0++) {
			// Offsets come from a fresh RandomSource in [-10, 10), then are floored and moved to
			// the block centre; for example, x = 100.3 with an offset of -3.7 gives floor(96.6) +
			// 0.5 = 96.5, so the ±1 offsets of the 3x3 check land on whole neighbouring blocks.
			positionX = Math.floor(x + Mth.nextDouble(RandomSource.create(), -10, 10)) + 0.5;
			positionZ = Math.floor(z + Mth.nextDouble(RandomSource.create(), -10, 10)) + 0.5;
			// Each attempt restarts 75 blocks above y, and with at most 150 layers the scan
			// reaches down to y - 74.
			yp = y + 75;
			blockCheck = 0;
			found = false;
			// A column whose starting point has no sky view is skipped at once, so found stays
			// false and the next attempt runs.
			if (world.canSeeSkyFromBelowWater(BlockPos.containing(positionX, yp, positionZ))) {
				// Descend from above, counting consecutive clear layers until a solid or water floor is reached
				column: for (int index1 = 0; index1 < 150; index1++) {
					double xw = 0;
					double zw = 0;
					smallFail = false;
					xw = -1;
					// xw steps along x in the outer loop and zw along z in the inner one, so each
					// layer checks the full 3x3 square around the column.
					for (int index2 = 0; index2 < 3; index2++) {
						zw = -1;
						for (int index3 = 0; index3 < 3; index3++) {
							// A block counts as an obstacle only if its destroy speed is nonzero,
							// it is not in a village (checked only on a ServerLevel), and it is
							// neither air nor water, so zero-hardness blocks and anything inside a
							// village never stop the scan.
							if (!(world.getBlockState(BlockPos.containing(positionX + xw, yp, positionZ + zw)).getDestroySpeed(world,
									BlockPos.containing(positionX + xw, yp, positionZ + zw)) == 0)
									&& !(world instanceof ServerLevel _level ? _level.isVillage(BlockPos.containing(positionX + xw, yp, positionZ + zw))
											: false)
									&& !(world.isEmptyBlock(BlockPos.containing(positionX + xw, yp, positionZ + zw))
											|| (world.getFluidState(BlockPos.containing(positionX + xw, yp, positionZ + zw)).createLegacyBlock()
													.getBlock() == Blocks.WATER))) {
								smallFail = true;
								// If the obstacle has no sky above it, the column is under a roof
								// and its scan ends without a spot.
								if (!world.canSeeSkyFromBelowWater(BlockPos.containing(positionX + xw, yp, positionZ + zw))) {
									break column;
								}
								break;
							}
							zw = zw + 1;
						}
						xw = xw + 1;
						if (smallFail) {
							break;
						}
					}
					// blockCheck counts consecutive clear layers, and an obstacle that still sees
					// the sky resets it to zero while the descent carries on below it.
					if (smallFail) {
						blockCheck = 0;
					} else {
						blockCheck = blockCheck + 1;
					}
					// A spot needs a floor block under the centre whose top face is sturdy, or
					// water, plus more than three clear layers; blockCheck reaches 4 when this
					// layer and the three above it are all clear in the 3x3 square, so a column
					// falling through open air onto grass is accepted at the first layer above the
					// grass.
					if ((world.getBlockState(BlockPos.containing(positionX, yp - 1, positionZ)).isFaceSturdy(world, BlockPos.containing(positionX, yp - 1, positionZ),
							Direction.UP)
							|| (world.getFluidState(BlockPos.containing(positionX, yp - 1, positionZ)).createLegacyBlock().getBlock() == Blocks.WATER))
							&& blockCheck > 3 && !smallFail) {
						found = true;
						break;
					}
					yp = yp - 1;
				}
			}
			if (found) {
				break;
			}
		}
		// positionX, yp and positionZ keep their values from the successful attempt, and the spawn
		// uses the block containing them, so yp is the clear layer just above the floor.
		if (found) {
			// Two nested coin flips give each of the four entity types a one-in-four chance.
			if (level < 3) {
				if (Math.random() < 0.5) {
					if (Math.random() < 0.5) {
						if (world instanceof ServerLevel _level) {
							DragonightsModEntities.PLUTON_PLOZONI.get().spawn(_level, BlockPos.containing(positionX, yp, positionZ), MobSpawnType.MOB_SUMMONED);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							DragonightsModEntities.PLUTON_PLOZONI_BALD.get().spawn(_level, BlockPos.containing(positionX, yp, positionZ),
									MobSpawnType.MOB_SUMMONED);
						}
					}
				} else {
					if (Math.random() < 0.5) {
						if (world instanceof ServerLevel _level) {
							DragonightsModEntities.CHARON_PLOZONI.get().spawn(_level, BlockPos.containing(positionX, yp, positionZ), MobSpawnType.MOB_SUMMONED);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							DragonightsModEntities.CHARON_PLOZONI_BALD.get().spawn(_level, BlockPos.containing(positionX, yp, positionZ),
									MobSpawnType.MOB_SUMMONED);
						}
					}
				}
				{
					// The search box is a unit cube centred on the spot's bottom-centre point, so
					// it catches any entity touching that point, including a tagged one already
					// standing there and not only the one just summoned; sorting by distance only
					// changes the order of marking.
					Vec3 _center = new Vec3(positionX, yp, positionZ);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Only entity types in the dragonights:cold_raiders tag get scores, and
						// any other entities in the box are ignored.
						if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("dragonights:cold_raiders")))) {
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								// Each objective is created as a dummy integer objective the first
								// time it is missing, then the entity's score is set to 1 under
								// its scoreboard name, so marking the same entity again just sets
								// 1 again.
								Objective _so = _sc.getObjective("natural_spawn");
								if (_so == null)
									_so = _sc.addObjective("natural_spawn", ObjectiveCriteria.DUMMY, Component.literal("natural_spawn"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("is_raider");
								if (_so == null)
									_so = _sc.addObjective("is_raider", ObjectiveCriteria.DUMMY, Component.literal("is_raider"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								// no_armor is written only on this branch, which runs when level
								// is below 3.
								Objective _so = _sc.getObjective("no_armor");
								if (_so == null)
									_so = _sc.addObjective("no_armor", ObjectiveCriteria.DUMMY, Component.literal("no_armor"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
						}
					}
				}
			} else {
				// This branch uses the same roll and the same four entity types as the low-level
				// branch; only the third objective differs.
				if (Math.random() < 0.5) {
					if (Math.random() < 0.5) {
						if (world instanceof ServerLevel _level) {
							DragonightsModEntities.PLUTON_PLOZONI.get().spawn(_level, BlockPos.containing(positionX, yp, positionZ), MobSpawnType.MOB_SUMMONED);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							DragonightsModEntities.PLUTON_PLOZONI_BALD.get().spawn(_level, BlockPos.containing(positionX, yp, positionZ),
									MobSpawnType.MOB_SUMMONED);
						}
					}
				} else {
					if (Math.random() < 0.5) {
						if (world instanceof ServerLevel _level) {
							DragonightsModEntities.CHARON_PLOZONI.get().spawn(_level, BlockPos.containing(positionX, yp, positionZ), MobSpawnType.MOB_SUMMONED);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							DragonightsModEntities.CHARON_PLOZONI_BALD.get().spawn(_level, BlockPos.containing(positionX, yp, positionZ),
									MobSpawnType.MOB_SUMMONED);
						}
					}
				}
				{
					Vec3 _center = new Vec3(positionX, yp, positionZ);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("dragonights:cold_raiders")))) {
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("natural_spawn");
								if (_so == null)
									_so = _sc.addObjective("natural_spawn", ObjectiveCriteria.DUMMY, Component.literal("natural_spawn"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("is_raider");
								if (_so == null)
									_so = _sc.addObjective("is_raider", ObjectiveCriteria.DUMMY, Component.literal("is_raider"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								// is_armored takes the place of no_armor for level 3 and up, and
								// nothing here clears a no_armor score an entity may already hold.
								Objective _so = _sc.getObjective("is_armored");
								if (_so == null)
									_so = _sc.addObjective("is_armored", ObjectiveCriteria.DUMMY, Component.literal("is_armored"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
						}
					}
				}
			}
		}
	}
}
