/*
 * Defines the Gashslit entity model. createBodyLayer builds a mesh whose root has one child, the
 * constructor fetches that child from the baked root, and rendering draws only that part. The
 * armor, slash, dragon and Susanoo models inherit all three steps and add only a layer location of
 * their own.
 */
package com.lanronia.invasioncodered.client.model.unprocessed;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Missing art: Gashslit's geometry is not in this project. This is a blank placeholder with one empty part, whole,
 * and so are the other Gashslit models, which extend it under their own layer locations.
 */
public class ModelGashslit<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.m_135820_("invasioncodered:gashslit"), "main");
	/**
	 * The only part this model holds and draws; set once in the constructor.
	 */
	public final ModelPart whole;

	public ModelGashslit(ModelPart root) {
		// The name must match the child added in createBodyLayer; a baked layer with no "whole"
		// child makes this lookup fail.
		this.whole = root.m_171324_("whole");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// An empty cube list placed at an offset of 24 on y; the 64 by 64 texture size passed
		// below only matters once cubes are added.
		meshdefinition.m_171576_().m_171599_("whole", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * The body is empty, so movement and look angles never change the pose.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Tint and alpha are passed straight through, so the caller's colour decides how the part
		// is drawn.
		whole.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
