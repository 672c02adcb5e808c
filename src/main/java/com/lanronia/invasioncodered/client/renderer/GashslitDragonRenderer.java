/*
 * Draws the Gashslit dragon projectile with the slash renderer's behaviour, swapping in its own
 * baked model and texture.
 */
package com.lanronia.invasioncodered.client.renderer;

import com.lanronia.invasioncodered.client.model.unprocessed.ModelGashslitDragon;
import com.lanronia.invasioncodered.entity.projectile.GashSlitSlashProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The dragon, turned to its flight as the slash is.
 */
public class GashslitDragonRenderer extends GashSlitSlashProjectileRenderer {
   private static final ResourceLocation texture = ResourceLocation.m_135820_("invasioncodered:textures/entities/gashslit_dragon.png");

   public GashslitDragonRenderer(EntityRendererProvider.Context context) {
      // Bakes the dragon layer through the context and hands it to the parent constructor that
      // takes a model, so only the model and the texture differ from the slash.
      super(context, new ModelGashslitDragon<>(context.m_174023_(ModelGashslitDragon.LAYER_LOCATION)));
   }

   /**
    * Returns the same texture for every entity, whatever its state.
    */
   public ResourceLocation m_5478_(GashSlitSlashProjectileEntity entity) {
      return texture;
   }
}
