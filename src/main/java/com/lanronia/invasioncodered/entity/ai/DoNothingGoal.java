package com.lanronia.invasioncodered.entity.ai;

import com.lanronia.invasioncodered.interfaces.IActionStateMob;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Holds the move, look and jump flags while the mob is in an action or dying, so no other goal moves it meanwhile.
 */
public class DoNothingGoal<T extends Mob & IActionStateMob> extends Goal {
    private final T mob;

    public DoNothingGoal(T mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return mob.isInAction() || mob.isInDeathAction();
    }
}
