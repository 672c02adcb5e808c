/*
 * Runs the death state from mob.actionTicks, marking the mob knocked and in action on the first
 * tick and calling m_146870_ on every tick once the counter passes 80.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;

import net.minecraft.world.level.LevelAccessor;

public class StoneCutterManDeadAction {
    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if(actionTicks == 0) {
            mob.isKnocked = true;
            mob.setInAction(true);
        } else if(actionTicks > 80) {
            mob.m_146870_();
        }
    }
}
