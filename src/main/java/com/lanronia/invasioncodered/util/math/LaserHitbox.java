package com.lanronia.invasioncodered.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A thick segment: from the start along the normalised direction for the length (a point when either is zero), the
 * given width across. Anything within half the width of the segment is inside.
 */
public class LaserHitbox {
    private final Vec3 start;
    private final Vec3 end;
    private final double radius;

    public LaserHitbox(double x, double y, double z, Vec3 direction, double length, double width) {
        this(new Vec3(x, y, z), direction, length, width);
    }

    public LaserHitbox(Vec3 start, Vec3 direction, double length, double width) {
        this.start = start;
        this.end = start.m_82549_(direction.m_82541_().m_82490_(length));
        this.radius = width / 2;
    }

    public AABB getBoundingAABB() {
        return new AABB(start, end).m_82400_(radius);
    }

    /** Whether the box of an entity with its feet at position comes within half the width of the segment. */
    public boolean isColliding(Vec3 position, double entityWidth, double entityHeight) {
        double half = entityWidth / 2;
        return distanceTo(new AABB(position.f_82479_ - half, position.f_82480_, position.f_82481_ - half,
                position.f_82479_ + half, position.f_82480_ + entityHeight, position.f_82481_ + half)) <= radius;
    }

    /** Every block cell the thick segment touches. */
    public List<BlockPos> getIntersectingBlocks() {
        AABB bounds = getBoundingAABB();
        List<BlockPos> cells = new ArrayList<>();
        for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(bounds.f_82288_), Mth.m_14107_(bounds.f_82289_), Mth.m_14107_(bounds.f_82290_),
                Mth.m_14107_(bounds.f_82291_), Mth.m_14107_(bounds.f_82292_), Mth.m_14107_(bounds.f_82293_))) {
            AABB cell = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
            if (distanceTo(cell) <= radius) cells.add(pos);
        }
        return cells;
    }

    /**
     * The least distance between the segment and the box. Distance to a box along a segment is convex, so narrowing
     * the segment by thirds toward the smaller side finds it.
     */
    private double distanceTo(AABB box) {
        double low = 0;
        double high = 1;
        for (int i = 0; i < 60; i++) {
            double a = low + (high - low) / 3;
            double b = high - (high - low) / 3;
            if (distanceAt(a, box) <= distanceAt(b, box)) high = b;
            else low = a;
        }
        return distanceAt((low + high) / 2, box);
    }

    private double distanceAt(double t, AABB box) {
        Vec3 p = start.m_82549_(end.m_82546_(start).m_82490_(t));
        double dx = Math.max(Math.max(box.f_82288_ - p.f_82479_, 0), p.f_82479_ - box.f_82291_);
        double dy = Math.max(Math.max(box.f_82289_ - p.f_82480_, 0), p.f_82480_ - box.f_82292_);
        double dz = Math.max(Math.max(box.f_82290_ - p.f_82481_, 0), p.f_82481_ - box.f_82293_);
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
