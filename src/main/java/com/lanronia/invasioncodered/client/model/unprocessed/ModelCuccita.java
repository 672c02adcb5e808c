/*
 * Builds the Cuccita mesh as a small part tree and renders it from its single top-level part.
 * createBodyLayer puts bone5 under the mesh root, with head, bone, bone2, bone3 and bone4 under
 * bone5 and bone6 under head; the constructor then looks those parts up by the same string names
 * from the root part it is given. Drawing goes through bone5 alone, which heads the whole tree,
 * and the per-frame pose method leaves the parts untouched.
 */
package com.lanronia.invasioncodered.client.model.unprocessed;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelCuccita<T extends Entity> extends EntityModel<T> {
	/**
	 * Pairs the invasioncodered:cuccita location with the "main" layer name; it is static, so the
	 * key exists before any model instance does.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.m_135820_("invasioncodered:cuccita"), "main");
	public final ModelPart bone5;
	public final ModelPart head;
	public final ModelPart bone6;
	public final ModelPart bone;
	public final ModelPart bone2;
	public final ModelPart bone4;
	public final ModelPart bone3;

	/**
	 * Each lookup walks down the tree, so a name must match one given to that same parent in
	 * createBodyLayer; bone6 is fetched from head, not bone5, because it was added under head.
	 */
	public ModelCuccita(ModelPart root) {
		this.bone5 = root.m_171324_("bone5");
		this.head = bone5.m_171324_("head");
		this.bone6 = head.m_171324_("bone6");
		this.bone = bone5.m_171324_("bone");
		this.bone2 = bone5.m_171324_("bone2");
		this.bone4 = bone5.m_171324_("bone4");
		this.bone3 = bone5.m_171324_("bone3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition bone5 = partdefinition.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		PartDefinition head = bone5.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 5).m_171488_(0.0F, -13.0F, -14.0F, 0.0F, 14.0F, 20.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-6.0F, -5.0F, -7.0F, 12.0F, 9.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 11).m_171488_(-1.0F, 1.0F, -9.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-3.0F, -5.0F, 9.0F, 6.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 0.0F));

		head.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(32, 31).m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 11.0F));

		// bone, bone2, bone3 and bone4 share the pose values (0, 5, 0) and the 4, 4, 3 box values;
		// they differ only in their first pair and in their first and third start values (1 or -5,
		// -5 or 4), so the four cover each sign combination.
		bone5.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(1.0F, -4.0F, -5.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 5.0F, 0.0F));

		bone5.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171488_(1.0F, -4.0F, 4.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 5.0F, 0.0F));

		bone5.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(40, 7).m_171488_(-5.0F, -4.0F, -5.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 5.0F, 0.0F));

		bone5.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(14, 39).m_171488_(-5.0F, -4.0F, 4.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 5.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * No parameter is read, so the parts keep whichever pose they already hold when drawn.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only bone5 is given the buffer, light, overlay and colour; the other six parts are not
		// drawn separately here.
		bone5.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
