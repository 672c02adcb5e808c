package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;

import net.minecraft.world.level.LevelAccessor;

/** Stands facing the target for 20 ticks, then starts the barrage (state 2) from where it stands. */
public class GashslitBarragePrepareAction {
    public static void execute(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if (actionTicks == 0) mob.setInAction(true);
        if (actionTicks < 20) {
            mob.standStill();
            mob.faceTarget(30);
        } else {
            mob.prevPos = mob.m_20182_();
            mob.barrageAtCooltime = 0;
            mob.setActionState(2);
        }
    }
}
