/*
 * Holds the Stone Cutter Man's named animation definitions as static constants, built once when
 * the class is first initialized.
 */
package com.lanronia.invasioncodered.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Missing art: the keyframes of these animations are not in this project. Each is a blank placeholder, one second
 * long and without keyframes, so it leaves the pose as it is.
 */
public class StonecutterManAnimation {
    /**
     * Each field gets its own object from blank(), so no two constants share an instance and any
     * one can be replaced by a real definition on its own. These are public fields, Explode and
     * its capital letter included, so renaming one breaks every reference to it.
     */
    public static final AnimationDefinition dead = blank();
    public static final AnimationDefinition runningpose = blank();
    public static final AnimationDefinition attack = blank();
    public static final AnimationDefinition attack2 = blank();
    public static final AnimationDefinition attack3 = blank();
    public static final AnimationDefinition ram = blank();
    public static final AnimationDefinition air = blank();
    public static final AnimationDefinition divedown = blank();
    public static final AnimationDefinition spin = blank();
    public static final AnimationDefinition spam = blank();
    public static final AnimationDefinition intro = blank();
    public static final AnimationDefinition dig = blank();
    public static final AnimationDefinition knocked = blank();
    public static final AnimationDefinition sidemove = blank();
    public static final AnimationDefinition sidemove2 = blank();
    public static final AnimationDefinition airland = blank();
    public static final AnimationDefinition digattack = blank();
    public static final AnimationDefinition uppercut = blank();
    public static final AnimationDefinition Explode = blank();
    public static final AnimationDefinition prepare_spin = blank();

    /**
     * No channel is added before the builder is built, so the one-second length is all the
     * definition carries.
     */
    private static AnimationDefinition blank() {
        return AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
    }
}
