/*
 * Checks that TargetContext measures from the position passed in rather than from the mob, and
 * that its range tests use strict bounds.
 */
package com.lanronia.invasioncodered.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

import standin.Host;

class TargetContextTest {
    @Test
    void measuresFromTheGivenPositionWithStrictBounds() {
        Host host = new Host();
        Entity mob = host.summon("invasioncodered:stone_cutter_man", 100, 0, 100);
        Entity target = host.summon("invasioncodered:ravager_hunter", 3, 1, 4);
        // The mob stands at (100, 0, 100), yet flatDist is 5 = √(3² + 4²) and yDiff is 1, both
        // measured from (0, 0, 0) to the target at (3, 1, 4); 1 is not within 1.0 and 5 is not
        // within 5.0.
        TargetContext ctx = new TargetContext(mob, target, 0, 0, 0);
        assertEquals(0.9, ctx.minDist, 1e-6);
        assertEquals(5.0, ctx.flatDist, 1e-9);
        assertEquals(1.0, ctx.yDiff, 1e-9);
        assertTrue(ctx.isYWithin(1.5, -1));
        assertFalse(ctx.isYWithin(1.0, -1));
        assertFalse(ctx.isWithinFlatRange(5.0));
        assertTrue(ctx.isWithinFlatRange(5.01));
    }
}
