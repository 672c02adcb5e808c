/*
 * Checks that RotatableHitbox turns a 1 by 1 by 4 box about the origin by yaw and pitch, and that
 * collision follows the turned box rather than its axis-aligned bounds. The point helper builds a
 * 0.1 cube to probe with.
 */
package com.lanronia.invasioncodered.util.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class RotatableHitboxTest {
    private static AABB point(double x, double y, double z) {
        return new AABB(x - 0.05, y - 0.05, z - 0.05, x + 0.05, y + 0.05, z + 0.05);
    }

    @Test
    void yawTurnsTheBoxTheWayTheMobFaces() {
        // 4 long along z, 1 wide: turned by yaw 90 it lies along x.
        RotatableHitbox box = new RotatableHitbox(Vec3.f_82478_, 1, 1, 4, 90, 0, 0);
        assertTrue(box.isColliding(point(1.8, 0, 0)));
        assertFalse(box.isColliding(point(0, 0, 1.8)));
        AABB bounds = box.getBoundingAABB();
        assertEquals(2.0, bounds.f_82291_, 1e-9);
        assertEquals(0.5, bounds.f_82293_, 1e-9);
    }

    @Test
    void aDiagonalBoxMissesWhatOnlyItsBoundsReach() {
        RotatableHitbox box = new RotatableHitbox(Vec3.f_82478_, 1, 1, 4, 45, 0, 0);
        AABB bounds = box.getBoundingAABB();
        // At yaw 45 the bounds reach about 1.77, that is (2 + 0.5) / √2, on x and z, so this probe
        // near (1.67, 1.67) lies about 2.36 across the long axis, far past the half-width of 0.5.
        AABB cornerOfBounds = point(bounds.f_82291_ - 0.1, 0, bounds.f_82293_ - 0.1);
        assertTrue(bounds.m_82381_(cornerOfBounds));
        assertFalse(box.isColliding(cornerOfBounds));
        // (−1.2, 1.2) lies about 1.7 along the long axis, within its half-length of 2.
        assertTrue(box.isColliding(point(-1.2, 0, 1.2)), "along the yaw-45 facing, -x and +z");
    }

    @Test
    void pitchTipsTheFrontDown() {
        RotatableHitbox box = new RotatableHitbox(Vec3.f_82478_, 1, 1, 4, 0, 90, 0);
        assertTrue(box.isColliding(point(0, -1.8, 0)));
        assertFalse(box.isColliding(point(0, 0, 1.8)));
    }
}
