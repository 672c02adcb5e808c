/*
 * Poses a ravager hunter model and lets other code attach things to its head and hands. Each
 * frame, when the entity's cache cannot reuse the frame step, three passes build the pose and the
 * result is captured: fading keyframe animations, then the base model's pose, then hand-written
 * limb swing, head split and attack swing. Otherwise the captured values are applied.
 * translateToHead and m_6002_ walk the same chain of parts through the pose stack, so anything
 * attached follows the posed head or arm.
 */
package com.lanronia.invasioncodered.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanronia.invasioncodered.client.model.animations.indices.RavagerHunterAnimationIndex;
import com.lanronia.invasioncodered.client.model.base.SimpleFadingAnimsModel;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelRavagerHunter;
import com.lanronia.invasioncodered.client.renderer.layer.IHierachicalHeadedModel;
import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;
import com.lanronia.invasioncodered.util.animation.EntityModelCache;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

public class RavagerHunterAnimatedModel extends ModelRavagerHunter<RavagerHunterEntity> implements IHierachicalHeadedModel, ArmedModel {

    // Fields //

    private final ModelPart root;
    private final ModelPart[] allPartsFlat;

    private final SimpleFadingAnimsModel<RavagerHunterEntity> animator = new SimpleFadingAnimsModel<RavagerHunterEntity>() {
        @Override
        public ModelPart m_142109_() {
            return root;
        }

        @Override
        public void m_6973_(RavagerHunterEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // This is the fraction of the current tick; the fading animations interpolate with it.
            float partialTicks = ageInTicks - entity.f_19797_;
            for (ModelPart part : allPartsFlat)
                part.m_233569_();
            this.applyFadingAnims(entity, partialTicks, RavagerHunterAnimationIndex.anims);
        }
    };

    // Constructor //

    public RavagerHunterAnimatedModel(ModelPart root) {
        super(root);
        this.root = root;
        // The stream from m_171331_ is collected into an array once, so the reset, capture and
        // apply steps all work over the same fixed part order.
        this.allPartsFlat = root.m_171331_().toArray(ModelPart[]::new);
    }

    public ModelPart root() {
        return this.root;
    }

    @Override
    public void m_6973_(RavagerHunterEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Same step rule as the other animated models: at a rate of 20, ageInTicks 100 gives step
        // 100, and every render inside that step may reuse the cache.
        int currentStep = (int)(ageInTicks * InvasionCodeRedConfig.RAVAGER_HUNTER_ANIM_FRAME.get() * 0.05f);
        float partialTicks = ageInTicks - entity.f_19797_;
        EntityModelCache cache = entity.getAnimCache();

        if (!cache.canReuse(currentStep)) {

            this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The manual adjustments below add to or overwrite what these two passes leave, so
            // they must run after both.
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            if (!this.f_102609_) {
                // The factors 2 and 0.5 cancel, so swing is cos(limbSwing * 0.6662) *
                // limbSwingAmount: limbSwing 0 with amount 0.8 gives 0.8.
                float swing = Mth.m_14089_(limbSwing * 0.6662f) * 2f * limbSwingAmount * 0.5f;
                float armAnimAmp = entity.getArmAnimAmp(partialTicks);
                float legAnimAmp = entity.getLegAnimAmp(partialTicks);

                // Dividing by f_144834_, 180/π, turns degrees into radians: 30° gives 0.5236. An
                // armAnimAmp of 1 zeroes the arm pitch, and 0 follows headPitch fully.
                this.arms.f_104203_ = (1 - armAnimAmp) * headPitch / Mth.f_144834_;
                // The head yaw is split between whole and trueHead, and whole must read it before
                // it is scaled. With a yaw of 0.4 and armAnimAmp 0.25, whole takes 0.3 and
                // trueHead keeps 0.1, which add back to 0.4.
                this.whole.f_104204_ = this.trueHead.f_104204_ * (1 - armAnimAmp);
                this.trueHead.f_104204_ *= armAnimAmp;

                // Arms swing in opposite directions and legs oppose them at 70% of the swing; each
                // pair is scaled by its own amplitude.
                this.LeftArm.f_104203_ += swing * armAnimAmp;
                this.RightArm.f_104203_ -= swing * armAnimAmp;
                this.LeftLeg.f_104203_ -= swing * 0.7f * legAnimAmp;
                this.RightLeg.f_104203_ += swing * 0.7f * legAnimAmp;
            } else {
                // When f_102609_ is set, both legs get fixed values in place of the swing. The
                // pitch is -1.4137167 (about -81 degrees) and the yaw is ±0.31415927 (π/10),
                // mirrored left and right.
                this.RightLeg.f_104203_ = -1.4137167F;
                this.RightLeg.f_104204_ = 0.31415927F;
                this.LeftLeg.f_104203_ = -1.4137167F;
                this.LeftLeg.f_104204_ = -0.31415927F;
            }

            if (this.f_102608_ > 0.0F) {
                // For f_102608_ = 0.5, attackSine is sin(0.5π) = 1. eased is 0.5, so easedSine is
                // sin(0.75π) ≈ 0.707. The right arm gains 2.2 - 0.283 ≈ 1.92 and the left arm
                // gains 1.2 - 0.283 ≈ 0.92. At 0 this block is skipped, so no attack offset is
                // applied.
                float attackSine = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
                float eased = 1.0F - this.f_102608_;
                float easedSine = 1.0F - eased * eased;
                easedSine = Mth.m_14031_(easedSine * (float) Math.PI);
                this.RightArm.f_104203_ += attackSine * 2.2F - easedSine * 0.4F;
                this.LeftArm.f_104203_ += attackSine * 1.2F - easedSine * 0.4F;
            }

            cache.capture(allPartsFlat);
            cache.markCaptured(currentStep);
        }
        // If we can reuse, just restore the captured variables directly.
        else {
            cache.apply(allPartsFlat);
        }
    }

    @Override
    public void translateToHead(PoseStack poseStack) {
        // Each part's transform is applied to poseStack from the outer body inward, ending at
        // trueHead, so layers drawn afterwards sit at the posed head.
        this.whole.m_104299_(poseStack);
        this.bone3.m_104299_(poseStack);

        this.head.m_104299_(poseStack);
        this.trueHead.m_104299_(poseStack);
    }

    /**
     * Follows the same body chain as the head, then the shared arms part, then the requested arm;
     * any value other than RIGHT takes the left arm.
     */
    public void m_6002_(HumanoidArm humanoidArm, PoseStack poseStack) {
        this.whole.m_104299_(poseStack);
        this.bone3.m_104299_(poseStack);

        this.arms.m_104299_(poseStack);
        if (humanoidArm == HumanoidArm.RIGHT) {
            this.RightArm.m_104299_(poseStack);
        } else {
            this.LeftArm.m_104299_(poseStack);
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Rendering starts at root, so every child part is drawn with the colour and light values
        // given here.
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
