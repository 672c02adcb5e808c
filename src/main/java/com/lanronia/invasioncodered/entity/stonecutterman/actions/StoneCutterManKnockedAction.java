/*
 * Plays a short stagger over mob.actionTicks. Tick 0 adds an upward push of 0.5 and marks the mob
 * in action with its legs stopped. Ticks 1 to 19 push it against its facing and emit one particle
 * at its m_20188_ height. Tick 20 releases the action, returns to state 0 and applies an 80-tick
 * effect.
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

public class StoneCutterManKnockedAction {
    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if(actionTicks == 0) {
            mob.m_5997_(0, 0.5, 0);
            mob.f_19812_ = true;
            mob.setInAction(true);
            mob.setStopLegAnim(true);
        } else if(actionTicks < 20) {
            // The flat view vector is scaled by minus 0.1 times the width, so a mob 2 wide gets
            // 0.2 times the view vector, reversed, on each of these ticks.
            Vec3 lookVec = VectorHelper.calculateFlatViewVector(mob.f_20883_).m_82490_(-0.1 * mob.m_20205_());
            mob.m_5997_(lookVec.f_82479_, 0, lookVec.f_82481_);
            ServerLevelRelatedUtils.sendParticles((ServerLevel) world, ParticleTypes.f_123777_, mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), 1, 0, 0, 0, 0);
        } else {
            mob.setInAction(false);
            mob.setActionState(0);
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 80, 1, false, false));
        }
    }
}
