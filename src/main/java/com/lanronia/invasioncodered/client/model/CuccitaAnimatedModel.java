/*
 * Poses a Cuccita model each frame and keeps the pose in a cache held by the entity. When the
 * cache cannot reuse the current frame step, every part is put through m_233569_ and the entity's
 * fading keyframe animations are layered on. The base model's own pose goes on top, and the result
 * is captured. Otherwise the stored part values are applied and no animation is evaluated.
 */
package com.lanronia.invasioncodered.client.model;

import com.lanronia.invasioncodered.client.model.animations.indices.CuccitaAnimationIndex;
import com.lanronia.invasioncodered.client.model.base.SimpleFadingAnimsModel;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelCuccita;
import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.entity.cuccita.CuccitaEntity;
import com.lanronia.invasioncodered.util.animation.EntityModelCache;

import net.minecraft.client.model.geom.ModelPart;

public class CuccitaAnimatedModel extends ModelCuccita<CuccitaEntity> {

    // Fields //

    private final ModelPart root;
    private final ModelPart[] allPartsFlat;
    
    /**
     * The animator only reads the outer root and allPartsFlat, so the constructor must set both
     * before the first pose call.
     */
    private final SimpleFadingAnimsModel<CuccitaEntity> animator = new SimpleFadingAnimsModel<CuccitaEntity>() {
        @Override
        public ModelPart m_142109_() {
            return root;
        }

        @Override
        public void m_6973_(CuccitaEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Subtracting the whole tick count f_19797_ from ageInTicks leaves the fraction of the
            // current tick: 47.3 - 47 gives 0.3.
            float partialTicks = ageInTicks - entity.f_19797_;
            for (ModelPart part : allPartsFlat)
                part.m_233569_();
            this.applyFadingAnims(entity, partialTicks, CuccitaAnimationIndex.anims);
        }
    };

    // Constructor //

    public CuccitaAnimatedModel(ModelPart root) {
        super(root);
        this.root = root;
        this.allPartsFlat = root.m_171331_().toArray(ModelPart[]::new);
    }

    @Override
    public void m_6973_(CuccitaEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Multiplying ticks by 0.05 gives seconds at 20 ticks per second, and the configured rate
        // turns seconds into a frame index: at a rate of 10, ageInTicks 47.3 gives 23.65,
        // truncated to step 23.
        int currentStep = (int)(ageInTicks * InvasionCodeRedConfig.RAVAGER_HUNTER_ANIM_FRAME.get() * 0.05f);
        EntityModelCache cache = entity.getAnimCache();

        if (!cache.canReuse(currentStep)) {
            this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            
            // Capture comes after both pose passes, so a reused frame shows the base model's
            // adjustments as well as the keyframes.
            cache.capture(allPartsFlat);
            cache.markCaptured(currentStep);
        } else {
            cache.apply(allPartsFlat);
        }
    }
}
