/*
 * Handles the Block state (1). Every tick it damps motion. On its first tick it marks the mob in
 * action and applies f_19606_ for nextBlockDuration ticks. Once the counter passes that duration,
 * it clears the flag and returns to Aggressive.
 */
package com.lanronia.invasioncodered.entity.ravager_hunter.actions;

import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.LevelAccessor;

public class RavagerHunterBlockAction {
    private static final int DURATION_TICKS = 100;

    private RavagerHunterBlockAction() {
    }

    public static void execute(LevelAccessor world, RavagerHunterEntity mob, double x, double y, double z) {
        int ticks = mob.actionTicks++;

        // x and z are halved, but y is halved only while positive, so downward motion is not
        // slowed.
        mob.m_20334_(mob.m_20184_().f_82479_ * 0.5, mob.m_20184_().f_82480_ > 0 ? mob.m_20184_().f_82480_ * 0.5 : mob.m_20184_().f_82480_, mob.m_20184_().f_82481_ * 0.5);
        mob.m_5616_(mob.f_20883_);

        if (ticks == 0) {
            mob.setInAction(true);
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19606_, mob.nextBlockDuration, 5, false, false));
        } else if (ticks > mob.nextBlockDuration) {
            mob.setInAction(false);
            mob.setActionState(4); // Back to Aggressive
        }
    }
}
