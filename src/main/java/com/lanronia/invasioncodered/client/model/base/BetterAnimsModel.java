package com.lanronia.invasioncodered.client.model.base;

import java.util.function.Function;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The base of the mod's animators: a hierarchical model whose keyframe animations the subclasses blend.
 */
public abstract class BetterAnimsModel<E extends Entity> extends HierarchicalModel<E> {
    public BetterAnimsModel() { }

    public BetterAnimsModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }
}
