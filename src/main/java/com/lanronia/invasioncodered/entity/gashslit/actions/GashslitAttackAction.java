/*
 * Called once per tick while this action runs; actionTicks is read and then incremented, so the
 * first call sees 0 and sets up the swing.
 */
package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;

import net.minecraft.world.level.LevelAccessor;

/** Faces the target for four ticks, slashes on tick 4 and ends on tick 10. */
public class GashslitAttackAction {
    public static void execute(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if (actionTicks == 0) {
            mob.setInAction(true);
            mob.setSwingType(1, true);
        }
        if (actionTicks < 4) {
            mob.faceTarget(30);
        } else if (actionTicks == 4) {
            mob.slash(1, 0.5, 2);
        } else if (actionTicks >= 10) {
            mob.endAction();
        }
    }
}
