/*
 * Hooks up client-side rendering on the mod event bus. First the Modelplozoni layer definition is
 * registered. Then each of the three plozoni entity types is paired with a renderer whose
 * constructor bakes that same layer, so all three share one model geometry and differ only by
 * texture.
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.client.model.Modelplozoni;
import com.obtelor.dragonights.client.renderer.PlozoniArmoredRenderer;
import com.obtelor.dragonights.client.renderer.PlozoniCaptainRenderer;
import com.obtelor.dragonights.client.renderer.PlozoniRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DragonightsModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Without this registration, the bakeLayer calls in the renderer constructors would have
		// no definition to find.
		event.registerLayerDefinition(Modelplozoni.LAYER_LOCATION, Modelplozoni::createBodyLayer);
	}

	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each renderer constructor reference is called later with the renderer Context, which
		// supplies the baked layer.
		event.registerEntityRenderer(DragonightsModEntities.PLOZONI.get(), PlozoniRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.PLOZONI_ARMORED.get(), PlozoniArmoredRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.PLOZONI_CAPTAIN.get(), PlozoniCaptainRenderer::new);
	}
}
