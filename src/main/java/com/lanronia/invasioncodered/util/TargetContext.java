package com.lanronia.invasioncodered.util;

import net.minecraft.world.entity.Entity;

/**
 * Where a target stands relative to a mob at the given position: the sizes of both, the distance at which their boxes
 * touch (minDist, half the summed widths), the flat distance and the height of the target's feet over the mob's.
 */
public class TargetContext {
    public final double mobWidth;
    public final double mobHeight;
    public final double targetWidth;
    public final double targetHeight;
    public final double minDist;
    public final double flatDist;
    public final double yDiff;

    public TargetContext(Entity mob, Entity target, double x, double y, double z) {
        this.mobWidth = mob.m_20205_();
        this.mobHeight = mob.m_20206_();
        this.targetWidth = target.m_20205_();
        this.targetHeight = target.m_20206_();
        this.minDist = (mobWidth + targetWidth) / 2.0;
        this.flatDist = Math.sqrt(Math.pow(target.m_20185_() - x, 2) + Math.pow(target.m_20189_() - z, 2));
        this.yDiff = target.m_20186_() - y;
    }

    public boolean isYWithin(double above, double below) {
        return yDiff < above && yDiff > below;
    }

    public boolean isWithinFlatRange(double range) {
        return flatDist < range;
    }
}
