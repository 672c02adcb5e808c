/*
 * Runs a leap toward the current target as a small state machine driven by mob.actionTicks and
 * mob.actionProgress. For PREPARE_TICKS ticks the mob aims at the target. On the next tick it
 * launches, pushes nearby living entities away and sets progress to 1. Progress becomes 2 once
 * m_20096_ turns false, and a later true value hands off to landing state 16. m_20072_, m_20077_
 * or the MAX_TICKS limit also end the jump, either through landing or, if none of the three
 * ground-or-liquid checks hold, by finishing straight to state 0.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.util.EntityUtil;
import com.lanronia.invasioncodered.util.math.VectorHelper;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class StoneCutterManJumpAction {
    private static final int PREPARE_TICKS = 2;
    private static final int MAX_TICKS = 100;

    private static final double JUMP_Y_SPEED = 0.85;
    private static final double JUMP_XZ_SPEED = 1.15;

    private static final double ROAR_RADIUS = 2.0;
    private static final double ROAR_HORIZONTAL_POWER = 1.30;
    private static final double ROAR_VERTICAL_POWER = 0.55;

    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;

        // This setup runs on the first tick only, and the aiming branch below still runs on that
        // same tick.
        if (actionTicks == 0) {
            mob.setInAction(true);
            mob.setStopLegAnim(true);
            mob.setAnimSpeed(3);
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 1, false, false));
        }

        // Ticks 0 and 1 only aim at a living target's m_146892_ point, passing 60 to lookAt, so
        // the launch happens on tick 2.
        if (actionTicks < PREPARE_TICKS) {
            LivingEntity target = mob.m_5448_();
            if (target != null && target.m_6084_()) {
                EntityUtil.lookAt(mob, target.m_146892_(), 60);
            }

            return;
        }

        // Progress 0 means not yet launched, so the launch and the roar run on exactly one tick
        // before progress moves to 1.
        if (mob.actionProgress == 0) {
            launch(mob);

            applyJumpRoar(mob);
            mob.actionProgress = 1;

            return;
        }

        // stop navigation while the jump is in progress
        mob.m_21573_().m_26573_();

        // Progress 1 waits for m_20096_ to turn false before moving to 2, so the landing check
        // below cannot fire on the launch frames while the mob is still on the ground.
        if(mob.actionProgress == 1) {
            if(!mob.m_20096_()) mob.actionProgress = 2;
        } else if(mob.actionProgress == 2 && mob.m_20096_()) {
            beginLanding(mob);
            return;
        }

        // This is the fallback exit: m_20072_, m_20077_, or actionTicks reaching 100 ends the
        // jump. If the mob is still grounded or in either liquid, the jump goes to landing, and
        // otherwise it finishes.
        if(mob.m_20072_()
                || mob.m_20077_()
                || actionTicks >= MAX_TICKS) {
            if(mob.m_20096_() || mob.m_20072_() || mob.m_20077_()) {
                beginLanding(mob);
            } else finish(mob);
        }


    }

    /**
     * The direction is the flat XZ offset to a living target when m_82556_ of that offset exceeds
     * 1e-6. Otherwise it falls back to the flat view vector built from f_20883_. It is then
     * rebuilt with y 0 and passed through m_82541_ before m_20334_ gets x and z times
     * JUMP_XZ_SPEED and a fixed y of JUMP_Y_SPEED.
     */
    private static void launch(StoneCutterManEntity mob) {
        LivingEntity target = mob.m_5448_();

        Vec3 direction = VectorHelper.calculateFlatViewVector(mob.f_20883_);

        if (target != null && target.m_6084_()) {
            Vec3 difference = new Vec3(
                    target.m_20185_() - mob.m_20185_(),
                    0.0D,
                    target.m_20189_() - mob.m_20189_()
            );

            if (difference.m_82556_() > 0.000001D) {
                direction = difference.m_82541_();
            }
        }

        direction = new Vec3(direction.f_82479_, 0.0D, direction.f_82481_).m_82541_();

        mob.m_20334_(
                direction.f_82479_ * JUMP_XZ_SPEED,
                JUMP_Y_SPEED,
                direction.f_82481_ * JUMP_XZ_SPEED
        );
        mob.f_19812_ = true;
    }

    /**
     * Gathers living entities other than the mob from its m_20191_ box passed through m_82377_
     * with ROAR_RADIUS, 1 and ROAR_RADIUS. The flat check then keeps only those within 2 blocks of
     * the centre. Each one gets m_5997_ along the unit flat offset times 1.30 plus 0.55 upward, so
     * a target 1 block east receives (1.30, 0.55, 0).
     */
    private static void applyJumpRoar(StoneCutterManEntity mob) {
        AABB area = mob.m_20191_().m_82377_(ROAR_RADIUS, 1.0D, ROAR_RADIUS);

        List<LivingEntity> targets = mob.m_9236_().m_6443_(
                LivingEntity.class,
                area,
                entity -> entity != mob && entity.m_6084_()
        );

        for (LivingEntity target : targets) {
            double dx = target.m_20185_() - mob.m_20185_();
            double dz = target.m_20189_() - mob.m_20189_();
            double distanceSq = dx * dx + dz * dz;

            // Entities closer than 0.001 on the flat plane are skipped because the division by
            // distance below would have no usable direction.
            if (distanceSq > ROAR_RADIUS * ROAR_RADIUS || distanceSq < 0.000001D) {
                continue;
            }
            double distance = Math.sqrt(distanceSq);

            target.m_5997_(
                    dx / distance * ROAR_HORIZONTAL_POWER,
                    ROAR_VERTICAL_POWER,
                    dz / distance * ROAR_HORIZONTAL_POWER
            );
            target.f_19864_ = true;
        }
    }

    /**
     * Resets progress so a later jump starts from the launch step again, then hands over to the
     * landing state.
     */
    private static void beginLanding(StoneCutterManEntity mob) {
        mob.actionProgress = 0;
        mob.setActionState(16);
    }

    /**
     * This exit is reached only when the jump ends mid-air. It clears m_20242_, the action flag
     * and progress, then returns to state 0.
     */
    private static void finish(StoneCutterManEntity mob) {
        mob.m_20242_(false);
        mob.setInAction(false);
        mob.actionProgress = 0;
        mob.setActionState(0);
    }
}
