package com.lanronia.invasioncodered.client.model.base;

import com.lanronia.invasioncodered.interfaces.IUsingFadingAnims;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.world.entity.Entity;

/**
 * An animator for entities that keep a list of fading-out animations beside the one fading in.
 */
public abstract class FadingAnimsModel<E extends Entity & IUsingFadingAnims> extends BetterAnimsModel<E> {
    public abstract void applyFadingAnims(E entity, float partialTicks, AnimationDefinition[] anims);
}
