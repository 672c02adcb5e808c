/*
 * Defines and draws a humanoid mesh with a head and nose, two flat face panels, a body with an
 * outer shell, two arms and two legs, on a 128 by 128 texture. createBodyLayer describes the part
 * tree, and the constructor fetches parts from a root ModelPart by the same child names, so a
 * rename has to be made in both places. Each frame m_6973_ turns only the head group, and m_7695_
 * then draws the whole tree from its top part.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class ModelRavagerHunter<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.m_135820_("invasioncodered:brawler"), "main");
	/**
	 * Top part of the tree. Every other field is a descendant, so drawing or moving it carries all
	 * the rest along.
	 */
	public final ModelPart whole;
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart bone3;
	public final ModelPart Body;
	public final ModelPart trueHead;
	public final ModelPart head;
	public final ModelPart nose;
	public final ModelPart arms;
	public final ModelPart LeftArm;
	public final ModelPart RightArm;

	/**
	 * Each part is fetched from its own parent, following the nesting in createBodyLayer: LeftLeg
	 * sits under bone, and nose sits under head.
	 */
	public ModelRavagerHunter(ModelPart root) {
		this.whole = root.m_171324_("whole");
		this.bone = this.whole.m_171324_("bone");
		this.LeftLeg = this.bone.m_171324_("LeftLeg");
		this.RightLeg = this.bone.m_171324_("RightLeg");
		this.bone3 = this.whole.m_171324_("bone3");
		this.Body = this.bone3.m_171324_("Body");
		this.trueHead = this.bone3.m_171324_("trueHead");
		this.head = this.trueHead.m_171324_("head");
		this.nose = this.head.m_171324_("nose");
		this.arms = this.bone3.m_171324_("arms");
		this.LeftArm = this.arms.m_171324_("LeftArm");
		this.RightArm = this.arms.m_171324_("RightArm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// whole sits at y 24, and bone and bone3 each step 12 up, so both groups pivot at y 12.
		// The leg boxes run from 1 to 12 below their pivot, so the legs span y 13 to 24.
		PartDefinition whole = partdefinition.m_171599_("whole", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition bone = whole.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		bone.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-2.0F, 1.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 0.0F, 0.0F));

		bone.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-2.0F, 1.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 0.0F, 0.0F));

		PartDefinition bone3 = whole.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// Two boxes of the same size: the second is inflated by 0.5 on every side and uses another
		// texture region, giving an outer shell. With Body 5 above bone3, the box spans y 0 to 13.
		bone3.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 29).m_171488_(-4.0F, -7.0F, -3.0F, 8.0F, 13.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(54, 25).m_171488_(-4.0F, -7.0F, -3.0F, 8.0F, 13.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, -5.0F, 0.0F));

		// trueHead has no cubes and is the pivot that m_6973_ rotates. It sits at y 0, the bottom
		// of the head box, so head, nose and face panels all turn about the neck.
		PartDefinition trueHead = bone3.m_171599_("trueHead", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		PartDefinition head = trueHead.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r1 and cube_r2 are zero-depth panels, 4 wide and 2 tall, at x -3 and 3. They are
		// tilted 0.0873 radians in opposite directions. They are not kept as fields, so they only
		// ever move with head.
		head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(24, 2).m_171480_().m_171488_(-2.0F, -2.0F, -1.01F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, -4.0F, -3.0F, 0.0F, 0.0F, 0.0873F));

		head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(24, 2).m_171488_(-2.0F, -2.0F, -1.01F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -4.0F, -3.0F, 0.0F, 0.0F, -0.0873F));

		head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

		PartDefinition arms = bone3.m_171599_("arms", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		// The arm boxes mirror each other about the centreline: left spans -1 to 4 from a pivot at
		// 5, right spans -4 to 1 from a pivot at -5, so both reach x ±9. Arms at -10 puts their
		// pivot at y 2.
		arms.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(5.0F, 0.0F, 0.0F));

		arms.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 0.0F, 0.0F));
		// The texture offsets above are read against this 128 by 128 size.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Only the head group is posed, and limbSwing, limbSwingAmount and ageInTicks are ignored, so
	 * arms and legs keep their rest pose. Both angles are overwritten on each call, so no rotation
	 * carries over from the previous frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// degrees to radians
		this.trueHead.f_104204_ = netHeadYaw / Mth.f_144834_;
		this.trueHead.f_104203_ = headPitch / Mth.f_144834_;
	}

	/**
	 * Draws the full tree through whole, so every cube, including the unnamed face panels, gets
	 * the same light, overlay and colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		whole.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
