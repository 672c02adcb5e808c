package com.lanronia.invasioncodered.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public class ServerLevelRelatedUtils {
    public static <T extends ParticleOptions> void sendParticles(ServerLevel level, T type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        level.m_8767_(type, x, y, z, count, dx, dy, dz, speed);
    }

    /**
     * Sends count particles at every step along the ray from start, each moved at random by up to the spread on each
     * axis. A ray of length 3 with step 1.5 sends at 0, 1.5 and 3.
     */
    public static <T extends ParticleOptions> void sendRayRandomSpread(ServerLevel level, T type, Vec3 start, Vec3 direction, double length,
            double step, Vec3 spread, int count) {
        RandomSource random = level.m_213780_();
        Vec3 unit = direction.m_82541_();
        for (double travelled = 0; travelled <= length; travelled += step) {
            Vec3 point = start.m_82549_(unit.m_82490_(travelled));
            for (int i = 0; i < count; i++) {
                level.m_8767_(type,
                        point.f_82479_ + (random.m_188500_() * 2 - 1) * spread.f_82479_,
                        point.f_82480_ + (random.m_188500_() * 2 - 1) * spread.f_82480_,
                        point.f_82481_ + (random.m_188500_() * 2 - 1) * spread.f_82481_,
                        1, 0, 0, 0, 0);
            }
        }
    }
}
