/*
 * Renders the captain variant with the same Modelplozoni geometry as the other two renderers. Only
 * the texture it returns differs.
 */
package com.obtelor.dragonights.client.renderer;

import com.obtelor.dragonights.client.model.Modelplozoni;
import com.obtelor.dragonights.entity.PlozoniCaptainEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlozoniCaptainRenderer extends MobRenderer<PlozoniCaptainEntity, Modelplozoni<PlozoniCaptainEntity>> {

	public PlozoniCaptainRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius. It matches the other plozoni renderers, so all three variants
		// cast the same shadow.
		super(context, new Modelplozoni<PlozoniCaptainEntity>(context.bakeLayer(Modelplozoni.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(PlozoniCaptainEntity entity) {
		// The texture is fixed and does not depend on the entity passed in.
		return ResourceLocation.parse("dragonights:textures/entities/plozoni_3.png");
	}

}
