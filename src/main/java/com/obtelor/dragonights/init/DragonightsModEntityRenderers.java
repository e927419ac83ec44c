/*
 * Binds each entity type from DragonightsModEntities to the renderer the client uses to draw it,
 * in one handler run during the renderer registration event. The entity types are already
 * registered by the time that event fires, which matters because get() on an unbound handle
 * throws.
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.client.renderer.CharonPlozoniBaldRenderer;
import com.obtelor.dragonights.client.renderer.CharonPlozoniRenderer;
import com.obtelor.dragonights.client.renderer.ColdRaidCompletedRenderer;
import com.obtelor.dragonights.client.renderer.ColdRaidCoreRenderer;
import com.obtelor.dragonights.client.renderer.ColdRaidDefeatRenderer;
import com.obtelor.dragonights.client.renderer.ColdRaidRenderer;
import com.obtelor.dragonights.client.renderer.PlutonPlozoniBaldRenderer;
import com.obtelor.dragonights.client.renderer.PlutonPlozoniRenderer;
import com.obtelor.dragonights.client.renderer.SlaveVillagerRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-only subscriber on the mod bus, so no renderer class is loaded on a dedicated server.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DragonightsModEntityRenderers {
	/**
	 * An entity type missing from this method is left with no renderer on the client, so each new
	 * entity type needs its own line here.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(DragonightsModEntities.COLD_RAID.get(), ColdRaidRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.COLD_RAID_COMPLETED.get(), ColdRaidCompletedRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.COLD_RAID_DEFEAT.get(), ColdRaidDefeatRenderer::new);
		// The six projectile types share ThrownItemRenderer, which draws the entity as a flat item
		// sprite supplied by the entity itself, so those entity classes must provide an item.
		event.registerEntityRenderer(DragonightsModEntities.PROJECTILE_STICK.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.PROJECTILE_ICE_BALL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.PROJECTILE_WATER_BALL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.PROJECTILE_FIRE_BALL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.PROJECTILE_WIND_CHARGE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.PROJECTILE_LIGHTNING.get(), ThrownItemRenderer::new);
		// Pluton and charon each have a separate bald entity type with its own renderer class,
		// matching the four head block entries.
		event.registerEntityRenderer(DragonightsModEntities.PLUTON_PLOZONI.get(), PlutonPlozoniRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.COLD_RAID_CORE.get(), ColdRaidCoreRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.SLAVE_VILLAGER.get(), SlaveVillagerRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.PLUTON_PLOZONI_BALD.get(), PlutonPlozoniBaldRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.CHARON_PLOZONI.get(), CharonPlozoniRenderer::new);
		event.registerEntityRenderer(DragonightsModEntities.CHARON_PLOZONI_BALD.get(), CharonPlozoniBaldRenderer::new);
	}
}
