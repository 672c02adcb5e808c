/*
 * Tracks which animation index is playing, how long it has run and how far it has faded in, and
 * keeps one SimpleFadingOutAnimation for the index it replaced. Callers switch with transitionTo
 * or restart, call tick once per game tick, and read interpolated values with a partial-tick
 * factor. Each tick saves the previous values in the O fields so the getters can blend between the
 * last two ticks.
 */
package com.lanronia.invasioncodered.util.animation;

import com.lanronia.invasioncodered.interfaces.SimpleFadingOutAnimation;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;

public final class SimpleFadingAnimationController {
    private final float fadeInDuration;
    private final float fadeOutDuration;

    private int animIndex = -1;
    private float animTicks;
    private float animTicksO;
    private float fadeInTicks;
    private float fadeInTicksO;
    @Nullable
    private SimpleFadingOutAnimation fadingOutAnimation;

    public SimpleFadingAnimationController() {
        this(SimpleFadingOutAnimation.DEFAULT_FADE_OUT, SimpleFadingOutAnimation.DEFAULT_FADE_OUT);
    }

    public SimpleFadingAnimationController(float fadeInDuration, float fadeOutDuration) {
        if (!Float.isFinite(fadeInDuration) || fadeInDuration < 0 || !Float.isFinite(fadeOutDuration) || fadeOutDuration < 0) {
            throw new IllegalArgumentException("Fade durations must be finite and nonnegative");
        }
        this.fadeInDuration = fadeInDuration;
        this.fadeOutDuration = fadeOutDuration;
    }

    public void transitionTo(int newAnimIndex) {
        // Asking for the index already playing keeps its timeline running, unlike restart.
        if (newAnimIndex == this.animIndex) return;
        this.startNewAnimation(newAnimIndex);
    }

    public void restart(int newAnimIndex) {
        this.startNewAnimation(newAnimIndex);
    }

    private void startNewAnimation(int newAnimIndex) {
        // A fade-out is made only when a real animation has run for some ticks and fading is
        // enabled. Its length is capped at the elapsed ticks, so 3 ticks run with a 5-tick fade
        // gives a 3-tick fade.
        if (this.animIndex >= 0 && this.animTicks > 0 && this.fadeOutDuration > 0) {
            this.fadingOutAnimation = new SimpleFadingOutAnimation(this.animTicks, Math.min(this.animTicks, this.fadeOutDuration), this.animIndex);
        } else {
            this.fadingOutAnimation = null;
        }
        this.animIndex = newAnimIndex;
        this.animTicksO = 0;
        this.animTicks = 0;
        this.fadeInTicksO = 0;
        this.fadeInTicks = 0;
    }

    public void tick() {
        this.animTicksO = this.animTicks;
        this.animTicks++;

        this.fadeInTicksO = this.fadeInTicks;
        // Fade-in stops growing at its duration, so with the default of 5 the factor reaches 1
        // after 5 ticks and stays there.
        this.fadeInTicks = Math.min(this.fadeInDuration, this.fadeInTicks + 1);

        if (this.fadingOutAnimation != null) {
            this.fadingOutAnimation.tick();
            if (this.fadingOutAnimation.isFinished()) this.fadingOutAnimation = null;
        }
    }

    public int getAnimIndex() {
        return this.animIndex;
    }

    public float getAnimTicks(float partialTicks) {
        return Mth.m_14179_(Mth.m_14036_(partialTicks, 0, 1), this.animTicksO, this.animTicks);
    }

    public float getFadeInTime(float partialTicks) {
        // A zero duration means no fade-in, and this check also avoids dividing by zero.
        if (this.fadeInDuration <= 0) return 1;
        float fadeIn = Mth.m_14179_(Mth.m_14036_(partialTicks, 0, 1), this.fadeInTicksO, this.fadeInTicks);
        return Mth.m_14036_(fadeIn / this.fadeInDuration, 0, 1);
    }

    @Nullable
    public SimpleFadingOutAnimation getFadingOutAnimation() {
        return this.fadingOutAnimation;
    }

    public void setFadingOutAnimation(@Nullable SimpleFadingOutAnimation fadingOutAnimation) {
        this.fadingOutAnimation = fadingOutAnimation;
    }

    public void reset() {
        // Unlike startNewAnimation, this drops any fade-out without creating a new one.
        this.animIndex = -1;
        this.fadeInTicksO = 0;
        this.fadeInTicks = 0;
        this.animTicksO = 0;
        this.animTicks = 0;
        this.fadingOutAnimation = null;
    }
}
