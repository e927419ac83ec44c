/*
 * Renders the base plozoni entity with the shared Modelplozoni model, baked from its registered
 * layer, and one fixed texture.
 */
package com.obtelor.dragonights.client.renderer;

import com.obtelor.dragonights.client.model.Modelplozoni;
import com.obtelor.dragonights.entity.PlozoniEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlozoniRenderer extends MobRenderer<PlozoniEntity, Modelplozoni<PlozoniEntity>> {

	public PlozoniRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius. The layer baked here must be registered before this
		// constructor runs.
		super(context, new Modelplozoni<PlozoniEntity>(context.bakeLayer(Modelplozoni.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(PlozoniEntity entity) {
		return ResourceLocation.parse("dragonights:textures/entities/plozoni_1.png");
	}

}
