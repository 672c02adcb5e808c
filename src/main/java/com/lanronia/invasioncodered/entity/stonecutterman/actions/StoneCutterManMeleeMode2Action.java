/*
 * Runs one melee swing as a script driven one tick at a time: each execute call reads
 * mob.actionTicks, increments it, and branches on the value it had before the increment. Calls at
 * tick values 2 and 3 turn the mob toward its target, and tick 3 also sets m_20242_ and gives a
 * small upward push. Tick 4 dashes forward, tick 6 runs attack and then clears m_20242_ and the
 * in-action flag, and tick 8 may start a follow-up action. Any tick above 11 calls finish, which
 * sets the action state back to 0, and the other tick values do nothing.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModSounds;
import com.lanronia.invasioncodered.util.EntityUtil;
import com.lanronia.invasioncodered.util.math.RotatableHitbox;
import com.lanronia.invasioncodered.util.math.VectorHelper;

import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class StoneCutterManMeleeMode2Action {


    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        // The branches below see the count from before this call's increment, so tick value 2 is
        // the third call if the counter starts at 0.
        int actionTicks = mob.actionTicks++;

        double width = mob.m_20205_();
        double height = mob.m_20206_();

        if (actionTicks == 2) {
            mob.setInAction(true);

            Entity target = mob.m_5448_();
            if (target != null) {
                // Aiming on both tick 2 and tick 3 lets the aim follow a target that moves between
                // those calls.
                mob.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()));
            }
        } else if (actionTicks == 3) {
            mob.m_20242_(true);
            mob.m_20256_(new Vec3(0, 0.02, 0));
            Entity target = mob.m_5448_();
            if (target != null) {
                mob.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()));
            }
        } else if (actionTicks == 4) {
            Entity target = mob.m_5448_();
            if (target != null) {
                // Only X and Z are used, so height difference never lengthens the dash.
                Vec2 diffVec = new Vec2((float) (target.m_20185_() - x), (float) (target.m_20189_() - z));
                double flatDist = diffVec.m_165907_();
                // The dash is capped at one body width and runs along the body facing f_20883_,
                // not toward the target. With width 1.0 and a target 3 away, dashDist is 1.0 and
                // the speed is about 0.575. With the target 0.4 away, dashDist is 0.4 and the
                // speed is about 0.23.
                double dashDist = Math.min(flatDist, width);
                Vec3 flatLookVec = VectorHelper.calculateFlatViewVector(mob.f_20883_);
                mob.m_20256_(
                        new Vec3(
                                flatLookVec.m_7096_() * dashDist * 0.57534089,
                                0,
                                flatLookVec.m_7094_() * dashDist * 0.57534089
                        )
                );
            }
        } else if (actionTicks == 6) {
            // The swing lands two calls after the dash starts, and m_20242_ stays set until after
            // the hit.
            attack(world, mob, x, y, z, width, height);
            mob.m_20242_(false);
            mob.setInAction(false);
        } else if (actionTicks == 8) {
            // The combo is only tried when m_188500_() is below the configured
            // STONE_CUTTER_MAN_MELEE_COMBO_CHANCE.
            if (mob.m_217043_().m_188500_() < InvasionCodeRedConfig.STONE_CUTTER_MAN_MELEE_COMBO_CHANCE.get()) {
                tryMeleeCombo(mob);
            }
        } else if (actionTicks > 11) {
            finish(mob);
        }
    }


    private static void attack(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z, double width, double height) {
        mob.m_216990_(InvasioncoderedsweegyportModSounds.STONECUTTERMAN_ATTACK.get());
        Vec3 flatLookVec = VectorHelper.calculateFlatViewVector(mob.f_20883_);
        // The hitbox center is one width ahead of the mob at half its height. Because the box is
        // 2×width deep, its back face reaches the mob's own position, so the box covers the whole
        // space in front of the mob.
        Vec3 hitboxPos = new Vec3(
                x + flatLookVec.m_7096_() * width,
                y + height * 0.5,
                z + flatLookVec.m_7094_() * width
        );
        RotatableHitbox hitbox = new RotatableHitbox(hitboxPos, width * 2.0, height, width * 2.0, mob.f_20883_, 0, 0);
        float attackDamage = (float) mob.m_21133_(Attributes.f_22281_) * mob.getDamageMultiplier();
        double knockback = mob.m_21133_(Attributes.f_22282_);

        // The axis-aligned bounding box only narrows the candidates; isColliding below does the
        // exact test against the rotated box.
        List<LivingEntity> targets = world.m_6443_(LivingEntity.class, hitbox.getBoundingAABB(), e -> true);

        boolean didHitTarget = false;
        for (LivingEntity target : targets) {
            if (target == mob) continue;
            if (!target.m_142066_()) continue;

            if (hitbox.isColliding(target.m_20191_())) {
                // f_19802_ is zeroed just before each damage call.
                target.f_19802_ = 0;
                // Knockback and the target flag apply only when m_6469_ returns true.
                if (target.m_6469_(mob.m_269291_().m_269333_(mob), attackDamage)) {
                    EntityUtil.applyKnockback(mob, target, knockback);
                    if (target == mob.m_5448_()) didHitTarget = true;
                }
            }
        }

        // The reward fires only if the mob's own target was damaged, not just bystanders. The
        // effect lasts 20 ticks at amplifier 5 with both display flags false, and avoidTicks
        // becomes 3.
        if (didHitTarget) {
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20, 5, false, false));
            mob.avoidTicks = 3;
        }
    }


    private static boolean tryMeleeCombo(StoneCutterManEntity mob) {
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            // The vertical window is exclusive. With mob height 2.0 and target height 1.8, yDiff
            // must lie strictly between -1.8 and 2.0.
            double yDiff = target.m_20186_() - mob.m_20186_();
            boolean isYValid = yDiff < mob.m_20206_() && yDiff > -target.m_20206_();
            // The reach is half the target's width plus four mob widths. For a target of width 0.6
            // and a mob of width 1.0, the flat distance must be under 4.3.
            boolean canAttackFlat = Math.sqrt(Math.pow(target.m_20185_() - mob.m_20185_(), 2.0) + Math.pow(target.m_20189_() - mob.m_20189_(), 2.0))
                    < target.m_20205_()/2f + mob.m_20205_() * 4f;
            boolean succeed = isYValid && canAttackFlat;
            if (succeed) {
                // Action state 3 is chosen when m_188501_() exceeds 0.5; otherwise state 5.
                mob.setActionState(mob.m_217043_().m_188501_() > 0.5 ? 3 : 5);
            }
            return succeed;
        } else {
            return false;
        }
    }


    /**
     * finish clears the same two flags as tick 6 does, so an action that ends here leaves them
     * reset.
     */
    private static void finish(StoneCutterManEntity mob) {
        mob.m_20242_(false);
        mob.setInAction(false);
        mob.setActionState(0);
    }


}
