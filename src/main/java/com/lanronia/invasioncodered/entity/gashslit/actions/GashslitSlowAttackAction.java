package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;

import net.minecraft.world.level.LevelAccessor;

/** Winds up in place for 15 ticks, then a heavy, wide slash that throws the target back; ends on tick 30. */
public class GashslitSlowAttackAction {
    public static void handleSlowAttack(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if (actionTicks == 0) mob.setInAction(true);
        if (actionTicks < 15) {
            mob.standStill();
            mob.faceTarget(30);
        } else if (actionTicks == 15) {
            mob.slash(2, 1.5, 3);
        } else if (actionTicks >= 30) {
            mob.endAction();
        }
    }
}
