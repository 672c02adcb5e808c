/*
 * Runs one tick of a ramming action for a StoneCutterManEntity for its first 100 ticks, then ends
 * it through finish. Each active tick plays a sound, hits nearby living entities in attack, and
 * then sets velocity in updateMovement. updateMovement steers toward getTargetDirection while
 * m_20072_ or m_20077_ holds. Otherwise it bounces off contacts and reverses on f_19862_, or it
 * hands over to action state 6 through convertAction when the target is missing or too far. The
 * mob's actionTicks field carries progress from one call to the next.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModSounds;
import com.lanronia.invasioncodered.util.math.VectorHelper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class StoneCutterManRamMode2Action {
    /**
     * Horizontal speed used for the fluid cap, the relaunch on groundCollision and the minimum
     * rebound speed off f_19862_.
     */
    public static final double BASE_SPEED = 0.4;

    public static final double BOUNCE_Y_SPEED = 2.3;
    private static final double FLUID_ACCELERATION = 0.12;

    /**
     * Squared-length threshold below which a vector counts as zero, so it is never normalized.
     */
    private static final double MIN_SPEED_SQR = 0.000001;

    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        // Reads the old value and then increments the field, so the first call sees 0 and calls 0
        // to 99 run the attack.
        int actionTicks = mob.actionTicks++;
        if (actionTicks < 100) {
            mob.m_5496_(InvasioncoderedsweegyportModSounds.STONECUTTERMAN_ATTACK.get(), 1, mob.m_217043_().m_188501_() * 1.5F + 0.5F);

            attack(mob);
            updateMovement(mob, actionTicks);

        } else {

            finish(mob);

        }
    }

    private static void attack(StoneCutterManEntity mob) {
        // Hits reach 0.5 beyond the mob's box on every side.
        final AABB hitbox = mob.m_20191_().m_82400_(0.5);

        // For example, an attribute value of 10 with a multiplier of 1 gives 4.736 damage per hit.
        final float damage = (float) mob.m_21133_(Attributes.f_22281_) * 0.4736f * mob.getDamageMultiplier();
        final List<LivingEntity> targets = mob.m_9236_().m_6443_(LivingEntity.class, hitbox,
                entity -> entity != mob && entity.m_142066_());
        if (ForgeEventFactory.getMobGriefingEvent(mob.m_9236_(), mob)) {

            // Scans each block position between the floored corners of the hitbox and destroys
            // only leaf blocks, and only when the griefing event allows it.
            for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(hitbox.f_82288_), Mth.m_14107_(hitbox.f_82289_), Mth.m_14107_(hitbox.f_82290_), Mth.m_14107_(hitbox.f_82291_), Mth.m_14107_(hitbox.f_82292_), Mth.m_14107_(hitbox.f_82293_))) {
                BlockState blockstate = mob.m_9236_().m_8055_(blockpos);
                Block block = blockstate.m_60734_();
                if (block instanceof LeavesBlock) {
                    mob.m_9236_().m_46953_(blockpos, true, mob);
                }
            }


        }

        for (LivingEntity target : targets) {
            target.f_19802_ = 0;
            target.m_6469_(mob.m_269291_().m_269333_(mob), damage);
        }
    }

    private static void updateMovement(StoneCutterManEntity mob, int actionTicks) {
        final Vec3 velocity = mob.m_20184_();

        final Vec3 direction = getTargetDirection(mob);

        // Fluid branch: adds 0.12 of the steering direction to the horizontal velocity, keeps the
        // vertical part, and returns before the collision and downward-pull handling below.
        if (mob.m_20072_() || mob.m_20077_()) {
            Vec3 horizontalVelocity = new Vec3(velocity.f_82479_, 0, velocity.f_82481_).m_82549_(direction.m_82490_(FLUID_ACCELERATION));
            // Compares squared lengths. For example, (0.4, 0, 0.12) has a length of about 0.418,
            // which is over 0.4, so it is rescaled to 0.4.
            if (horizontalVelocity.m_82556_() > BASE_SPEED * BASE_SPEED) {
                horizontalVelocity = horizontalVelocity.m_82541_().m_82490_(BASE_SPEED);
            }
            mob.m_20334_(horizontalVelocity.f_82479_, velocity.f_82480_, horizontalVelocity.f_82481_);

            mob.f_19812_ = true;
            return;
        }

        Vec3 newVelocity = velocity;
        // 碰撞处理
        final boolean groundCollision = mob.f_201939_ || mob.m_20096_();

        // Relaunches upward at BOUNCE_Y_SPEED only while isCloseEnough holds. Because the
        // direction can be longer than 1, the horizontal part here can exceed BASE_SPEED.
        if (groundCollision) {
            final LivingEntity target = mob.m_5448_();
            if (target == null || !isCloseEnough(mob, target)) {
                convertAction(mob, actionTicks);
                return;
            }

            newVelocity = new Vec3(direction.f_82479_ * BASE_SPEED, BOUNCE_Y_SPEED, direction.f_82481_ * BASE_SPEED);
        } else if (mob.f_19863_) {
            final LivingEntity target = mob.m_5448_();
            if (target == null || !isCloseEnough(mob, target)) {
                convertAction(mob, actionTicks);
                return;
            }

            newVelocity = new Vec3(velocity.f_82479_, -Math.max(Math.abs(velocity.f_82480_), BOUNCE_Y_SPEED), velocity.f_82481_);
        }

        // Reverses the horizontal motion, or uses the opposite of the steering direction when it
        // is near zero, and rescales it to at least BASE_SPEED while keeping the vertical speed
        // chosen above.
        if (mob.f_19862_) {
            Vec3 horizontal = new Vec3(velocity.f_82479_, 0, velocity.f_82481_);

            if (horizontal.m_82556_() > MIN_SPEED_SQR) {
                horizontal = horizontal.m_82490_(-1);
            } else {
                horizontal = direction.m_82490_(-1);
            }

            final double speed = Math.max(horizontal.m_82553_(), BASE_SPEED);

            horizontal = horizontal.m_82541_().m_82490_(speed);

            newVelocity = new Vec3(horizontal.f_82479_, newVelocity.f_82480_, horizontal.f_82481_);
        }

        // 0.32 is subtracted from the vertical speed on every tick outside the fluid branch.
        mob.m_20256_(newVelocity.m_82520_(0, -0.32, 0));

        mob.f_19812_ = true;
    }

    private static boolean isCloseEnough(StoneCutterManEntity mob, LivingEntity target) {
        // Gap check: the m_20270_ distance minus half of the summed m_20205_ values must stay
        // under 2.857 times the mob's m_20205_. For example, widths 2 and 0.6 at distance 6 give
        // 4.7, which is under 5.714, so the check passes.
        return mob.m_20270_(target) - (mob.m_20205_() + target.m_20205_()) / 2f < 2.857 * mob.m_20205_();
    }

    private static void convertAction(StoneCutterManEntity mob, int actionTicks) {
        // 转换动作状态
        mob.setActionState(6);
        mob.actionProgress = 1;
        // 保持计时器
        mob.actionTicks = actionTicks;
        mob.setInAction(false);
        // Lowers the turn cap used by StoneCutterManMoveControl from its default of 90 to 20.
        mob.stoneCutterManMoveControl.rotationLimit = 20;
        mob.m_6858_(true);
    }

    /**
     * 获得目标方向（XZ平面）
     */
    public static Vec3 getTargetDirection(StoneCutterManEntity mob) {
        // Returns the normalized offset to a living target plus half the flat view vector, so the
        // result is not unit length. Without a usable target it falls back to the normalized look
        // vector, and then to (0, 0, 1).
        final LivingEntity target = mob.m_5448_();
        final Vec3 look = VectorHelper.calculateFlatViewVector(mob.f_20883_);

        if (target != null && target.m_6084_()) {

            final Vec3 difference = new Vec3(target.m_20185_() - mob.m_20185_(), 0, target.m_20189_() - mob.m_20189_());
            if (difference.m_82556_() > MIN_SPEED_SQR) {

                return difference.m_82541_().m_82549_(look.m_82490_(0.5));
            }
        }

        // 没有可用的目标方向时使用视角方向
        Vec3 direction = new Vec3(look.f_82479_, 0, look.f_82481_);
        if (direction.m_82556_() > MIN_SPEED_SQR) {
            return direction.m_82541_();
        }
        return new Vec3(0, 0, 1);
    }

    private static void finish(StoneCutterManEntity mob) {
        // Clears the in-action and stop-leg flags and returns the mob to action state 0.
        mob.setInAction(false);
        mob.setStopLegAnim(false);
        mob.setActionState(0);
    }
}
