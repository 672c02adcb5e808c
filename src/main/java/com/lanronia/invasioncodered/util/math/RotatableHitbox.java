package com.lanronia.invasioncodered.util.math;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A box of the given sizes around its centre, turned by roll (about z), then pitch (about x, positive tips +z down) and
 * then yaw (about y, in Minecraft's sense: yaw 90 turns +z to -x), all in degrees.
 */
public class RotatableHitbox {
    private final Vec3 center;
    private final Vec3[] axes;
    private final double[] halfSizes;

    public RotatableHitbox(Vec3 center, double sizeX, double sizeY, double sizeZ, float yaw, float pitch, float roll) {
        this.center = center;
        this.halfSizes = new double[] {sizeX / 2, sizeY / 2, sizeZ / 2};
        this.axes = new Vec3[] {
                rotate(new Vec3(1, 0, 0), yaw, pitch, roll),
                rotate(new Vec3(0, 1, 0), yaw, pitch, roll),
                rotate(new Vec3(0, 0, 1), yaw, pitch, roll)};
    }

    private static Vec3 rotate(Vec3 v, float yaw, float pitch, float roll) {
        double r = Math.toRadians(roll);
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(yaw);
        Vec3 rolled = new Vec3(v.f_82479_ * Math.cos(r) - v.f_82480_ * Math.sin(r), v.f_82479_ * Math.sin(r) + v.f_82480_ * Math.cos(r), v.f_82481_);
        Vec3 pitched = new Vec3(rolled.f_82479_, rolled.f_82480_ * Math.cos(p) - rolled.f_82481_ * Math.sin(p),
                rolled.f_82480_ * Math.sin(p) + rolled.f_82481_ * Math.cos(p));
        return new Vec3(pitched.f_82479_ * Math.cos(y) - pitched.f_82481_ * Math.sin(y), pitched.f_82480_,
                pitched.f_82479_ * Math.sin(y) + pitched.f_82481_ * Math.cos(y));
    }

    /** The smallest axis-aligned box that holds the turned one. */
    public AABB getBoundingAABB() {
        double[] extent = new double[3];
        for (int i = 0; i < 3; i++) {
            extent[0] += Math.abs(axes[i].f_82479_) * halfSizes[i];
            extent[1] += Math.abs(axes[i].f_82480_) * halfSizes[i];
            extent[2] += Math.abs(axes[i].f_82481_) * halfSizes[i];
        }
        return new AABB(center.m_82520_(-extent[0], -extent[1], -extent[2]), center.m_82520_(extent[0], extent[1], extent[2]));
    }

    /**
     * Exact overlap of the turned box with an axis-aligned one, by the separating axis test: the two are apart only if
     * some face normal of either box, or a cross product of their edges, separates their projections.
     */
    public boolean isColliding(AABB box) {
        Vec3 boxHalf = new Vec3((box.f_82291_ - box.f_82288_) / 2, (box.f_82292_ - box.f_82289_) / 2, (box.f_82293_ - box.f_82290_) / 2);
        Vec3 offset = box.m_82399_().m_82546_(center);
        Vec3[] worldAxes = {new Vec3(1, 0, 0), new Vec3(0, 1, 0), new Vec3(0, 0, 1)};
        for (Vec3 axis : worldAxes) {
            if (separates(axis, offset, boxHalf)) return false;
        }
        for (Vec3 axis : axes) {
            if (separates(axis, offset, boxHalf)) return false;
        }
        for (Vec3 worldAxis : worldAxes) {
            for (Vec3 axis : axes) {
                Vec3 cross = worldAxis.m_82537_(axis);
                if (cross.m_82556_() > 1.0E-10 && separates(cross, offset, boxHalf)) return false;
            }
        }
        return true;
    }

    private boolean separates(Vec3 axis, Vec3 offset, Vec3 boxHalf) {
        double boxRadius = Math.abs(axis.f_82479_) * boxHalf.f_82479_ + Math.abs(axis.f_82480_) * boxHalf.f_82480_ + Math.abs(axis.f_82481_) * boxHalf.f_82481_;
        double ownRadius = 0;
        for (int i = 0; i < 3; i++) ownRadius += Math.abs(axis.m_82526_(axes[i])) * halfSizes[i];
        return Math.abs(axis.m_82526_(offset)) > boxRadius + ownRadius;
    }
}
