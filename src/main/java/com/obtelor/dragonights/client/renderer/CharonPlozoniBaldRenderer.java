/*
 * Draws the bald variant of this mob as a player-shaped humanoid scaled up by 10%, with an armour
 * layer and three crack overlays on top. On every frame, each overlay layer asks its own damage
 * procedure using the entity's world and current position. If the procedure returns true, the
 * layer redraws the already posed body model with its crack texture. Layers run in the order they
 * were added, so armour comes first and the low, medium and high cracks follow; if more than one
 * check passes, all the matching overlays are drawn, with high last.
 */
package com.obtelor.dragonights.client.renderer;

import com.obtelor.dragonights.entity.CharonPlozoniBaldEntity;
import com.obtelor.dragonights.procedures.IsDamagedHighProcedure;
import com.obtelor.dragonights.procedures.IsDamagedLowProcedure;
import com.obtelor.dragonights.procedures.IsDamagedMediumProcedure;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class CharonPlozoniBaldRenderer extends HumanoidMobRenderer<CharonPlozoniBaldEntity, HumanoidModel<CharonPlozoniBaldEntity>> {
    public CharonPlozoniBaldRenderer(EntityRendererProvider.Context context) {
        // The body model is baked from the player layer; 0.5 is the shadow radius.
        super(context, new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
        // Armour uses the player's inner and outer armour models, so equipment the mob wears is
        // drawn on it.
        this.addLayer(new HumanoidArmorLayer(this, new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)),
                new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)), context.getModelManager()));
        this.addLayer(new RenderLayer<CharonPlozoniBaldEntity, HumanoidModel<CharonPlozoniBaldEntity>>(this) {
            // The texture is parsed once for each layer object, not on every frame.
            final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("dragonights:textures/entities/charon_plozoni_crackiness_low.png");

            @Override
            public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                    CharonPlozoniBaldEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                Level world = entity.level();
                double x = entity.getX();
                double y = entity.getY();
                double z = entity.getZ();
                // The procedure decides whether this damage stage applies; when it returns false
                // the layer draws nothing.
                if (IsDamagedLowProcedure.execute(world, x, y, z, entity)) {
                    // With the cutout render type, fully transparent texels are discarded so only
                    // the crack pixels cover the base skin, and back faces are not culled.
                    VertexConsumer instance = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
                    // getParentModel is the body model already posed for this frame, so the cracks
                    // follow the limbs; overlay coords taken with progress 0 let the layer tint
                    // red along with the body when the mob is hurt.
                    this.getParentModel().renderToBuffer(poseStack, instance, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
                }
            }
        });
        this.addLayer(new RenderLayer<CharonPlozoniBaldEntity, HumanoidModel<CharonPlozoniBaldEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("dragonights:textures/entities/charon_plozoni_crackiness_medium.png");

            @Override
            public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                    CharonPlozoniBaldEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                Level world = entity.level();
                double x = entity.getX();
                double y = entity.getY();
                double z = entity.getZ();
                // Drawn the same way as the low stage, but gated by the medium check.
                if (IsDamagedMediumProcedure.execute(world, x, y, z, entity)) {
                    VertexConsumer instance = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
                    this.getParentModel().renderToBuffer(poseStack, instance, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
                }
            }
        });
        this.addLayer(new RenderLayer<CharonPlozoniBaldEntity, HumanoidModel<CharonPlozoniBaldEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("dragonights:textures/entities/charon_plozoni_crackiness_high.png");

            @Override
            public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                    CharonPlozoniBaldEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                Level world = entity.level();
                double x = entity.getX();
                double y = entity.getY();
                double z = entity.getZ();
                // Added last, so when its check passes this texture is drawn over the other two.
                if (IsDamagedHighProcedure.execute(world, x, y, z, entity)) {
                    VertexConsumer instance = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
                    this.getParentModel().renderToBuffer(poseStack, instance, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
                }
            }
        });
    }

    @Override
    public ResourceLocation getTextureLocation(CharonPlozoniBaldEntity entity) {
        // The base skin; a new ResourceLocation is built on each call.
        return ResourceLocation.parse("dragonights:textures/entities/charon_plozoni_bald.png");
    }

    @Override
    protected void scale(CharonPlozoniBaldEntity entity, PoseStack poseStack, float f) {
        // A uniform 1.1 scale makes the model 10% larger on every axis.
        poseStack.scale(1.1f, 1.1f, 1.1f);
    }
}
