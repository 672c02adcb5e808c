/*
 * Checks collision, bounds and touched block cells for one shared LaserHitbox, whose asserted
 * bounds fit a segment from z 0.5 to 4.5 at x and y 0.5, widened by 0.5 on every side.
 */
package com.lanronia.invasioncodered.util.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class LaserHitboxTest {
    private final LaserHitbox laser = new LaserHitbox(0.5, 0.5, 0.5, new Vec3(0, 0, 5), 4, 1);

    @Test
    void reachesHalfItsWidthAroundTheSegmentAndNoFarther() {
        assertTrue(laser.isColliding(new Vec3(0.5, 0, 4.4), 0.2, 1), "inside the segment");
        assertTrue(laser.isColliding(new Vec3(1.25, 0.5, 2), 0.6, 1), "0.45 to the side of its box");
        // At x 1.45 the near face of the 0.6-wide box is at 1.45 − 0.3 = 1.15, which is 0.65 from
        // the segment at x 0.5 and beyond the 0.5 reach; at x 1.25 the gap is 0.45.
        assertFalse(laser.isColliding(new Vec3(1.45, 0.5, 2), 0.6, 1));
        assertFalse(laser.isColliding(new Vec3(0.5, 0.5, 5.2), 0.2, 1), "past the end by more than half the width");
        AABB bounds = laser.getBoundingAABB();
        assertEquals(5.0, bounds.f_82293_, 1e-9);
        assertEquals(0.0, bounds.f_82289_, 1e-9);
    }

    @Test
    void listsTheCellsItTouches() {
        List<BlockPos> cells = laser.getIntersectingBlocks();
        assertTrue(cells.contains(new BlockPos(0, 0, 4)));
        assertTrue(cells.contains(new BlockPos(0, 0, 0)));
        // The nearest corner of this cell is 0.5 off the segment in both x and y, about 0.71 away.
        assertFalse(cells.contains(new BlockPos(1, 1, 2)), "a diagonal neighbour is farther than half the width");
        assertFalse(cells.contains(new BlockPos(0, 0, 5)));
        assertTrue(new LaserHitbox(Vec3.f_82478_, Vec3.f_82478_, 3, 0.5).getIntersectingBlocks().size() <= 8, "no direction is a point");
    }
}
