package com.lanronia.invasioncodered.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanronia.invasioncodered.client.model.RavagerHunterAnimatedModel;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelRavagerHunter;
import com.lanronia.invasioncodered.client.renderer.layer.HierachicalHeadLayer;
import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Besides the model, this adds a head layer and an in-hand item layer. The layers are registered
 * in that order.
 */
public class RavagerHunterRenderer extends MobRenderer<RavagerHunterEntity, RavagerHunterAnimatedModel> {
   private static final ResourceLocation entityTexture = ResourceLocation.m_135820_("invasioncodered:textures/entities/brawler.png");
   private static final float SHADOW_RADIUS = 0.5F;

   public RavagerHunterRenderer(EntityRendererProvider.Context context) {
      super(context, new RavagerHunterAnimatedModel(context.m_174023_(ModelRavagerHunter.LAYER_LOCATION)), SHADOW_RADIUS);
      this.m_115326_(new HierachicalHeadLayer(this, context.m_174027_(), context.m_234598_()));
      this.m_115326_(new ItemInHandLayer(this, context.m_234598_()));
   }

   public void m_7392_(RavagerHunterEntity mob, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
      // Drop the shadow once the mob is dead. The field belongs to the renderer, which draws every
      // Ravager Hunter, so a living one gets its radius back.
      this.f_114477_ = mob.m_6084_() ? SHADOW_RADIUS : 0.0F;

      // The base render runs after this, so the radius set above takes effect in this same frame.
      super.m_7392_(mob, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
   }

   public ResourceLocation m_5478_(RavagerHunterEntity entity) {
      return entityTexture;
   }
}
