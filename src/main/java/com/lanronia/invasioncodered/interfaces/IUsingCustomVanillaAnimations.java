package com.lanronia.invasioncodered.interfaces;

/**
 * An entity whose model plays one animation from its table at a time: the index into the table (negative for none) and
 * how far into it the entity is, in ticks.
 */
public interface IUsingCustomVanillaAnimations {
    int getAnimIndex();

    float getAnimTicks(float partialTicks);
}
