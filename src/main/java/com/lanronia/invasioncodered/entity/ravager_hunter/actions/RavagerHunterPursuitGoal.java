/*
 * Goal that holds MOVE and LOOK and chases the current target while it is live and isInAction() is
 * false. Block and Bow Attack call setInAction(true) at their start, which ends the goal. m_8037_
 * faces the target each tick and re-issues a path every few ticks, at speed 1.5 in Aggressive and
 * 1.0 otherwise. m_8041_ calls m_26573_ on the navigation.
 */
package com.lanronia.invasioncodered.entity.ravager_hunter.actions;

import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class RavagerHunterPursuitGoal extends Goal {
    private final RavagerHunterEntity mob;
    private int recalcPath;

    public RavagerHunterPursuitGoal(RavagerHunterEntity mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && !this.mob.isInAction();
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        // Starting at 0 makes the first m_8037_ call path at once, because the decrement takes the
        // counter to -1.
        this.recalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null)
            return;

        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

        if (--this.recalcPath <= 0) {
            this.recalcPath = 6 + this.mob.m_217043_().m_188503_(5); // Recalculate every 6-10 ticks

            // Move to the target
            double speed = 1.0;
            if (this.mob.getActionState() == 4) { // Aggressive (Melee)
                speed = 1.5; // Run fast
            }

            this.mob.m_21573_().m_5624_(target, speed);
        }
    }
}
