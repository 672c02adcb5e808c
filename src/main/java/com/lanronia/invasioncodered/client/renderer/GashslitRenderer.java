/*
 * Renders the Gashslit boss as a mob with a baked ModelGashslit, a 0.5 shadow radius and one fixed
 * texture.
 */
package com.lanronia.invasioncodered.client.renderer;

import com.lanronia.invasioncodered.client.model.unprocessed.ModelGashslit;
import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GashslitRenderer extends MobRenderer<GashslitEntity, ModelGashslit<GashslitEntity>> {
   private static final ResourceLocation entityTexture = ResourceLocation.m_135820_("invasioncodered:textures/entities/gashslit.png");

   public GashslitRenderer(EntityRendererProvider.Context context) {
      super(context, new ModelGashslit<>(context.m_174023_(ModelGashslit.LAYER_LOCATION)), 0.5F);
   }

   /**
    * The texture does not depend on the phase; the second-phase look comes from
    * GlobalSusanooLayer, which draws on top.
    */
   public ResourceLocation m_5478_(GashslitEntity entity) {
      return entityTexture;
   }
}
