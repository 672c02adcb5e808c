/*
 * Runs a ten-tick right sidestep. Tick 0 adds 0.3 upward velocity, sets isKnocked and in-action,
 * doubles the animation speed and stops the leg animation. Ticks 1 to 9 add a sideways push each
 * tick along the flat vector at f_20883_ plus 90 and leave one particle. The next tick ends the
 * action and applies an 80-tick effect at amplifier 1 with no ambient or visible particles.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.util.ServerLevelRelatedUtils;
import com.lanronia.invasioncodered.util.math.VectorHelper;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class StoneCutterManSideMoveRightAction {
    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;

        if (actionTicks == 0) {
            mob.isKnocked = true;
            mob.m_5997_(0, 0.3, 0);
            mob.f_19812_ = true;

            // 播放变快的侧跳动画
            mob.setAnimSpeed(2);


            mob.setInAction(true);

            mob.setStopLegAnim(true);

        } else if (actionTicks < 10) {

            // 向右加速
            mob.m_146926_(0);
            // The push scales with m_20205_; for example, a value of 2 scales the flat vector by
            // 0.6.
            final Vec3 lookVec = VectorHelper.calculateFlatViewVector(mob.f_20883_ + 90).m_82490_(0.3 * mob.m_20205_());
            mob.m_5997_(lookVec.f_82479_, 0, lookVec.f_82481_);

            // 残影
            ServerLevelRelatedUtils.sendParticles((ServerLevel) world, ParticleTypes.f_123777_, mob.m_20185_(), mob.m_20186_() + 0.2, mob.m_20189_(), 1, 0, 0, 0, 0);
        } else {
            mob.setInAction(false);
            mob.setActionState(0);

            mob.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 80, 1, false, false));
        }
    }
}
