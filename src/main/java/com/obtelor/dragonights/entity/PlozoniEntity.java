/*
 * Defines a hostile mob that wanders, breaks doors, hunts villagers, players and golems, and
 * attacks by shooting IceBallEntity projectiles. Movement and attack goals go into goalSelector,
 * and target choices go into targetSelector, where a lower number means higher priority. Before
 * any player is chosen or kept as a target, IfnotskorpionProcedure is checked at the mob's current
 * position. On death, vanilla death handling runs, then PlozoniEntityDiesProcedure runs at the
 * same spot. createAttributes adds this mob's base stats on top of the generic mob defaults.
 */
package com.obtelor.dragonights.entity;

import com.obtelor.dragonights.procedures.IfnotskorpionProcedure;
import com.obtelor.dragonights.procedures.PlozoniEntityDiesProcedure;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.ClimbOnTopOfPowderSnowGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class PlozoniEntity extends Monster implements RangedAttackMob {

	public PlozoniEntity(EntityType<? extends PlozoniEntity> type, Level world) {
		super(type, world);
		// No experience drops on kill; persistence here plus removeWhenFarAway returning false
		// keep the mob from despawning.
		xpReward = 0;
		setNoAi(false);
		setPersistenceRequired();
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(1, new WaterAvoidingRandomStrollGoal(this, 0.8));
		// The predicate ignores difficulty, so door breaking is allowed at every difficulty level.
		this.goalSelector.addGoal(2, new BreakDoorGoal(this, e -> true));
		// Villagers must be in line of sight to be picked (mustSee true); for players and golems
		// that check is off.
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, Villager.class, true, false));
		// Both canUse and canContinueToUse add the procedure check, so a player already targeted
		// is dropped as soon as the procedure returns false, not only when a new target is
		// searched for.
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal(this, Player.class, false, false) {
			@Override
			public boolean canUse() {
				double x = PlozoniEntity.this.getX();
				double y = PlozoniEntity.this.getY();
				double z = PlozoniEntity.this.getZ();
				Entity entity = PlozoniEntity.this;
				Level world = PlozoniEntity.this.level();
				return super.canUse() && IfnotskorpionProcedure.execute(world, x, y, z);
			}

			@Override
			public boolean canContinueToUse() {
				double x = PlozoniEntity.this.getX();
				double y = PlozoniEntity.this.getY();
				double z = PlozoniEntity.this.getZ();
				Entity entity = PlozoniEntity.this;
				Level world = PlozoniEntity.this.level();
				return super.canContinueToUse() && IfnotskorpionProcedure.execute(world, x, y, z);
			}
		});
		// Repeats the player gate for ServerPlayer at one step lower priority, with identical
		// checks.
		this.targetSelector.addGoal(5, new NearestAttackableTargetGoal(this, ServerPlayer.class, false, false) {
			@Override
			public boolean canUse() {
				double x = PlozoniEntity.this.getX();
				double y = PlozoniEntity.this.getY();
				double z = PlozoniEntity.this.getZ();
				Entity entity = PlozoniEntity.this;
				Level world = PlozoniEntity.this.level();
				return super.canUse() && IfnotskorpionProcedure.execute(world, x, y, z);
			}

			@Override
			public boolean canContinueToUse() {
				double x = PlozoniEntity.this.getX();
				double y = PlozoniEntity.this.getY();
				double z = PlozoniEntity.this.getZ();
				Entity entity = PlozoniEntity.this;
				Level world = PlozoniEntity.this.level();
				return super.canContinueToUse() && IfnotskorpionProcedure.execute(world, x, y, z);
			}
		});
		this.targetSelector.addGoal(6, new NearestAttackableTargetGoal(this, IronGolem.class, false, false));
		this.targetSelector.addGoal(7, new NearestAttackableTargetGoal(this, SnowGolem.class, false, false));
		this.goalSelector.addGoal(8, new ClimbOnTopOfPowderSnowGoal(this, this.level()));
		this.goalSelector.addGoal(9, new FloatGoal(this));
		// Arguments are speed 1.25, a fixed 20-tick interval (one shot per second at 20 ticks per
		// second) and a 10-block attack radius.
		this.goalSelector.addGoal(1, new RangedAttackGoal(this, 1.25, 20, 10) {
			@Override
			public boolean canContinueToUse() {
				// Continuing only while canUse holds drops the default extra allowance for an
				// unfinished path, so the goal ends once the target is lost.
				return this.canUse();
			}
		});
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getAmbientSound() {
		// The sound is looked up by id in the registry on every call, rather than cached.
		return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("dragonights:plozoni_idle"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("dragonights:plozoni_hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("dragonights:plozoni_death"));
	}

	@Override
	public void die(DamageSource damagesource) {
		// The parent's death handling runs before the custom procedure.
		super.die(damagesource);
		PlozoniEntityDiesProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ());
	}

	@Override
	public void performRangedAttack(LivingEntity target, float flval) {
		// The distance factor flval is ignored; every shot is delegated unchanged to
		// IceBallEntity.shoot.
		IceBallEntity.shoot(this, target);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// Example: MAX_HEALTH 20 gives ten hearts, FOLLOW_RANGE 16 limits the target search to 16
		// blocks, and STEP_HEIGHT 0.6 lets the mob walk up a 0.5 slab but not a full block.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 4);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}

}
