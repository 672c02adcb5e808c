/*
 * Poses a stonecutter man model, blending a running pose, one current keyframe animation and any
 * fading-out animations, then adding head tracking and limb swing. The entity supplies the
 * animation index, timings and fade list, and the overridden applyFadingAnims turns them into
 * weighted keyframe passes. As in the other animated models, the finished pose is captured in the
 * entity's cache per frame step, and later calls in that step apply it instead.
 */
package com.lanronia.invasioncodered.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanronia.invasioncodered.client.model.animations.StonecutterManAnimation;
import com.lanronia.invasioncodered.client.model.animations.indices.StoneCutterManAnimationIndex;
import com.lanronia.invasioncodered.client.model.base.FadingAnimsModel;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelStonecutterMan;
import com.lanronia.invasioncodered.client.renderer.layer.IHierachicalHeadedModel;
import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.interfaces.FadingOutAnimation;
import com.lanronia.invasioncodered.util.animation.EntityModelCache;

import java.util.List;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class StoneCutterManAnimatedModel extends ModelStonecutterMan<StoneCutterManEntity> implements IHierachicalHeadedModel {


	public final ModelPart root;
	
	private final ModelPart[] allPartsFlat;
	
	private final FadingAnimsModel<StoneCutterManEntity> animator = new FadingAnimsModel<StoneCutterManEntity>() {
        @Override
        public ModelPart m_142109_() {
            return root;
        }

        @Override
        public void m_6973_(StoneCutterManEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            float partialTicks = ageInTicks - entity.f_19797_;
            for (ModelPart part : allPartsFlat)
                part.m_233569_();
            // The running pose is held at time 1, and its weight follows the interpolated sprint
            // value times 0.2: a sprint value of 5 gives full weight 1, and 0 gives none.
            this.m_267799_(StonecutterManAnimation.runningpose, 1, Mth.m_14179_(partialTicks, entity.sprintTickO, entity.sprintTick) * .2f, 1, 1);
            this.applyFadingAnims(entity, partialTicks, StoneCutterManAnimationIndex.anims);
        }

        @Override
        public void applyFadingAnims(StoneCutterManEntity entity, float partialTicks, AnimationDefinition[] anims) {
            List<FadingOutAnimation> fadings = entity.getFadingAnims();

            // The third argument to m_267799_ acts as a blend weight here; the fade-out loop below
            // passes its remaining fraction in the same place.
            float animTicks = entity.getAnimTicks(partialTicks);
            int animIdx = entity.getAnimIndex();

            // An index outside the array, for example -1, plays no current animation, and only the
            // fading entries are blended.
            if (animIdx >= 0 && animIdx < anims.length) {
                AnimationDefinition anim = anims[animIdx];
                this.m_267799_(anim, animTicks, entity.getFadeInTime(partialTicks), 1f, 1f);
            }

            // Entries flagged shouldBeRemoved are passed to cleanup and contribute nothing to the
            // pose.
            for (int i = fadings.size() - 1; i >= 0; i--) {
                FadingOutAnimation fade = fadings.get(i);
                if (fade.shouldBeRemoved)
                {
                    fade.cleanup();
                    continue;
                }

                // Entries with an invalid index are skipped, and so are those with a non-positive
                // maxFadeOutTime, which would otherwise be a divisor below.
                if (fade.animIdx < 0 || fade.animIdx >= anims.length || fade.maxFadeOutTime <= 0)
                    continue;

                // With remainingFadeOutTime 6, partialTicks 0.5, fadeOutSpeed 2 and maxFadeOutTime
                // 10, remainingFade is 5 and the weight 0.5. The clamp keeps the weight from going
                // negative, and the animation stays frozen at finalTime while it fades.
                float remainingFade = Math.max(fade.remainingFadeOutTime - partialTicks * fade.fadeOutSpeed, 0);
                float scale = remainingFade / fade.maxFadeOutTime;
                this.m_267799_(anims[fade.animIdx], fade.finalTime, scale, 1f, 1f);
            }
        }
    };
    
	public StoneCutterManAnimatedModel(ModelPart root) {
        super(root);
        
        this.root = root;
        this.allPartsFlat = root.m_171331_().toArray(ModelPart[]::new);
    }
	
    @Override
    public void translateToHead(PoseStack poseStack) {
        this.whole.m_104299_(poseStack);
        this.bone3.m_104299_(poseStack);
        this.trueHead.m_104299_(poseStack);
        this.head.m_104299_(poseStack);
    }
    
    @Override
    public void m_6973_(StoneCutterManEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The frame step uses the GASHSLIT rate; at a rate of 10, ageInTicks 35 gives step 17.
        int currentStep = (int)(ageInTicks * InvasionCodeRedConfig.GASHSLIT_ANIM_FRAME.get() * 0.05f);
        EntityModelCache cache = entity.getAnimCache();

        if (!cache.canReuse(currentStep)) {
            this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            

            // Dividing by f_144834_ converts degrees to radians, and these assignments replace
            // whatever rotation the animations gave trueHead.
            this.trueHead.f_104204_ = netHeadYaw / Mth.f_144834_;
            this.trueHead.f_104203_ = headPitch / Mth.f_144834_;
            float partialTicks = ageInTicks - entity.f_19797_;
            // legActive 5 gives a factor of 1; at 0 or below the limbs get no swing.
            float legActive = Mth.m_14179_(partialTicks, entity.legActiveTickO, entity.legActiveTick) * .2f;
            if (legActive > 0) {
                // A sprint value of 5 raises the swing by half, giving sprintScale = 1.5.
                float sprintScale = 1 + Mth.m_14179_(partialTicks, entity.sprintTickO, entity.sprintTick) * .1f;
                float swing = Mth.m_14089_(limbSwing * 0.6662f) * sprintScale * limbSwingAmount * legActive;
                LeftArm.f_104203_ += swing;
                RightArm.f_104203_ += -swing;
                LeftLeg.f_104203_ += -swing;
                RightLeg.f_104203_ += swing;
            }
            
            // Capture runs after head tracking and swing, so reused frames keep them too.
            cache.capture(allPartsFlat);
            cache.markCaptured(currentStep);
        }
        // If we can reuse, just restore the captured variables directly.
        else {
            cache.apply(allPartsFlat);
        }

        
    }
}
