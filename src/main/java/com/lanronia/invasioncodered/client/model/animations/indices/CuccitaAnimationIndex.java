/*
 * Lists the three Cuccita animations in a fixed order, with one int constant per slot, so an index
 * such as anims_run (1) picks anims[1].
 */
package com.lanronia.invasioncodered.client.model.animations.indices;

import com.lanronia.invasioncodered.client.model.animations.CuccitaAnimation;

import net.minecraft.client.animation.AnimationDefinition;

public class CuccitaAnimationIndex {

    public static final AnimationDefinition[] anims = {
	    CuccitaAnimation.pose,
	    CuccitaAnimation.run,
	    CuccitaAnimation.shake
    };

    public static final int anims_pose  = 0;
    public static final int anims_run   = 1;
    public static final int anims_shake = 2;
}
