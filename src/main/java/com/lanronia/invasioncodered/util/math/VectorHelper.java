package com.lanronia.invasioncodered.util.math;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class VectorHelper {
    /**
     * The unit vector a yaw faces on flat ground: yaw 0 faces +z, yaw 90 faces -x.
     */
    public static Vec3 calculateFlatViewVector(float yaw) {
        float radians = yaw * Mth.f_144833_;
        return new Vec3(-Mth.m_14031_(radians), 0, Mth.m_14089_(radians));
    }
}
