/*
 * Holds the four RavagerHunter animations in an array whose order the constants mirror;
 * anims_aggressive is 3 and selects the last entry, so reordering the array requires renumbering
 * the constants.
 */
package com.lanronia.invasioncodered.client.model.animations.indices;

import com.lanronia.invasioncodered.client.model.animations.RavagerHunterAnimation;

import net.minecraft.client.animation.AnimationDefinition;

public class RavagerHunterAnimationIndex {

    public static final AnimationDefinition[] anims = {
	    RavagerHunterAnimation.block,
	    RavagerHunterAnimation.bowstay,
	    RavagerHunterAnimation.bowwalk,
	    RavagerHunterAnimation.aggressive
    };

    public static final int anims_block      = 0;
    public static final int anims_bowstay    = 1;
    public static final int anims_bowwalk    = 2;
    public static final int anims_aggressive = 3;
}
