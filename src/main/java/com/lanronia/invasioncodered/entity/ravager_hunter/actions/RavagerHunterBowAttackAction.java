/*
 * Handles the Bow Attack state (2), stepped by actionTicks. Every tick it damps motion and turns
 * toward the target, more sharply for the first ten ticks. Tick 0 marks the mob in action and
 * calls m_26573_ on its navigation. Tick 12 fires one arrow if the target is live and passes
 * m_142582_. After tick 24 it clears the flag and returns to Ranged.
 */
package com.lanronia.invasioncodered.entity.ravager_hunter.actions;

import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.LevelAccessor;

public class RavagerHunterBowAttackAction {
    private RavagerHunterBowAttackAction() {
    }

    public static void execute(LevelAccessor world, RavagerHunterEntity mob, double x, double y, double z) {
        // The tick steps assume actionTicks is 0 when this state begins.
        int ticks = mob.actionTicks++;

        mob.m_20334_(mob.m_20184_().f_82479_ * 0.5, mob.m_20184_().f_82480_ > 0 ? mob.m_20184_().f_82480_ * 0.5 : mob.m_20184_().f_82480_, mob.m_20184_().f_82481_ * 0.5);

        if (ticks < 10) {
            LivingEntity target = mob.m_5448_();
            if (target != null && target.m_6084_()) {
                mob.m_21563_().m_24960_(target, 60.0F, 60.0F);
            }
        } else {
            LivingEntity target = mob.m_5448_();
            if (target != null && target.m_6084_()) {
                mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            }
        }

        if (ticks == 0) {
            mob.setInAction(true);
            mob.m_21573_().m_26573_();
        } else if (ticks == 12) {
            LivingEntity target = mob.m_5448_();
            if (target != null && target.m_6084_() && mob.m_142582_(target)) {
                // Shoot Arrow
                Arrow arrow = new Arrow(mob.m_9236_(), mob);
                arrow.m_36781_(4.0);
                arrow.m_36735_(1);

                double dx = target.m_20185_() - mob.m_20185_();
                double dy = target.m_20227_(0.3333333333) - arrow.m_20186_();
                double dz = target.m_20189_() - mob.m_20189_();
                double horizontal = Math.sqrt(dx * dx + dz * dz);

                // The aim is raised by a fifth of the horizontal distance, so a target 10 units
                // away adds 2 to dy.
                arrow.m_6686_(dx, dy + horizontal * 0.2, dz, 1.6F, 8.0F);
                mob.m_9236_().m_7967_(arrow);
                mob.m_5496_(SoundEvents.f_11687_, 1.0F, 1.0F);
            }
            // Set at tick 12 whether or not an arrow was fired: 20 plus m_188503_(21).
            mob.rangedCooldown = 20 + mob.m_217043_().m_188503_(21);
        } else if (ticks > 24) {
            mob.setInAction(false);
            mob.setActionState(3);
        }
    }
}
