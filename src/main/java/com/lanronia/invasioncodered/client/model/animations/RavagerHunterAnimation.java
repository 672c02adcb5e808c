package com.lanronia.invasioncodered.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Missing art: the keyframes of these animations are not in this project. Each is a blank placeholder, one second
 * long and without keyframes, so it leaves the pose as it is.
 */
public class RavagerHunterAnimation {
    public static final AnimationDefinition block = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
    public static final AnimationDefinition bowstay = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
    public static final AnimationDefinition bowwalk = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
    public static final AnimationDefinition aggressive = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
}
