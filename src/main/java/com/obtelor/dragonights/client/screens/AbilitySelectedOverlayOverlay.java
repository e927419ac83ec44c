/*
 * Draws one 16 by 16 ability icon in the lower-left corner of the HUD each time the GUI is about
 * to render, choosing it through a series of procedure checks on the local player. The handler
 * reads the screen height, switches to textured, alpha-blended drawing without depth, runs an
 * outer check and then ten inner checks, and finally restores the render state. Each inner check
 * is paired with one texture. Every inner check that passes draws at the same spot, so when
 * several pass, the last one in source order ends up on top.
 */
package com.obtelor.dragonights.client.screens;

import com.obtelor.dragonights.procedures.IsAiliteDragonightProcedure;
import com.obtelor.dragonights.procedures.IsAuenaDragonightProcedure;
import com.obtelor.dragonights.procedures.IsBlunaroDragonightProcedure;
import com.obtelor.dragonights.procedures.IsCyeletalDragonightProcedure;
import com.obtelor.dragonights.procedures.IsDragonightProcedure;
import com.obtelor.dragonights.procedures.IsFlamasiDragonightProcedure;
import com.obtelor.dragonights.procedures.IsFusiteDragonightProcedure;
import com.obtelor.dragonights.procedures.IsIinghtDragonightProcedure;
import com.obtelor.dragonights.procedures.IsLefontiDragonightProcedure;
import com.obtelor.dragonights.procedures.IsPotnetonDragonightProcedure;
import com.obtelor.dragonights.procedures.IsPuriteDragonightProcedure;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Subscribed only on the physical client, so this handler is never registered on a dedicated
 * server.
 */
