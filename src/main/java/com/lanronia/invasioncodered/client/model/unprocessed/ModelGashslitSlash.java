/*
 * Gives the slash model its own layer location, and the dragon model builds on it. Geometry,
 * posing and drawing all come from ModelGashslit, which needs a "whole" part.
 */
package com.lanronia.invasioncodered.client.model.unprocessed;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Missing art: a blank placeholder, as ModelGashslit is.
 */
public class ModelGashslitSlash<T extends Entity> extends ModelGashslit<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.m_135820_("invasioncodered:gashslit_slash"), "main");

	public ModelGashslitSlash(ModelPart root) {
		super(root);
	}
}
