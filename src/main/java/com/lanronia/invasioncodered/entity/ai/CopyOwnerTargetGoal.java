/*
 * Target goal that reads the target of the entity that owns this mob and gives it to the mob.
 * canUse caches that target in a field only when it is alive and the mob may attack it, and start
 * then applies the cached target.
 */
package com.lanronia.invasioncodered.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Gives the mob its owner's living target, when the mob may attack it.
 */
public class CopyOwnerTargetGoal<T extends Mob & TraceableEntity> extends TargetGoal {
    private final T mob;
    @Nullable
    private LivingEntity ownerTarget;

    public CopyOwnerTargetGoal(T mob) {
        super(mob, false);
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        // An owner that is missing or is not a Mob gives no target.
        if (!(mob.m_19749_() instanceof Mob owner)) return false;
        ownerTarget = owner.m_5448_();
        return ownerTarget != null && ownerTarget.m_6084_() && this.m_26150_(ownerTarget, TargetingConditions.f_26872_);
    }

    @Override
    public void m_8056_() {
        // Uses the target cached by canUse, which the goal selector calls before start.
        mob.m_6710_(ownerTarget);
        super.m_8056_();
    }
}
