/*
 * Draws this mob as a player-shaped humanoid, 10% larger than normal, wearing visible armour, with
 * up to three crack overlays. On every frame, each overlay layer passes the entity's world and
 * current position to a damage procedure. When that procedure returns true, the layer redraws the
 * posed body model with its crack texture. The layers run in the order they were added: armour
 * first, then the low, medium and high cracks. Nothing here makes the checks exclusive, so several
 * overlays can stack, with the high one on top.
 */
package com.obtelor.dragonights.client.renderer;

import com.obtelor.dragonights.entity.CharonPlozoniEntity;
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

public class CharonPlozoniRenderer extends HumanoidMobRenderer<CharonPlozoniEntity, HumanoidModel<CharonPlozoniEntity>> {
    public CharonPlozoniRenderer(EntityRendererProvider.Context context) {
        // The body model is baked from the player layer; 0.5 is the shadow radius.
        super(context, new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
        // The inner and outer player armour models let worn equipment show on the mob.
        this.addLayer(new HumanoidArmorLayer(this, new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)),
                new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)), context.getModelManager()));
        this.addLayer(new RenderLayer<CharonPlozoniEntity, HumanoidModel<CharonPlozoniEntity>>(this) {
            // Parsed once when the layer is created, so no new location is built per frame.
            final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("dragonights:textures/entities/charon_plozoni_crackiness_low.png");

            @Override
            public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                    CharonPlozoniEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                Level world = entity.level();
                double x = entity.getX();
                double y = entity.getY();
                double z = entity.getZ();
                // Nothing is drawn for this stage unless the low-damage procedure returns true.
                if (IsDamagedLowProcedure.execute(world, x, y, z, entity)) {
                    // With the cutout type, fully transparent texels are dropped, so only the
                    // cracks cover the skin, and back faces stay visible.
                    VertexConsumer instance = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
                    // This reuses the body model already posed for this frame, so the overlay
                    // follows the limbs exactly; the overlay coords with progress 0 keep the red
                    // hurt tint in step with the body.
                    this.getParentModel().renderToBuffer(poseStack, instance, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
                }
            }
        });
        this.addLayer(new RenderLayer<CharonPlozoniEntity, HumanoidModel<CharonPlozoniEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("dragonights:textures/entities/charon_plozoni_crackiness_medium.png");

            @Override
            public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                    CharonPlozoniEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                Level world = entity.level();
                double x = entity.getX();
                double y = entity.getY();
                double z = entity.getZ();
                // Same drawing as the low stage, gated instead by the medium check.
                if (IsDamagedMediumProcedure.execute(world, x, y, z, entity)) {
                    VertexConsumer instance = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
                    this.getParentModel().renderToBuffer(poseStack, instance, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
                }
            }
        });
        this.addLayer(new RenderLayer<CharonPlozoniEntity, HumanoidModel<CharonPlozoniEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("dragonights:textures/entities/charon_plozoni_crackiness_high.png");

            @Override
            public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                    CharonPlozoniEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                Level world = entity.level();
                double x = entity.getX();
                double y = entity.getY();
                double z = entity.getZ();
                // Added last, so when its check passes this texture is drawn over the low and
                // medium overlays.
                if (IsDamagedHighProcedure.execute(world, x, y, z, entity)) {
                    VertexConsumer instance = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
                    this.getParentModel().renderToBuffer(poseStack, instance, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
                }
            }
        });
    }

    @Override
    public ResourceLocation getTextureLocation(CharonPlozoniEntity entity) {
        // The base skin; this differs from the bald renderer's, while the crack overlays are the
        // same files.
        return ResourceLocation.parse("dragonights:textures/entities/charon_plozoni.png");
    }

    @Override
    protected void scale(CharonPlozoniEntity entity, PoseStack poseStack, float f) {
        // Scales the model by 1.1 uniformly on all three axes.
        poseStack.scale(1.1f, 1.1f, 1.1f);
    }
}
