package com.obtelor.dragonights.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The armoured plozoni of a patrol: a plozoni with twice the armour.
 */
public class PlozoniArmoredEntity extends PlozoniEntity {

	public PlozoniArmoredEntity(EntityType<PlozoniArmoredEntity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return PlozoniEntity.createAttributes().add(Attributes.ARMOR, 8);
	}
}
