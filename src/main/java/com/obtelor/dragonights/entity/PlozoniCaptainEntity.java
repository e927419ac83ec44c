package com.obtelor.dragonights.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The captain leading a plozoni patrol: a plozoni with more health and armour.
 */
public class PlozoniCaptainEntity extends PlozoniEntity {

	public PlozoniCaptainEntity(EntityType<PlozoniCaptainEntity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return PlozoniEntity.createAttributes().add(Attributes.MAX_HEALTH, 30).add(Attributes.ARMOR, 8);
	}
}
