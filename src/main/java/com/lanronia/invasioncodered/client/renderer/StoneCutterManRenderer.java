package com.lanronia.invasioncodered.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanronia.invasioncodered.client.model.StoneCutterManAnimatedModel;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelStonecutterMan;
import com.lanronia.invasioncodered.client.renderer.layer.HierachicalHeadLayer;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StoneCutterManRenderer extends MobRenderer<StoneCutterManEntity, StoneCutterManAnimatedModel> {
   private static final ResourceLocation entityTexture = ResourceLocation.m_135820_("invasioncodered:textures/entities/stonecutterman_saw1.png");
   private static final ResourceLocation entityTexture2 = ResourceLocation.m_135820_("invasioncodered:textures/entities/stonecutterman_saw2.png");
   private static final float SHADOW_RADIUS = 0.5F;

   public StoneCutterManRenderer(EntityRendererProvider.Context context) {
      super(context, new StoneCutterManAnimatedModel(context.m_174023_(ModelStonecutterMan.LAYER_LOCATION)), SHADOW_RADIUS);
      // Only the head layer is added here; there is no in-hand item layer, unlike the Ravager
      // Hunter renderer.
      this.m_115326_(new HierachicalHeadLayer(this, context.m_174027_(), context.m_234598_()));
   }

   public void m_7392_(StoneCutterManEntity mob, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
      // Drop the shadow once the mob is dead. The field belongs to the renderer, which draws every
      // Stone Cutter Man, so a living one gets its radius back.
      this.f_114477_ = mob.m_6084_() ? SHADOW_RADIUS : 0.0F;

      super.m_7392_(mob, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
   }

   /**
    * Division happens before the bitwise and. Ticks 0 and 1 give saw1, 2 and 3 give saw2, and 4
    * gives saw1 again, so each texture lasts two ticks.
    */
   public ResourceLocation m_5478_(StoneCutterManEntity entity) {
      // Swap between the two saw textures every two ticks to animate the blade
      return (entity.f_19797_ / 2 & 1) == 0 ? entityTexture : entityTexture2;
   }
}
