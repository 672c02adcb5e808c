/*
 * Gives an animated object one pending fade-out, which the implementer stores through its getter
 * and setter while the default methods create, advance and drop it. Each trigger overload replaces
 * any fade already in progress, using a speed of 1 and a duration of DEFAULT_FADE_OUT when those
 * are not given.
 */
package com.lanronia.invasioncodered.interfaces;

import javax.annotation.Nullable;

public interface IUsingSimpleFadingAnims extends IUsingCustomVanillaAnimations {
    @Nullable SimpleFadingOutAnimation getFadingOutAnimation();

    void setFadingOutAnimation(@Nullable SimpleFadingOutAnimation fadingOutAnimation);

    float getFadeInTime(float partialTick);

    default void triggerFadeOut(float finalTime, float maxFadeOutTime, int animIdx, float fadeOutSpeed) {
        setFadingOutAnimation(new SimpleFadingOutAnimation(finalTime, maxFadeOutTime, animIdx, fadeOutSpeed));
    }

    default void triggerFadeOut(float finalTime, float maxFadeOutTime, int animIdx) {
        triggerFadeOut(finalTime, maxFadeOutTime, animIdx, 1f);
    }

    default void triggerFadeOut(float finalTime, int animIdx) {
        triggerFadeOut(finalTime, SimpleFadingOutAnimation.DEFAULT_FADE_OUT, animIdx);
    }

    default void tickFadingAnim() {
        SimpleFadingOutAnimation fadeOutAnim = getFadingOutAnimation();
        if (fadeOutAnim == null) return;
        fadeOutAnim.tick();
        // A finished fade is dropped, so later calls return at once until a new fade is triggered.
        if (fadeOutAnim.isFinished()) setFadingOutAnimation(null);
    }

    default void clearFadingAnim() {
        setFadingOutAnimation(null);
    }
}
