// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer (Minecraft 1.20.1): takes the vertices drawn, in world units
// after the pose; the host's consumer counts them.
package com.mojang.blaze3d.vertex;

@FunctionalInterface
public interface VertexConsumer {
    void vertex(float x, float y, float z);
}