@EventBusSubscriber(Dist.CLIENT)
public class AbilitySelectedOverlayOverlay {
   /**
    * Handles the Pre phase, which fires before the GUI layers are drawn for the frame, so HUD
    * elements rendered afterwards may cover the icon.
    */
   @SubscribeEvent(priority = EventPriority.NORMAL)
   public static void eventHandler(RenderGuiEvent.Pre event) {
      // Width and height are in scaled GUI units, not window pixels; only the height is used
      // below, to anchor the icon to the bottom edge.
      int w = event.getGuiGraphics().guiWidth();
      int h = event.getGuiGraphics().guiHeight();
      Level world = null;
      double x = 0.0;
      double y = 0.0;
      double z = 0.0;
      // The player is null when no world is loaded, such as on the title screen; it is passed
      // unchanged to every check below.
      Player entity = Minecraft.getInstance().player;
      if (entity != null) {
         world = entity.level();
         x = entity.getX();
         y = entity.getY();
         z = entity.getZ();
      }

      // Depth testing and depth writes are turned off so the flat icon is neither hidden by nor
      // hides anything drawn with depth; both are switched back on at the end.
      RenderSystem.disableDepthTest();
      RenderSystem.depthMask(false);
      RenderSystem.enableBlend();
      RenderSystem.setShader(GameRenderer::getPositionTexShader);
      // Colour uses standard alpha blending (source times alpha plus destination times one minus
      // alpha), so transparent texture pixels leave the HUD beneath visible, while the alpha
      // channel is taken straight from the source.
      RenderSystem.blendFuncSeparate(
         GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO
      );
      // A white, fully opaque tint draws the texture in its own colours.
      RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
      // The ten inner checks run only when this outer check passes; otherwise nothing is drawn,
      // though the state restore below still runs.
      if (IsDragonightProcedure.execute(entity)) {
         if (IsLefontiDragonightProcedure.execute(entity)) {
            // Draws the whole texture at x 7 and y h minus 23; on a GUI 240 units tall that is y
            // 217, so the icon spans 217 to 232 and leaves a 7-unit margin below, matching the 7
            // on the left. The texture size is given as 16 by 16, so u and v of 0 map it one to
            // one.
            event.getGuiGraphics()
               .blit(
                  ResourceLocation.parse("dragonights:textures/screens/j9d_life_icon_16.png"),
                  7,
                  h - 23,
                  0.0F,
                  0.0F,
                  16,
                  16,
                  16,
                  16
               );
         }

         // Same position as above, and the checks are not exclusive, so a pass here covers any
         // icon already drawn; this holds for each following block as well.
         if (IsFusiteDragonightProcedure.execute(entity)) {
            event.getGuiGraphics()
               .blit(
                  ResourceLocation.parse("dragonights:textures/screens/j9d_erosion_icon_16.png"),
                  7,
                  h - 23,
                  0.0F,
                  0.0F,
                  16,
                  16,
                  16,
                  16
               );
         }

         if (IsPuriteDragonightProcedure.execute(entity)) {
            event.getGuiGraphics()
               .blit(
                  ResourceLocation.parse("dragonights:textures/screens/j9d_pure_icon_16.png"),
                  7,
                  h - 23,
                  0.0F,
                  0.0F,
                  16,
                  16,
                  16,
                  16
               );
         }

         if (IsBlunaroDragonightProcedure.execute(entity)) {
            event.getGuiGraphics()
               .blit(
                  ResourceLocation.parse("dragonights:textures/screens/j9d_blood_icon_16.png"),
                  7,
                  h - 23,
                  0.0F,
                  0.0F,
                  16,
                  16,
                  16,
                  16
               );
         }

         if (IsFlamasiDragonightProcedure.execute(entity)) {
            event.getGuiGraphics()
               .blit(
                  ResourceLocation.parse("dragonights:textures/screens/j9d_fire_icon_16.png"),
                  7,
                  h - 23,
                  0.0F,
                  0.0F,
                  16,
                  16,
                  16,
                  16
               );
         }

         if (IsAiliteDragonightProcedure.execute(entity)) {
            event.getGuiGraphics()
               .blit(
                  ResourceLocation.parse("dragonights:textures/screens/j9d_air_icon_16.png"),
                  7,
                  h - 23,
                  0.0F,
                  0.0F,
                  16,
                  16,
                  16,
                  16
               );
         }

         if (IsPotnetonDragonightProcedure.execute(entity)) {
            event.getGuiGraphics()
               .blit(
                  ResourceLocation.parse("dragonights:textures/screens/j9d_poison_icon_16.png"),
                  7,
                  h - 23,
                  0.0F,
                  0.0F,
                  16,
                  16,
                  16,
                  16
               );
         }

         if (IsCyeletalDragonightProcedure.execute(entity)) {
            event.getGuiGraphics()
               .blit(
                  ResourceLocation.parse("dragonights:textures/screens/j9d_electric_icon_16.png"),
                  7,
                  h - 23,
                  0.0F,
                  0.0F,
                  16,
                  16,
                  16,
                  16
               );
         }

         if (IsIinghtDragonightProcedure.execute(entity)) {
            event.getGuiGraphics()
               .blit(
                  ResourceLocation.parse("dragonights:textures/screens/j9d_ice_icon_16.png"),
                  7,
                  h - 23,
                  0.0F,
                  0.0F,
                  16,
                  16,
                  16,
                  16
               );
         }

         if (IsAuenaDragonightProcedure.execute(entity)) {
            event.getGuiGraphics()
               .blit(
                  ResourceLocation.parse("dragonights:textures/screens/j9d_water_icon_16.png"),
                  7,
                  h - 23,
                  0.0F,
                  0.0F,
                  16,
                  16,
                  16,
                  16
               );
         }
      }

      // Restores depth writes, default blending, depth testing and the white tint, so GUI layers
      // drawn after this handler start from the usual state.
      RenderSystem.depthMask(true);
      RenderSystem.defaultBlendFunc();
      RenderSystem.enableDepthTest();
      RenderSystem.disableBlend();
      RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
   }
}
