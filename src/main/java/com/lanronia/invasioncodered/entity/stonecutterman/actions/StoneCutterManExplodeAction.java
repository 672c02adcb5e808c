/*
 * Runs a delayed blast over mob.actionTicks. Tick 0 marks the mob knocked and in action. Ticks 1
 * to 39 emit particles at half the mob's height and pass Vec3.f_82478_ to m_20256_. Tick 40 calls
 * m_254849_ with power 4 at the passed coordinates and then switches to the dead state 1.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.util.ServerLevelRelatedUtils;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class StoneCutterManExplodeAction {
    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        if(actionTicks == 0) {
            mob.isKnocked = true;
            mob.setInAction(true);
        } else if(actionTicks < 40) {
            // The count uses integer math, (ticks + 5) / 10: it is 0 for ticks 1 to 4, 1 for ticks
            // 5 to 14, and 4 for ticks 35 to 39. The last argument rises from 0.06 to 0.44.
            ServerLevelRelatedUtils.sendParticles((ServerLevel) world, ParticleTypes.f_123777_, x, y + mob.m_20206_() * 0.5, z, (actionTicks + 5) / 10, 0, 0, 0, (actionTicks + 5) * 0.01);
            mob.m_20256_(Vec3.f_82478_);
        } else {
            mob.m_9236_().m_254849_(mob, x, y, z, 4F, Level.ExplosionInteraction.MOB);
            mob.setActionState(1);
        }
    }
}
