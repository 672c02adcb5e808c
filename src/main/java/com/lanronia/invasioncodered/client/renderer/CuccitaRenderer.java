/*
 * Draws the Cuccita mob through an animated model wrapper and gives every Cuccita the same single
 * texture.
 */
package com.lanronia.invasioncodered.client.renderer;

import com.lanronia.invasioncodered.client.model.CuccitaAnimatedModel;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelCuccita;
import com.lanronia.invasioncodered.entity.cuccita.CuccitaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CuccitaRenderer extends MobRenderer<CuccitaEntity, CuccitaAnimatedModel> {
   private static final ResourceLocation entityTexture = ResourceLocation.m_135820_("invasioncodered:textures/entities/cuccita.png");

   public CuccitaRenderer(EntityRendererProvider.Context context) {
      // The model part comes from ModelCuccita's layer location and is wrapped by
      // CuccitaAnimatedModel; 0.5 is the shadow radius the base renderer uses.
      super(context, new CuccitaAnimatedModel(context.m_174023_(ModelCuccita.LAYER_LOCATION)), 0.5F);
   }

   public ResourceLocation m_5478_(CuccitaEntity entity) {
      return entityTexture;
   }
}
