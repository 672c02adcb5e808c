/*
 * Handles the Ranged state (3) and acts on roughly half of the one-in-sixteen checks. A close,
 * vertically aligned target sends it back to Aggressive with the axe. A target within a wider
 * range and a looser vertical window starts a Bow Attack. Any other target leaves the state
 * unchanged. With no live target it goes Idle and re-equips the axe.
 */
package com.lanronia.invasioncodered.entity.ravager_hunter.actions;

import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;

public class RavagerHunterBowActiveAction {
    public static void execute(LevelAccessor world, RavagerHunterEntity mob, double x, double y, double z) {
        if ((mob.f_19797_ & 15) == 0) {
            // Act on roughly half of the checks
            if (mob.m_217043_().m_188499_()) {
                LivingEntity target = mob.m_5448_();
                if (target != null && target.m_6084_()) {
                    // Check if in base range
                    Vec2 flatDiff = new Vec2((float) (target.m_20185_() - mob.m_20185_()), (float) (target.m_20189_() - mob.m_20189_()));
                    double dist = flatDiff.m_165907_();
                    double yDiff = target.m_20186_() - mob.m_20186_();
                    double reach = (mob.m_20205_() + target.m_20205_()) / 2;

                    if (yDiff < mob.m_20206_() && yDiff > -target.m_20206_() && dist < reach + (mob.m_20205_() * 10)) {
                        mob.setActionState(4); // Aggressive
                        mob.equipAxe();
                    } else if (dist < reach + (mob.m_20205_() * 50) && yDiff < mob.m_20206_() * 5 && yDiff > -target.m_20206_() - mob.m_20206_() * 5) {
                        mob.setActionState(2); // Bow Attack
                    }
                } else {
                    mob.setActionState(0);
                    mob.equipAxe();
                }
            }
        }
    }
}
