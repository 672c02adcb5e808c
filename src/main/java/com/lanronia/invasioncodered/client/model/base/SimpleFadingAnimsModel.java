/*
 * Blends an entity's current keyframe animation with the one it is leaving, using timing and
 * weights the entity supplies through IUsingSimpleFadingAnims. applyFadingAnims first plays the
 * current index weighted by its fade-in, then plays the outgoing SimpleFadingOutAnimation at its
 * stored finalTime, weighted by its fade progress.
 */
package com.lanronia.invasioncodered.client.model.base;

import com.lanronia.invasioncodered.interfaces.IUsingSimpleFadingAnims;
import com.lanronia.invasioncodered.interfaces.SimpleFadingOutAnimation;

import java.util.function.Function;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 <p>
 <h1>A simple animated model</h1>
 <p> Has smooth fading in and out animations, powered by {@link SimpleFadingOutAnimation} and {@link IUsingSimpleFadingAnims};
 */
public abstract class SimpleFadingAnimsModel<E extends Entity & IUsingSimpleFadingAnims> extends BetterAnimsModel<E> {

    public SimpleFadingAnimsModel() { }
    public SimpleFadingAnimsModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }

    /**
     * Does nothing for a null or empty array; an out-of-range or null slot skips only that half,
     * so a fading-out animation still plays when the current index is invalid.
     */
    public void applyFadingAnims(E entity, float partialTicks, AnimationDefinition[] anims) {
        if (anims == null || anims.length == 0) return;

        final int animIdx = entity.getAnimIndex();

        if (validAnimation(anims, animIdx)) {
            // The fade-in passes through Mth.m_14036_ with 0 and 1; a result of 0 or less means
            // the current animation contributes nothing this frame.
            float fadeIn = Mth.m_14036_(entity.getFadeInTime(partialTicks), 0f, 1f);

            if (fadeIn > 0f)
                this.m_267799_(anims[animIdx], entity.getAnimTicks(partialTicks), fadeIn, 1f, 1f);
        }

        SimpleFadingOutAnimation anim = entity.getFadingOutAnimation();

        if (anim == null || anim.isFinished()) return;

        if (validAnimation(anims, anim.animIdx)) {
            float fade = anim.getFadeProgress(partialTicks);
            if (fade > 0f)
                this.m_267799_(anims[anim.animIdx], anim.finalTime, fade, 1f, 1f);
        }
    }

    private static boolean validAnimation(AnimationDefinition[] anims, int animIdx) {
        if (animIdx < 0 || animIdx >= anims.length) return false;
        if (anims[animIdx] == null) return false;
        return true;
    }
}
