/*
 * Gathers the twenty StonecutterMan animations into one array and names each slot with an int
 * constant, so code that stores animation choices as numbers has a stable way to refer to them.
 * The array has the AnimationDefinition[] shape that applyFadingAnims takes, so a stored index
 * selects one entry.
 */
package com.lanronia.invasioncodered.client.model.animations.indices;

import com.lanronia.invasioncodered.client.model.animations.StonecutterManAnimation;

import net.minecraft.client.animation.AnimationDefinition;

public class StoneCutterManAnimationIndex {

    /**
     * Position in this array is the contract: entry k must be the animation whose constant equals
     * k, e.g. spin sits ninth, matching anims_spin = 8.
     */
    public static final AnimationDefinition[] anims = {
	    StonecutterManAnimation.dead,
	    StonecutterManAnimation.runningpose,
	    StonecutterManAnimation.attack,
	    StonecutterManAnimation.attack2,
	    StonecutterManAnimation.attack3,
	    StonecutterManAnimation.ram,
	    StonecutterManAnimation.air,
	    StonecutterManAnimation.divedown,
	    StonecutterManAnimation.spin,
            StonecutterManAnimation.spam,
		StonecutterManAnimation.intro,
		StonecutterManAnimation.dig,
		StonecutterManAnimation.knocked,
		StonecutterManAnimation.sidemove,
		StonecutterManAnimation.sidemove2,
		StonecutterManAnimation.airland,
		StonecutterManAnimation.digattack,
		StonecutterManAnimation.uppercut,
		StonecutterManAnimation.Explode,
		StonecutterManAnimation.prepare_spin
    };

    /**
     * Constants run 0 through 19 without gaps; a new animation is best appended with 20, since
     * inserting one mid-array shifts every later slot.
     */
    public static final int anims_dead = 0;
    public static final int anims_runningpose = 1;	
    public static final int anims_attack = 2;
    public static final int anims_attack2 = 3;
    public static final int anims_attack3 = 4;
    public static final int anims_ram = 5;
    public static final int anims_air = 6;
    public static final int anims_divedown = 7;
    public static final int anims_spin = 8;
    public static final int anims_spam = 9;
	public static final int anims_intro = 10;
	public static final int anims_dig = 11;
	public static final int anims_knocked = 12;
	public static final int anims_sidemove = 13;
	public static final int anims_sidemove2 = 14;
	public static final int anims_airland = 15;
	public static final int anims_digattack = 16;
	public static final int anims_uppercut = 17;
	public static final int anims_Explode = 18;
	public static final int anims_prepare_spin = 19;

}
