package com.obtelor.dragonights.entity;

import com.obtelor.dragonights.init.DragonightsModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The plozoni's ranged attack: an ice ball that flies like an arrow, damages the first living
 * entity it meets and shatters when it lands.
 */
public class IceBallEntity extends AbstractArrow {

	public IceBallEntity(EntityType<? extends IceBallEntity> type, Level world) {
		super(type, world);
	}

	public IceBallEntity(EntityType<? extends IceBallEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return ItemStack.EMPTY;
	}

	@Override
	public void tick() {
		super.tick();
		if (this.isInGround())
			this.discard();
	}

	/**
	 * Throws an ice ball from the shooter's eyes at the target, aimed a little above it to make up
	 * for the drop over the distance.
	 */
	public static IceBallEntity shoot(LivingEntity entity, LivingEntity target) {
		IceBallEntity iceBall = new IceBallEntity(DragonightsModEntities.PROJECTILE_ICE_BALL.get(), entity, entity.level());
		double dx = target.getX() - entity.getX();
		double dy = target.getY() + target.getBbHeight() / 3.0 - iceBall.getY();
		double dz = target.getZ() - entity.getZ();
		iceBall.shoot(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6F, 4.0F);
		iceBall.setSilent(true);
		iceBall.setBaseDamage(3);
		iceBall.pickup = AbstractArrow.Pickup.DISALLOWED;
		entity.level().addFreshEntity(iceBall);
		return iceBall;
	}
}
