package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.LevelAccessor;

/** Holds its guard for 30 ticks (it takes no damage in this state), then counters if the target is still in reach. */
public class GashslitBlockAction {
    public static void execute(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if (actionTicks == 0) {
            mob.setInAction(true);
            mob.m_5496_(SoundEvents.f_12346_, 1.0F, 1.0F);
        }
        if (actionTicks < 30) {
            mob.standStill();
            mob.faceTarget(30);
        } else if (GashslitActionSelector.isInReach(mob, mob.m_5448_())) {
            mob.setActionState(3);
        } else {
            mob.endAction();
        }
    }
}
