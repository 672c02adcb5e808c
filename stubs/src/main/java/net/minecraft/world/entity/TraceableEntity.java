// Stand-in for net.minecraft.world.entity.TraceableEntity (Minecraft 1.20.1): an entity that has an owner.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface TraceableEntity {
    @Nullable
    Entity m_19749_();
}
