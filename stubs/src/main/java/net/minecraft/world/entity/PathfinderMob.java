// Stand-in for net.minecraft.world.entity.PathfinderMob (Minecraft 1.20.1): a mob that walks by path, hears its leash distance,
// stays within 5 blocks of its holder and lets go of a leash stretched past 10.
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
        if (holder == null || holder.m_9236_() != m_9236_()) return;
        m_21446_(holder.m_20183_(), 5);
        float distance = m_20270_(holder);
        m_7880_(distance);
        if (distance > 10.0F) m_21455_(true, true);
    }

    protected void m_7880_(float distance) {
    }
}
