/*
 * Picks a spot near (x, y, z), spawns one of four cold raid mobs there and tags it through
 * scoreboard objectives. Up to ten random columns within five blocks are tried. In each column, a
 * downward scan starting 75 above y counts consecutive open positions until at least three sit on
 * a sturdy top face or on water. Once a spot is found, the mob is spawned there, and any entity
 * with the cold_raiders entity-type tag at that point gets its score flags set; one of them may
 * also be marked captain. A goat horn sound at (x, y, z) ends a successful call, while a call that
 * finds no spot changes nothing.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.entity.ColdRaidEntity;
import com.obtelor.dragonights.init.DragonightsModEntities;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class CoreColdRaidFindSmallSpotProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double level) {
		if (entity == null)
			return;
		boolean found = false;
		double Height = 0;
		double RandomZ = 0;
		double RandomX = 0;
		// BlockCheck holds the length of the current run of open positions. It is reset to zero
		// for each new column and whenever a blocking position breaks the run.
		double BlockCheck = 0;
		for (int index0 = 0; index0 < 10; index0++) {
			// Each axis gets a fresh random offset between -5 and 5, which is floored to a whole
			// block and moved to the block centre. For example, x = 100.3 with an offset of 2.9
			// gives floor(103.2) + 0.5 = 103.5.
			RandomX = (Math.floor((x + Mth.nextDouble(RandomSource.create(), -5, 5)))) + 0.5;
			RandomZ = (Math.floor((z + Mth.nextDouble(RandomSource.create(), -5, 5)))) + 0.5;
			// The scan starts 75 above y and moves down one position per step for at most 150
			// steps. With y = 64, it covers 139 down to -10.
			Height = y + 75;
			BlockCheck = 0;
			// A column whose starting position cannot see the sky is skipped without any scan, and
			// that try is used up.
			if (world.canSeeSkyFromBelowWater(BlockPos.containing(RandomX, Height, RandomZ))) {
				for (int index1 = 0; index1 < 150; index1++) {
					// A position counts as open when its block breaks instantly (destroy speed 0),
					// when it lies in a village on a server level, when it is empty, or when its
					// fluid is water. The double negation in the last test reduces to empty or
					// water.
					if (world.getBlockState(BlockPos.containing(RandomX, Height, RandomZ)).getDestroySpeed(world, BlockPos.containing(RandomX, Height, RandomZ)) == 0
							|| (world instanceof ServerLevel _level ? _level.isVillage(BlockPos.containing(RandomX, Height, RandomZ)) : false)
							|| !(!world.isEmptyBlock(BlockPos.containing(RandomX, Height, RandomZ))
									&& world.getFluidState(BlockPos.containing(RandomX, Height, RandomZ)).createLegacyBlock().getBlock() != Blocks.WATER)) {
						BlockCheck = BlockCheck + 1;
					} else {
						// Any other block ends the run of open positions. The scan continues past
						// it only while it still sees the sky, so a blocking position under cover
						// ends this column.
						BlockCheck = 0;
						if (!world.canSeeSkyFromBelowWater(BlockPos.containing(RandomX, Height, RandomZ)))
							break;
					}
					// Needs at least three open positions stacked, with a sturdy top face or water
					// right below. Height is then the lowest open position, where the mob's feet
					// go.
					if (((world.getBlockState(BlockPos.containing(RandomX, Height - 1, RandomZ)).isFaceSturdy(world, BlockPos.containing(RandomX, Height - 1, RandomZ), Direction.UP))
							|| (world.getFluidState(BlockPos.containing(RandomX, Height - 1, RandomZ)).createLegacyBlock().getBlock() == Blocks.WATER)) && BlockCheck > 2) {
						// Example: with open positions at Height + 2, Height + 1 and Height, and
						// stone at Height - 1, BlockCheck reaches 3 at Height. The test fails at
						// the two upper positions because the position below each of them is open,
						// not sturdy.
						found = true;
						break;
					}
					Height = Height - 1;
				}
			}
			// RandomX, RandomZ and Height keep the matching values only because both loops break
			// here; another try would overwrite them.
			if (found == true) {
				break;
			}
		}
		if (found == true) {
			// A level below 3 marks the raiders no_armor, and a level of 3 or more marks them
			// is_armored. The two branches are otherwise the same.
			if (level < 3) {
				// Two nested coin flips give each of the four mob types a 1 in 4 chance. Spawning
				// happens only on a ServerLevel; on any other level no mob appears, but the
				// tagging below still runs on whatever stands at the spot.
				if (Math.random() < 0.5) {
					if (Math.random() < 0.5) {
						if (world instanceof ServerLevel _level)
							DragonightsModEntities.PLUTON_PLOZONI.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							DragonightsModEntities.PLUTON_PLOZONI_BALD.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
					}
				} else {
					if (Math.random() < 0.5) {
						if (world instanceof ServerLevel _level)
							DragonightsModEntities.CHARON_PLOZONI.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							DragonightsModEntities.CHARON_PLOZONI_BALD.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
					}
				}
				{
					// The box reaches 0.5 in every direction from the spawn point, a one-block
					// cube, so it can also catch entities that were already standing there. Only
					// entities with the cold_raiders tag are changed.
					final Vec3 _center = new Vec3(RandomX, Height, RandomZ);
					List<Entity> _entfound = world
							.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("dragonights:cold_raiders")))) {
							{
								Entity _ent = entityiterator;
								// Each objective is created as a dummy integer objective the first
								// time it is needed. The entity's score under its scoreboard name
								// is then set to 1.
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("natural_spawn");
								if (_so == null)
									_so = _sc.addObjective("natural_spawn", ObjectiveCriteria.DUMMY, Component.literal("natural_spawn"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("is_raider");
								if (_so == null)
									_so = _sc.addObjective("is_raider", ObjectiveCriteria.DUMMY, Component.literal("is_raider"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("no_armor");
								if (_so == null)
									_so = _sc.addObjective("no_armor", ObjectiveCriteria.DUMMY, Component.literal("no_armor"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// The passed entity's spawn_captain score is read again for each
							// tagged raider. A missing objective reads as 0, so this branch runs
							// whenever that score is anything other than 1.
							if (new Object() {
								public int getScore(String score, Entity _ent) {
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective(score);
									if (_so != null)
										return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
									return 0;
								}
							}.getScore("spawn_captain", (entity)) != 1) {
								{
									// The ColdRaidEntity closest to (x, y, z) within a 192-block
									// cube (96 each way) gets spawn_captain set to 1. When that
									// entity is the passed entity, later raiders fail the check
									// above while the score stays 1, so only the first one is
									// marked captain.
									Entity _ent = world
											.getEntitiesOfClass(ColdRaidEntity.class, AABB.ofSize(new Vec3(x, y, z), 192, 192, 192), e -> true).stream()
											.sorted(new Object() {
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
												}
											}.compareDistOf(x, y, z)).findFirst().orElse(null);
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("spawn_captain");
									if (_so == null)
										_so = _sc.addObjective("spawn_captain", ObjectiveCriteria.DUMMY, Component.literal("spawn_captain"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
								}
								{
									// is_captain goes on the raider from this iteration, not on
									// the ColdRaidEntity that received spawn_captain.
									Entity _ent = entityiterator;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("is_captain");
									if (_so == null)
										_so = _sc.addObjective("is_captain", ObjectiveCriteria.DUMMY, Component.literal("is_captain"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
								}
							}
						}
					}
				}
			} else {
				// Mob choice here uses the same 1 in 4 odds per type as the lower-level branch.
				if (Math.random() < 0.5) {
					if (Math.random() < 0.5) {
						if (world instanceof ServerLevel _level)
							DragonightsModEntities.PLUTON_PLOZONI.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							DragonightsModEntities.PLUTON_PLOZONI_BALD.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
					}
				} else {
					if (Math.random() < 0.5) {
						if (world instanceof ServerLevel _level)
							DragonightsModEntities.CHARON_PLOZONI.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							DragonightsModEntities.CHARON_PLOZONI_BALD.get().spawn(_level, BlockPos.containing(RandomX, Height, RandomZ), MobSpawnType.MOB_SUMMONED);
					}
				}
				{
					final Vec3 _center = new Vec3(RandomX, Height, RandomZ);
					List<Entity> _entfound = world
							.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("dragonights:cold_raiders")))) {
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("natural_spawn");
								if (_so == null)
									_so = _sc.addObjective("natural_spawn", ObjectiveCriteria.DUMMY, Component.literal("natural_spawn"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("is_raider");
								if (_so == null)
									_so = _sc.addObjective("is_raider", ObjectiveCriteria.DUMMY, Component.literal("is_raider"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							{
								Entity _ent = entityiterator;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("is_armored");
								if (_so == null)
									_so = _sc.addObjective("is_armored", ObjectiveCriteria.DUMMY, Component.literal("is_armored"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							if (new Object() {
								public int getScore(String score, Entity _ent) {
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective(score);
									if (_so != null)
										return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
									return 0;
								}
							}.getScore("spawn_captain", (entity)) != 1) {
								{
									Entity _ent = world
											.getEntitiesOfClass(ColdRaidEntity.class, AABB.ofSize(new Vec3(x, y, z), 192, 192, 192), e -> true).stream()
											.sorted(new Object() {
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
												}
											}.compareDistOf(x, y, z)).findFirst().orElse(null);
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("spawn_captain");
									if (_so == null)
										_so = _sc.addObjective("spawn_captain", ObjectiveCriteria.DUMMY, Component.literal("spawn_captain"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
								}
								{
									Entity _ent = entityiterator;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("is_captain");
									if (_so == null)
										_so = _sc.addObjective("is_captain", ObjectiveCriteria.DUMMY, Component.literal("is_captain"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
								}
							}
						}
					}
				}
			}
			// The horn sound plays at (x, y, z), not at the spawn point, with volume 5 and pitch
			// 1. On the server, playSound with no excluded player sends it to nearby clients; on a
			// client it is played only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.goat_horn.sound.4")), SoundSource.NEUTRAL, 5, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.goat_horn.sound.4")), SoundSource.NEUTRAL, 5,
							1, false);
				}
			}
		}
	}
}
