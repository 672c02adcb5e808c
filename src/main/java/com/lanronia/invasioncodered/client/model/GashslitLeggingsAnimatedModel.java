package com.lanronia.invasioncodered.client.model;

import com.lanronia.invasioncodered.client.model.unprocessed.ModelGashslitLeggings;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The Gashslit leggings under their own layer, for the armor they are worn as.
 */
public class GashslitLeggingsAnimatedModel<T extends Entity> extends ModelGashslitLeggings<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.m_135820_("invasioncodered:gashslit_leggings_animated"), "main");

	public GashslitLeggingsAnimatedModel(ModelPart root) {
		super(root);
	}
}
