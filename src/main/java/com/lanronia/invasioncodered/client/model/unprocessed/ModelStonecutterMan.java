/*
 * Defines and draws a humanoid mesh whose head carries a tall flat blade with two boxes, and whose
 * arms each carry a flat blade and a box, on a 128 by 128 texture. createBodyLayer describes the
 * part tree, and the constructor fetches parts from a root ModelPart by the same child names, so a
 * rename has to be made in both places. m_6973_ is empty, so the model always draws in the rest
 * pose built here. m_7695_ draws everything through whole.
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

public class ModelStonecutterMan<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.m_135820_("invasioncodered:modelstonecutterman"), "main");
	public final ModelPart whole;
	public final ModelPart bone3;
	public final ModelPart trueHead;
	public final ModelPart head;
	public final ModelPart nose;
	public final ModelPart ChainsawHat;
	public final ModelPart RightArm;
	public final ModelPart RightSaw;
	public final ModelPart LeftArm;
	public final ModelPart LeftSaw;
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;

	/**
	 * Each part is fetched from its own parent, following the nesting in createBodyLayer: the saws
	 * are reached through their arms, and nose and ChainsawHat through head.
	 */
	public ModelStonecutterMan(ModelPart root) {
		this.whole = root.m_171324_("whole");
		this.bone3 = this.whole.m_171324_("bone3");
		this.trueHead = this.bone3.m_171324_("trueHead");
		this.head = this.trueHead.m_171324_("head");
		this.nose = this.head.m_171324_("nose");
		this.ChainsawHat = this.head.m_171324_("ChainsawHat");
		this.RightArm = this.bone3.m_171324_("RightArm");
		this.RightSaw = this.RightArm.m_171324_("RightSaw");
		this.LeftArm = this.bone3.m_171324_("LeftArm");
		this.LeftSaw = this.LeftArm.m_171324_("LeftSaw");
		this.bone = this.whole.m_171324_("bone");
		this.LeftLeg = this.bone.m_171324_("LeftLeg");
		this.RightLeg = this.bone.m_171324_("RightLeg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// whole sits at y 12 here. bone3 and bone add no offset, so the body box (-12 to 1) spans
		// y 0 to 13, and the legs (1 to 12 below bone) span y 13 to 24.
		PartDefinition whole = partdefinition.m_171599_("whole", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

		// bone3 holds the body cubes directly: an inner box and a copy inflated by 0.5 from
		// another texture region, forming an outer shell.
		PartDefinition bone3 = whole.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(0, 29)
				.m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 13.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(54, 25)
				.m_171488_(-4.0F, -12.0F, -3.0F, 8.0F, 13.0F, 6.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// trueHead sits 12 above bone3, at y 0, and has no cubes. It is a pivot for the head
		// group, but nothing in this class rotates it.
		PartDefinition trueHead = bone3.m_171599_("trueHead", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		PartDefinition head = trueHead.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// These are zero-depth face panels pivoted at x -4 and 4 and tilted 0.0873 radians in
		// opposite directions. The boxes start at -1 and -3, so each 4-wide panel reaches 3 inward
		// and 1 outward from its pivot: x -5 to -1 and 1 to 5.
		head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(24, 2).m_171480_().m_171488_(-1.0F, -2.5F, -1.01F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, -4.0F, -3.0F, 0.0F, 0.0F, 0.0873F));

		head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(24, 2).m_171488_(-3.0F, -2.5F, -1.01F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -4.0F, -3.0F, 0.0F, 0.0F, -0.0873F));

		head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -2.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

		// Set 7 above the head pivot. It is a zero-width plane at x 0, 8 tall and 21 long from z
		// -17 to 4, plus a front box and a head-wide box. Both boxes are inflated by 0.1, so they
		// sit just outside the 8-wide head cube.
		head.m_171599_("ChainsawHat", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -6.0F, -17.0F, 0.0F, 8.0F, 21.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 48).m_171488_(-4.0F, -3.0F, -8.15F, 8.0F, 6.0F, 4.0F, new CubeDeformation(0.1F))
				.m_171514_(32, 45).m_171488_(-4.0F, -3.0F, -4.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.1F)),
				PartPose.m_171419_(0.0F, -7.0F, 0.0F));

		// The second box covers only the top 5 of the 14-tall arm, inflated by 0.3 as an outer
		// layer. The pivot at x -5, y -10 puts the shoulder at y 2.
		PartDefinition RightArm = bone3.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(32, 0)
				.m_171488_(-4.0F, -2.5F, -2.0F, 5.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(51, 15).m_171480_()
				.m_171488_(-4.0F, -2.5F, -2.0F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.3F)).m_171555_(false),
				PartPose.m_171419_(-5.0F, -10.0F, 0.0F));

		// The offset of 5, 22 cancels the arm pivot, so the saw pivots at x 0, y 24. Its blade
		// spans x -12 to -7 and y 4.5 to 20.5, and as a child of RightArm it still follows any arm
		// rotation.
		RightArm.m_171599_("RightSaw", CubeListBuilder.m_171558_().m_171514_(28, 35).m_171488_(-12.0F, -19.5F, 0.0F, 5.0F, 16.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(51, 0).m_171488_(-11.0F, -17.5F, -3.0F, 4.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(5.0F, 22.0F, 0.0F));

		PartDefinition LeftArm = bone3.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(32, 0)
				.m_171488_(-1.0F, -2.5F, -2.0F, 5.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(51, 15)
				.m_171488_(-1.0F, -2.5F, -2.0F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.3F)),
				PartPose.m_171419_(5.0F, -10.0F, 0.0F));

		// Mirror of RightSaw: the offset of -5, 22 cancels the left arm pivot. The boxes at x 7 to
		// 12 and 7 to 11 match the right side's -12 to -7 and -11 to -7.
		LeftArm.m_171599_("LeftSaw", CubeListBuilder.m_171558_().m_171514_(28, 35).m_171488_(7.0F, -19.5F, 0.0F, 5.0F, 16.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(51, 0).m_171488_(7.0F, -17.5F, -3.0F, 4.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-5.0F, 22.0F, 0.0F));

		// bone adds no offset, so the legs pivot at y 12 at x 2 and -2, and both legs read the
		// same texture region.
		PartDefinition bone = whole.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		bone.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-2.0F, 1.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 0.0F, 0.0F));

		bone.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-2.0F, 1.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Left empty: nothing is posed from the entity, so head, arms and saws keep their rest pose.
	 * Any rotation set elsewhere on these public fields stays until it is changed.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws the full tree from whole, so the unnamed face panels and every nested saw and hat
	 * piece get the same light, overlay and colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		whole.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
