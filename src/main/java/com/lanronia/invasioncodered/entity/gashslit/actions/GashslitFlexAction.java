/*
 * Called every tick, it applies the effect only on the first call, when actionTicks is 0, then
 * holds the mob still on each call until it ends.
 */
package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.LevelAccessor;

/** Gives itself strength for 200 ticks (level II in the second phase) and poses until tick 30. */
public class GashslitFlexAction {
    public static void execute(LevelAccessor world, GashslitEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if (actionTicks == 0) {
            mob.setInAction(true);
            // Amplifier 1 is level II and 0 is level I; the two false flags make the effect not
            // ambient and hide its particles.
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, mob.isIn2Phase() ? 1 : 0, false, false));
        }
        mob.standStill();
        if (actionTicks >= 30) mob.endAction();
    }
}
