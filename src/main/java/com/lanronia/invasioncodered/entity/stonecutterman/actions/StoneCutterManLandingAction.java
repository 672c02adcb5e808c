/*
 * Resolves the ground slam that follows a jump, running for LANDING_DURATION ticks and then
 * returning to state 0. On the first tick it also scales horizontal movement to a tenth while
 * keeping the vertical part. The damage is a fixed 23 rather than an attribute value.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class StoneCutterManLandingAction {
    private static final int LANDING_DURATION = 6;
    private static final double ATTACK_RADIUS = 1.0D;
    private static final float ATTACK_DAMAGE = 23.0F;

    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        int ticks = mob.actionTicks++;
        if (ticks == 0) {
            mob.setInAction(true);
            mob.setStopLegAnim(true);
            mob.setAnimSpeed(3);
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 1, false, false));

            Vec3 movement = mob.m_20184_();
            mob.m_20334_(movement.f_82479_ * 0.1D, movement.f_82480_, movement.f_82481_ * 0.1D);
            mob.f_19812_ = true;
        }

        // attack runs on ticks 0 through 5, so an entity that stays in range is processed on up to
        // six ticks, and the action finishes on tick 6.
        if (ticks < LANDING_DURATION) {
            attack(mob);
            return;
        }

        finish(mob);
    }

    /** 착지 순간 주변에 데미지 판정을 넣는다. */
    private static void attack(StoneCutterManEntity mob) {
        // The query box comes from m_82377_ with ATTACK_RADIUS and 0.25, and the flat check below
        // keeps only a circle of radius 1 around the mob's centre. For example, a target at dx 0.8
        // and dz 0.8 gives 0.64 + 0.64 = 1.28, which is over 1, so it is skipped.
        AABB area = mob.m_20191_().m_82377_(ATTACK_RADIUS, 0.25D, ATTACK_RADIUS);
        List<LivingEntity> targets = mob.m_9236_().m_6443_(
                LivingEntity.class,
                area,
                entity -> entity != mob && entity.m_6084_()
        );

        for (LivingEntity target : targets) {
            double dx = target.m_20185_() - mob.m_20185_();
            double dz = target.m_20189_() - mob.m_20189_();
            if (dx * dx + dz * dz > ATTACK_RADIUS * ATTACK_RADIUS) continue;

            target.f_19802_ = 0;
            target.m_6469_(mob.m_269291_().m_269333_(mob), ATTACK_DAMAGE);
        }
    }

    private static void finish(StoneCutterManEntity mob) {
        mob.setInAction(false);
        mob.setActionState(0);
    }
}
