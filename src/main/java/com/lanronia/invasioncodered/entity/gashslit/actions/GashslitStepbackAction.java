/*
 * Runs once per tick from actionTicks, which it reads and then increments; the leap is set only on
 * the first call, and the mob then moves on its own until tick 10.
 */
package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;
import com.lanronia.invasioncodered.util.math.VectorHelper;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

/** Leaps back from its facing, then on tick 10 either ends or, half the time, shoots once. */
public class GashslitStepbackAction {
    public static void execute(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if (actionTicks == 0) {
            mob.setInAction(true);
            // Scaling the flat facing vector by -1.2 points it behind the body, which gives a push
            // of 1.2 horizontally and 0.45 upward.
            Vec3 back = VectorHelper.calculateFlatViewVector(mob.f_20883_).m_82490_(-1.2);
            mob.m_20334_(back.f_82479_, 0.45, back.f_82481_);
            mob.f_19812_ = true;
        } else if (actionTicks >= 10) {
            if (mob.m_217043_().m_188499_()) {
                // One shot is queued before switching to state 9, so the shoot action fires
                // exactly once.
                mob.rangeAttackShootCount = 1;
                mob.setActionState(9);
            } else {
                mob.endAction();
            }
        }
    }
}
