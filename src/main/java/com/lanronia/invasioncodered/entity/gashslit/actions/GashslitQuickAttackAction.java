/*
 * Each quick attack state runs this same code, and the current state picks the next link of the
 * chain.
 */
package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;

import net.minecraft.world.level.LevelAccessor;

/**
 * A light slash on tick 2; on tick 5 the chain goes on (10, 11, 13, then 14) while the target stays within reach.
 */
public class GashslitQuickAttackAction {
    public static void execute(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if (actionTicks == 0) {
            mob.setInAction(true);
            mob.setSwingType(2, true);
            // Faces the target only on this first call, so it turns by 60 here, twice the 30 the
            // other actions pass.
            mob.faceTarget(60);
        } else if (actionTicks == 2) {
            mob.slash(0.6F, 0, 2);
        } else if (actionTicks == 5) {
            // State 14, and any state not listed, maps to 0, which ends the action instead of
            // chaining.
            int next = switch (mob.getActionState()) {
                case 10 -> 11;
                case 11 -> 13;
                case 13 -> 14;
                default -> 0;
            };
            if (next != 0 && GashslitActionSelector.isInReach(mob, mob.m_5448_())) mob.setActionState(next);
            else mob.endAction();
        }
    }
}
