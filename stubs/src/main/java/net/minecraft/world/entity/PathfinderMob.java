// Stand-in for net.minecraft.world.entity.PathfinderMob (Minecraft 1.20.1): a mob that walks by path and hears its leash distance.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_6119_() {
        super.m_6119_();
        Entity holder = m_21524_();
        if (holder != null) m_7880_(m_20270_(holder));
    }

    protected void m_7880_(float distance) {
    }
}
