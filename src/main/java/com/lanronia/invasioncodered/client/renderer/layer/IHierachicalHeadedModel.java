package com.lanronia.invasioncodered.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;

/**
 * A model that can move a pose stack to its head, through its part hierarchy.
 */
public interface IHierachicalHeadedModel {
    void translateToHead(PoseStack poseStack);
}
