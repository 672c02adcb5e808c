/*
 * Handles the Aggressive state (4), acting on one check in sixteen. On each check it enters a
 * block queued by blockAfterMelee, strikes a target in melee range, or switches to Ranged with the
 * bow when the target is far or outside the vertical window. With no live target it drops to Idle.
 * The blockAfterMelee flag carries the block decision from one check to the next.
 */
package com.lanronia.invasioncodered.entity.ravager_hunter.actions;

import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;

public class RavagerHunterAggresiveAction {
    public static void execute(LevelAccessor world, RavagerHunterEntity mob, double x, double y, double z) {
        // Runs only when the low four bits of f_19797_ are zero, e.g. on 32 but not on 33.
        if ((mob.f_19797_ & 15) == 0) {
            if (mob.blockAfterMelee) {
                mob.blockAfterMelee = false;
                mob.setActionState(1); // Block
                mob.nextBlockDuration = mob.m_217043_().m_188503_(60) + 40;
                return;
            }

            LivingEntity target = mob.m_5448_();
            if (target != null && target.m_6084_()) {
                Vec2 flatDiff = new Vec2((float) (target.m_20185_() - mob.m_20185_()), (float) (target.m_20189_() - mob.m_20189_()));
                double dist = flatDiff.m_165907_();
                double yDiff = target.m_20186_() - mob.m_20186_();
                // Example: m_20205_ values of 2 and 0.6 give a reach of 1.3. Melee then needs dist
                // under 5.3, and Ranged starts beyond 25.3. In between, the state is kept and
                // nothing happens.
                double reach = (mob.m_20205_() + target.m_20205_()) / 2;

                boolean yAligned = yDiff < mob.m_20206_() && yDiff > -target.m_20206_();

                // Small chance to block on the next check even without attacking
                mob.blockAfterMelee = mob.m_217043_().m_188501_() > 0.9f;

                if (dist < reach + (mob.m_20205_() * 2) && yAligned) {
                    mob.m_7327_(target);
                    mob.m_6674_(InteractionHand.MAIN_HAND);
                    // Higher chance to block right after a melee swing
                    mob.blockAfterMelee = mob.m_217043_().m_188501_() > 0.7f;
                } else {
                    if (!yAligned || dist > reach + (mob.m_20205_() * 12)) {
                        mob.setActionState(3); // Ranged
                        mob.equipBow();
                    }
                }
            } else {
                mob.setActionState(0); // Idle
            }
        }
    }
}
