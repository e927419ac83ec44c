/*
 * Draws the armored variant with the shared Modelplozoni model and a texture of its own. The model
 * layer it bakes must already be registered, which DragonightsModModels does before renderers are
 * created.
 */
package com.obtelor.dragonights.client.renderer;

import com.obtelor.dragonights.client.model.Modelplozoni;
import com.obtelor.dragonights.entity.PlozoniArmoredEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlozoniArmoredRenderer extends MobRenderer<PlozoniArmoredEntity, Modelplozoni<PlozoniArmoredEntity>> {

	public PlozoniArmoredRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelplozoni<PlozoniArmoredEntity>(context.bakeLayer(Modelplozoni.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(PlozoniArmoredEntity entity) {
		// Every instance gets this one texture, whatever the entity's state.
		return ResourceLocation.parse("dragonights:textures/entities/plozoni_2.png");
	}

}
