/*
 * Called once per tick; actionTicks is read and then incremented, so ticks 0 to 9 are the wind-up.
 */
package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;

import net.minecraft.world.level.LevelAccessor;

/** Stands facing the target for 10 ticks, then dashes (state 8). */
public class GashslitDashPrepareAction {
    public static void execute(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if (actionTicks == 0) mob.setInAction(true);
        if (actionTicks < 10) {
            mob.standStill();
            mob.faceTarget(30);
        } else {
            // Reached on tick 10, after which state 8 replaces this action.
            mob.setSwingType(1, true);
            mob.setActionState(8);
        }
    }
}
