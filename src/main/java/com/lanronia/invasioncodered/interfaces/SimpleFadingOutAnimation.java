package com.lanronia.invasioncodered.interfaces;

import net.minecraft.util.Mth;

/**
 * Per-animation fade-out state.
 *
 * Each instance tracks how long a single animation should keep fading out and
 * exposes the current fade progress to any renderer responsible for playing it.
 */
public final class SimpleFadingOutAnimation {
    /** Default fade-out duration, in ticks. */
    public static final float DEFAULT_FADE_OUT = 5f;

    /** Animation timeline position (in ticks) at which the fade-out starts. */
    public final float finalTime;

    /** Index of the fading animation for the renderer to play. */
    public final int animIdx;

    /** Maximum fade-out duration, in ticks (used as the divisor for progress). */
    public final float maxFadeOutTime;

    /** Decrement applied to {@link #remainingFadeOutTime} per tick. */
    public final float fadeOutSpeed;

    private float remainingFadeOutTime;

    /**
     * @param finalTime      animation timeline position (in ticks) where fade-out begins. Must be finite; negative values are clamped to zero.
     * @param maxFadeOutTime maximum fade-out duration, in ticks (divisor for progress). Must be finite; negative values are clamped to zero.
     * @param animIdx        index of the animation to fade out
     * @param fadeOutSpeed   remaining-time decrement applied per tick. Must be finite and positive.
     */
    public SimpleFadingOutAnimation(float finalTime, float maxFadeOutTime, int animIdx, float fadeOutSpeed) {
        // Negative times are clamped below, but NaN and infinity are rejected. A speed of zero or
        // less would never let the fade finish.
        if (!Float.isFinite(finalTime) || !Float.isFinite(maxFadeOutTime) || !Float.isFinite(fadeOutSpeed) || fadeOutSpeed <= 0) {
            throw new IllegalArgumentException("Animation times must be finite; fadeOutSpeed must be positive");
        }
        this.finalTime = Math.max(0, finalTime);
        this.animIdx = animIdx;
        this.maxFadeOutTime = Math.max(0, maxFadeOutTime);
        // The countdown starts at the clamped duration, so a negative maxFadeOutTime gives an
        // instance that is already finished before its first tick.
        this.remainingFadeOutTime = this.maxFadeOutTime;
        this.fadeOutSpeed = fadeOutSpeed;
    }

    /**
     * @param finalTime      animation timeline position (in ticks) where fade-out begins. Must be finite; negative values are clamped to zero.
     * @param maxFadeOutTime maximum fade-out duration, in ticks (divisor for progress). Must be finite; negative values are clamped to zero.
     * @param animIdx        index of the animation to fade out
     */
    public SimpleFadingOutAnimation(float finalTime, float maxFadeOutTime, int animIdx) {
        this(finalTime, maxFadeOutTime, animIdx, 1);
    }

    /**
     * @param finalTime animation timeline position (in ticks) where fade-out begins. Must be finite; negative values are clamped to zero.
     * @param animIdx   index of the animation to fade out
     */
    public SimpleFadingOutAnimation(float finalTime, int animIdx) {
        this(finalTime, DEFAULT_FADE_OUT, animIdx);
    }

    /** Advances this animation's fade-out by one tick. */
    public void tick() {
        // Floored at zero so the remaining time never goes negative. For example, duration 5 at
        // speed 2 goes 3, 1, 0 and finishes on the third tick.
        remainingFadeOutTime = Math.max(0, remainingFadeOutTime - fadeOutSpeed);
    }

    /** Whether this animation has fully faded out and can be discarded. */
    public boolean isFinished() {
        return remainingFadeOutTime <= 0;
    }

    /**
     * How much of this animation remains visible, in {@code [0, 1]}, for use as a
     * blend factor.
     *
     * @param partialTicks interpolation factor
     * @return fade-out progress (0 = fully faded out, 1 = fully opaque)
     */
    public float getFadeProgress(float partialTicks) {
        // A zero-length fade counts as already gone, and this avoids dividing by zero.
        if (maxFadeOutTime <= 0) return 0;
        // Looks ahead by the part of the next tick's decrement given by partialTicks, so the value
        // changes between ticks.
        float fadeToTick = remainingFadeOutTime - Mth.m_14036_(partialTicks, 0, 1) * fadeOutSpeed;
        return Mth.m_14036_(fadeToTick / maxFadeOutTime, 0, 1);
    }

    public float getRemainingFadeOutTime() {
        return remainingFadeOutTime;
    }
}
