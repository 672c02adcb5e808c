package com.lanronia.invasioncodered.interfaces;

import java.util.List;

/**
 * An animated entity that fades its current animation in (0..1) while earlier ones fade out from the list.
 */
public interface IUsingFadingAnims extends IUsingCustomVanillaAnimations {
    List<FadingOutAnimation> getFadingAnims();

    float getFadeInTime(float partialTicks);
}
