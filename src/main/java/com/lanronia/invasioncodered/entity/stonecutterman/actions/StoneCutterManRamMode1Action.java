/*
 * Runs a charging ram with two phases held in mob.actionProgress. Phase 0 waits until the tick
 * value passes 4, then calls m_6858_(true), moves to phase 1, and caps
 * stoneCutterManMoveControl.rotationLimit at 50. Each phase-1 call plays the attack sound, damages
 * entities in a box just ahead, breaks leaves in that box, spawns particles and steers. Steering
 * chases the target while far away. Once close, it either hands over to action state 9 with launch
 * values from StoneCutterManRamMode2Action, or paths to a point behind the mob. Any other progress
 * value, or a tick value of 100 or more, ends the ram.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModSounds;
import com.lanronia.invasioncodered.util.math.VectorHelper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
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

public class StoneCutterManRamMode1Action {

    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;

        if (mob.actionProgress == 0) {
            if (actionTicks > 4) {
                mob.m_6858_(true);
                mob.actionProgress = 1;
                mob.stoneCutterManMoveControl.rotationLimit = 50.0f;
            }
        } else if (mob.actionProgress == 1) {
            if (actionTicks < 100) {
                mob.m_5496_(
                        InvasioncoderedsweegyportModSounds.STONECUTTERMAN_ATTACK.get(),
                        1.0f, mob.m_217043_().m_188501_() * 1.5f + 0.5f
                );
                attack(mob);
                spawnParticles(mob);
                LivingEntity target = mob.m_5448_();
                if (target != null) {
                    // This measures the gap between the two bodies, not the distance between their
                    // centers. With widths 1.0 and 0.6 and centers 3.5 apart, the gap is 2.7,
                    // which is under the 2.857 threshold, so the mob counts as close.
                    if (mob.m_20270_(target) - (mob.m_20205_() + target.m_20205_())/2f < 2.857 * mob.m_20205_()) {
                        if (mob.canBounce) {
                            mob.setActionState(9);
                            mob.actionTicks = actionTicks; // carry the tick count over to the bounce action
                            mob.setStopLegAnim(true);
                            mob.m_21573_().m_26573_();
                            // The launch velocity is set here from the bounce action's constants,
                            // so state 9 starts already moving. f_19812_ is set right after.
                            Vec3 direction = StoneCutterManRamMode2Action.getTargetDirection(mob);
                            mob.m_20334_(direction.f_82479_ * StoneCutterManRamMode2Action.BASE_SPEED, StoneCutterManRamMode2Action.BOUNCE_Y_SPEED,
                                    direction.f_82481_ * StoneCutterManRamMode2Action.BASE_SPEED);
                            mob.f_19812_ = true;
                            mob.m_21573_().m_26573_();
                        } else {
                            // Without a bounce, the mob paths three widths behind its current
                            // spot. For example, width 1.0 facing +X from x = 10 targets x = 7, at
                            // speed 2.4.
                            Vec3 flatLookVec = VectorHelper.calculateFlatViewVector(mob.f_20883_).m_82490_(mob.m_20205_() * 3f);
                            mob.m_21573_().m_26519_(x - flatLookVec.f_82479_, y, z - flatLookVec.f_82481_, 2.4);
                        }
                    } else {
                        mob.m_21573_().m_5624_(target, 2.4);
                    }
                }
            } else {
                finish(mob);
            }
        } else {
            finish(mob);
        }

        // This check runs after the phase branches, so at 100 ticks finish may run twice on the
        // same call; the second call repeats the same reset.
        if (actionTicks >= 100) {
            finish(mob);
        }
    }

    private static void attack(StoneCutterManEntity mob) {
        double width = mob.m_20205_();
        Vec3 flatLookVec = VectorHelper.calculateFlatViewVector(mob.f_20883_);
        // The mob's own box is grown by 0.5 on every side and shifted 0.75 widths forward. For
        // width 1.0 facing +Z, the shift is 0.75 in Z.
        AABB hitbox = mob.m_20191_().m_82400_(0.5).m_82386_(
                width * 0.75 * flatLookVec.m_7096_(), 0,
                width * 0.75 * flatLookVec.m_7094_()
        );
        float damage = (float) mob.m_21133_(Attributes.f_22281_) * 0.4736f * mob.getDamageMultiplier();
        if (ForgeEventFactory.getMobGriefingEvent(mob.m_9236_(), mob)) {
            // The block loop covers every position from the floored minimum corner to the floored
            // maximum corner, and runs only when the griefing event allows it. Only LeavesBlock
            // states are removed, through m_46953_ with the mob as the source.
            for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(hitbox.f_82288_), Mth.m_14107_(hitbox.f_82289_), Mth.m_14107_(hitbox.f_82290_), Mth.m_14107_(hitbox.f_82291_), Mth.m_14107_(hitbox.f_82292_), Mth.m_14107_(hitbox.f_82293_))) {
                BlockState blockstate = mob.m_9236_().m_8055_(blockpos);
                Block block = blockstate.m_60734_();
                if (block instanceof LeavesBlock) {
                    mob.m_9236_().m_46953_(blockpos, true, mob);
                }
            }
        }

        // Because this runs on every phase-1 call, an entity that stays in the box is damaged each
        // tick. Knockback is never applied.
        List<LivingEntity> targets = mob.m_9236_().m_6443_(LivingEntity.class, hitbox, entity -> entity != mob && entity.m_142066_());
        for (LivingEntity target : targets) {
            target.f_19802_ = 0;
            target.m_6469_(mob.m_269291_().m_269333_(mob), damage);
        }
    }

    private static void spawnParticles(StoneCutterManEntity mob) {
        // Particles are spawned only on a ServerLevel: three per call, spread half a width
        // horizontally and a quarter width vertically.
        if (mob.m_9236_() instanceof ServerLevel serverLevel) {
            double width = mob.m_20205_();
            serverLevel.m_8767_(
                    ParticleTypes.f_123777_, mob.m_20185_(), mob.m_20188_(), mob.m_20189_(),
                    3, width*0.5, width*0.25, width*0.5, 0.01
            );
        }
    }

    /**
     * finish sets state 0 and stops navigation; both steps run whichever branch called it.
     */
    private static void finish(StoneCutterManEntity mob) {
        mob.setActionState(0);
        mob.m_21573_().m_26573_();
    }

}
