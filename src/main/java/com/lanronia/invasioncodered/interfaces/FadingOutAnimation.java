package com.lanronia.invasioncodered.interfaces;

import java.util.List;

/**
 * An animation held at its final time while its weight fades to zero. It sits in its owner's list; the entity ticks it,
 * and the model removes it through cleanup once shouldBeRemoved is set, since the list is walked while ticking.
 */
public class FadingOutAnimation {
    private final List<FadingOutAnimation> owner;
    public final float finalTime;
    public final float maxFadeOutTime;
    public final int animIdx;
    public final float fadeOutSpeed;
    public float remainingFadeOutTime;
    public boolean shouldBeRemoved;

    public FadingOutAnimation(List<FadingOutAnimation> owner, float finalTime, float maxFadeOutTime, int animIdx, float fadeOutSpeed) {
        this.owner = owner;
        this.finalTime = finalTime;
        this.maxFadeOutTime = maxFadeOutTime;
        this.animIdx = animIdx;
        this.fadeOutSpeed = fadeOutSpeed;
        this.remainingFadeOutTime = maxFadeOutTime;
    }

    public void tick() {
        remainingFadeOutTime = Math.max(0, remainingFadeOutTime - fadeOutSpeed);
        if (remainingFadeOutTime == 0) shouldBeRemoved = true;
    }

    public void cleanup() {
        owner.remove(this);
    }
}
