/*
 * Draws a slash projectile with a ModelGashslitSlash model and one fixed texture. Each frame the
 * render method pushes the pose, mirrors and shifts it, and turns the model's root part to the
 * projectile's interpolated pitch and yaw. It then draws the model, pops the pose and hands off to
 * the base renderer.
 */
package com.lanronia.invasioncodered.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelGashslitSlash;
import com.lanronia.invasioncodered.entity.projectile.GashSlitSlashProjectileEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Blaze;

public class GashSlitSlashProjectileRenderer extends EntityRenderer<GashSlitSlashProjectileEntity> {
   private static final ResourceLocation texture = ResourceLocation.m_135820_("invasioncodered:textures/entities/gashslit_slash.png");
   private final ModelGashslitSlash model;

   protected int getBlockLightLevel(Blaze entity, BlockPos pos) {
      return 15;
   }

   public GashSlitSlashProjectileRenderer(EntityRendererProvider.Context context) {
      this(context, new ModelGashslitSlash(context.m_174023_(ModelGashslitSlash.LAYER_LOCATION)));
   }

   /**
    * Lets a subclass supply its own model; the public constructor builds the default one from the
    * model's layer location.
    */
   protected GashSlitSlashProjectileRenderer(EntityRendererProvider.Context context, ModelGashslitSlash model) {
      super(context);
      this.model = model;
   }

   public void m_7392_(GashSlitSlashProjectileEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
      VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110452_(this.m_5478_(entityIn)));
      poseStack.m_85836_();
      // Mirrors X and Y, so the shift below moves the model 1.501 blocks up in world terms.
      poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
      poseStack.m_252880_(0.0F, -1.501F, 0.0F);
      // Orient the slash along the interpolated pitch and yaw, converted to radians
      this.model.whole.f_104203_ = -Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_()) * Mth.f_144833_;
      // Yaw is negated and shifted by 180 degrees before conversion. A yaw of 90 gives (-90 + 180)
      // × π/180 ≈ 1.571 radians.
      this.model.whole.f_104204_ = (-Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_()) + 180.0F) * Mth.f_144833_;
      // Draws with no overlay and a white, opaque tint, so the texture colours show unchanged.
      this.model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
      // Pops the pose pushed before the mirror, so the base render below sees the pose it was
      // given.
      poseStack.m_85849_();
      super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
   }

   public ResourceLocation m_5478_(GashSlitSlashProjectileEntity entity) {
      return texture;
   }
}
