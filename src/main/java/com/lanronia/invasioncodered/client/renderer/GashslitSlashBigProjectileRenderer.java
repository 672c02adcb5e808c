/*
 * Draws the slash projectile at double size by scaling the pose stack around the parent's render
 * call.
 */
package com.lanronia.invasioncodered.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanronia.invasioncodered.entity.projectile.GashSlitSlashProjectileEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * The slash drawn at twice its size.
 */
public class GashslitSlashBigProjectileRenderer extends GashSlitSlashProjectileRenderer {
   public GashslitSlashBigProjectileRenderer(EntityRendererProvider.Context context) {
      super(context);
   }

   public void m_7392_(GashSlitSlashProjectileEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
      // The scale sits between a push and a pop, so the factor of 2 applies only to this entity's
      // draw and does not carry into whatever the stack renders next.
      poseStack.m_85836_();
      poseStack.m_85841_(2.0F, 2.0F, 2.0F);
      // The parent's drawing runs unchanged, inside the scaled pose.
      super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
      poseStack.m_85849_();
   }
}
