// Stand-in for net.minecraft.world.entity.ai.util.DefaultRandomPos (Minecraft 1.20.1): random spots for a mob to walk to.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    /**
     * A spot between half the radius and the radius off, within 45 degrees of straight away from avoidPos, inside the
     * mob's restriction; null when ten tries find none.
     */
    @Nullable
    public static Vec3 m_148407_(PathfinderMob mob, int radius, int yRange, Vec3 avoidPos) {
        RandomSource random = mob.m_217043_();
        Vec3 away = mob.m_20182_().m_82546_(avoidPos);
        double heading = away.f_82479_ * away.f_82479_ + away.f_82481_ * away.f_82481_ < 1.0E-6
                ? random.m_188500_() * Math.PI * 2 : Math.atan2(away.f_82481_, away.f_82479_);
        for (int attempt = 0; attempt < 10; attempt++) {
            double angle = heading + (random.m_188500_() - 0.5) * Math.PI / 2;
            double distance = radius * (0.5 + random.m_188500_() * 0.5);
            Vec3 spot = mob.m_20182_().m_82520_(Math.cos(angle) * distance, 0, Math.sin(angle) * distance);
            if (mob.m_21444_(BlockPos.m_274561_(spot.f_82479_, spot.f_82480_, spot.f_82481_))) return spot;
        }
        return null;
    }
}
