/*
 * Builds the Rampager mesh as a part tree and draws it from one top-level part named whole.
 * createBodyLayer attaches both legs and the torso to whole, hangs trueHead, both arms and four
 * panel parts off the torso, and places head, its tendrils and nose below trueHead; the
 * constructor then looks up sixteen of those parts by the same names. Parts with an _r suffix are
 * built but never stored in a field, so they are reachable only through their parent. Drawing goes
 * through whole alone, and the per-frame pose method leaves the parts as they are.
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

public class ModelRampager<T extends Entity> extends EntityModel<T> {
	/**
	 * Pairs invasioncodered:rampager with the "main" layer name as a static key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.m_135820_("invasioncodered:rampager"), "main");
	public final ModelPart whole;
	public final ModelPart right_leg;
	public final ModelPart left_leg;
	public final ModelPart torso;
	public final ModelPart trueHead;
	public final ModelPart head;
	public final ModelPart bone;
	public final ModelPart left_tendril;
	public final ModelPart right_tendril;
	public final ModelPart nose;
	public final ModelPart left_arm;
	public final ModelPart right_arm;
	public final ModelPart bone2;
	public final ModelPart bone5;
	public final ModelPart bone4;
	public final ModelPart bone3;

	/**
	 * Lookups must follow the nesting in createBodyLayer: nose comes from head but the tendrils
	 * come from bone, which itself sits under head, and trueHead sits between torso and head.
	 */
	public ModelRampager(ModelPart root) {
		this.whole = root.m_171324_("whole");
		this.right_leg = whole.m_171324_("right_leg");
		this.left_leg = whole.m_171324_("left_leg");
		this.torso = whole.m_171324_("torso");
		this.trueHead = torso.m_171324_("trueHead");
		this.head = trueHead.m_171324_("head");
		this.bone = head.m_171324_("bone");
		this.left_tendril = bone.m_171324_("left_tendril");
		this.right_tendril = bone.m_171324_("right_tendril");
		this.nose = head.m_171324_("nose");
		this.left_arm = torso.m_171324_("left_arm");
		this.right_arm = torso.m_171324_("right_arm");
		this.bone2 = torso.m_171324_("bone2");
		this.bone5 = torso.m_171324_("bone5");
		this.bone4 = torso.m_171324_("bone4");
		this.bone3 = torso.m_171324_("bone3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// whole has no boxes of its own; it exists so one part heads the tree that rendering
		// starts from.
		PartDefinition whole = partdefinition.m_171599_("whole", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The legs mirror each other in their pose values, -4 and 4 in the first place with -22
		// and -1 shared, and use the same 7, 22, 6 box size values.
		whole.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(90, 55).m_171488_(-4.1F, 0.0F, -3.0F, 7.0F, 22.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, -22.0F, -1.0F));

		whole.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 100).m_171488_(-1.9F, 0.0F, -2.0F, 7.0F, 22.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, -22.0F, -1.0F));

		PartDefinition torso = whole.m_171599_("torso", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-9.0F, -26.0F, -4.0F, 18.0F, 25.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -21.0F, -1.0F));

		// trueHead is another empty part between torso and head, so head's own pose values stay
		// (0, 0, 0) relative to it.
		PartDefinition trueHead = torso.m_171599_("trueHead", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -26.0F, 0.0F));

		PartDefinition head = trueHead.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(119, 0).m_171488_(-8.0F, -19.0F, -7.0F, 16.0F, 10.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(130, 30).m_171488_(-1.0F, -21.0F, -9.0F, 2.0F, 14.0F, 20.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 26).m_171488_(-6.0F, -16.0F, -6.0F, 12.0F, 16.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// head_r1 and head_r3 are a symmetric pair: first pose value 8 versus -8 and last value
		// -0.3054 versus 0.3054, with the same (30, 76) pair; head_r1 and right_tendril carry the
		// extra calls around their box that their counterparts lack.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(30, 76).m_171480_().m_171488_(-2.0F, 0.0F, -8.0F, 2.0F, 9.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.0F, -9.0F, 1.0F, 0.0F, 0.0F, -0.3054F));

		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(30, 76).m_171488_(0.0F, 0.0F, -8.0F, 2.0F, 9.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -9.0F, 10.0F, 1.5708F, 1.2654F, 1.5708F));

		head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(30, 76).m_171488_(0.0F, 0.0F, -8.0F, 2.0F, 9.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -9.0F, 1.0F, 0.0F, 0.0F, 0.3054F));

		// bone is empty and groups both tendrils so they share its pose; the tendrils then differ
		// by their first start value (0 or -16) and by the sign of their 0.0436 value.
		PartDefinition bone = head.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -10.0F, -6.0F, 0.0436F, 0.0F, 0.0F));

		bone.m_171599_("left_tendril", CubeListBuilder.m_171558_().m_171514_(26, 101).m_171488_(0.0F, -13.0F, -1.2F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0436F, 0.0F));

		bone.m_171599_("right_tendril", CubeListBuilder.m_171558_().m_171514_(26, 101).m_171480_().m_171488_(-16.0F, -13.0F, -1.2F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.0436F, 0.0F));

		head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-2.0F, 0.0F, -4.0F, 4.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.0F, -5.0F));

		// left_arm holds eight boxes while right_arm holds two; the arms' first and second boxes
		// match in size values, with first pose value 13 versus -13 (and -18 versus -17 in the
		// second place).
		torso.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 62).m_171488_(-4.0F, -8.0F, -4.0F, 7.0F, 30.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 0).m_171488_(3.0F, -8.0F, -4.0F, 2.0F, 14.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(82, 110).m_171488_(-2.0F, 18.0F, -8.0F, 3.0F, 3.0F, 15.0F, new CubeDeformation(0.0F))
		.m_171514_(171, 12).m_171488_(-3.0F, 17.0F, -30.0F, 6.0F, 6.0F, 22.0F, new CubeDeformation(0.0F))
		.m_171514_(182, 71).m_171480_().m_171488_(-7.0F, 20.0F, -30.0F, 4.0F, 0.0F, 22.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(182, 71).m_171488_(3.0F, 20.0F, -30.0F, 4.0F, 0.0F, 22.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 51).m_171488_(0.0F, 13.0F, -30.0F, 0.0F, 4.0F, 22.0F, new CubeDeformation(0.0F))
		.m_171514_(156, 59).m_171480_().m_171488_(0.0F, 23.0F, -30.0F, 0.0F, 4.0F, 22.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(13.0F, -18.0F, 1.0F));

		torso.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(56, 54).m_171488_(-3.0F, -9.0F, -4.0F, 7.0F, 30.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 93).m_171488_(-5.0F, -9.0F, -4.0F, 2.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-13.0F, -17.0F, 1.0F));

		// bone2, bone3, bone4 and bone5_r1 all use the same (125, 29) pair and the same 11, 14, 0
		// size values; they differ only in start and pose values.
		torso.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(125, 29).m_171488_(-5.0F, -2.0F, 0.9F, 11.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -4.0F));

		// bone5 carries no box; its panel lives in the child bone5_r1, whose own pose values apply
		// on top of those of bone5.
		PartDefinition bone5 = torso.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171423_(11.0F, 0.0F, -4.0F, 0.0F, -1.5708F, 0.0F));

		bone5.m_171599_("bone5_r1", CubeListBuilder.m_171558_().m_171514_(125, 29).m_171488_(-5.0F, -2.0F, -0.1F, 11.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 0.0F, 2.0F, -0.0436F, 0.0F, 0.0F));

		torso.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(125, 29).m_171488_(-6.1F, -2.0F, 0.9F, 11.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 0.0F, 1.0F, 0.0F, 1.5708F, 0.0436F));

		torso.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(125, 29).m_171488_(-5.0F, -2.0F, 1.9F, 11.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 5.0F));

		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * No argument is read, so every part keeps whatever pose it already holds.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only whole receives the buffer, light, overlay and colour arguments.
		whole.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
