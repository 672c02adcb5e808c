/*
 * Runs a heavier melee swing on the same tick timeline as the lighter variant. Each execute call
 * post-increments mob.actionTicks: tick values 2 and 3 aim at the target, tick 3 also sets
 * m_20242_ with a slight upward push, tick 4 dashes, and tick 6 strikes. Tick 8 may chain into
 * another action, and ticks above 11 reset the action state to 0. Compared with that variant, the
 * dash is capped at half a body width, damage is 1.21 times higher, knockback is doubled, and a
 * combo leads to state 3 or 4.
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

public class StoneCutterManMeleeMode3Action {


    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        // Branching uses the value from before the increment, so each tick number matches exactly
        // one call.
        int actionTicks = mob.actionTicks++;

        double width = mob.m_20205_();
        double height = mob.m_20206_();

        if (actionTicks == 2) {
            mob.setInAction(true);

            Entity target = mob.m_5448_();
            if (target != null) {
                mob.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()));
            }
        } else if (actionTicks == 3) {
            mob.m_20242_(true);
            // The small upward velocity on tick 3 comes together with setting m_20242_, which
            // stays set until the strike on tick 6 or finish.
            mob.m_20256_(new Vec3(0, 0.02, 0));
            Entity target = mob.m_5448_();
            if (target != null) {
                mob.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()));
            }
        } else if (actionTicks == 4) {
            Entity target = mob.m_5448_();
            if (target != null) {
                Vec2 diffVec = new Vec2((float) (target.m_20185_() - x), (float) (target.m_20189_() - z));
                double flatDist = diffVec.m_165907_();
                // The cap is half a width. With width 1.0 and a target 2.0 away, dashDist is 0.5,
                // so the forward speed is about 0.29 along the facing.
                double dashDist = Math.min(flatDist, width * 0.5);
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
            // The hitbox is built from the x, y, z passed in and from width and height, which are
            // read at the start of this call.
            attack(world, mob, x, y, z, width, height);
            mob.m_20242_(false);
            mob.setInAction(false);
        } else if (actionTicks == 8) {
            // The combo is attempted only when m_188500_() is under the configured chance. The
            // result of tryMeleeCombo is not used here.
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
        // The box center is placed one width ahead along f_20883_ and lifted by half the height.
        // The box has depth 2×width, so it spans from the mob's position to two widths ahead.
        Vec3 hitboxPos = new Vec3(
                x + flatLookVec.m_7096_() * width,
                y + height * 0.5,
                z + flatLookVec.m_7094_() * width
        );
        RotatableHitbox hitbox = new RotatableHitbox(hitboxPos, width * 2.0, height, width * 2.0, mob.f_20883_, 0, 0);
        // Example: base attribute 10 and multiplier 1.0 give 12.1 damage per struck entity.
        float attackDamage = (float) mob.m_21133_(Attributes.f_22281_) * 1.21f * mob.getDamageMultiplier();
        // Knockback is twice the attribute value, so an attribute of 0.5 passes 1.0 to
        // applyKnockback.
        double knockback = mob.m_21133_(Attributes.f_22282_) * 2.0;

        List<LivingEntity> targets = world.m_6443_(LivingEntity.class, hitbox.getBoundingAABB(), e -> true);

        boolean didHitTarget = false;
        for (LivingEntity target : targets) {
            if (target == mob) continue;
            // Entities for which m_142066_() is false are skipped before the exact rotated-box
            // test.
            if (!target.m_142066_()) continue;

            if (hitbox.isColliding(target.m_20191_())) {
                target.f_19802_ = 0;
                if (target.m_6469_(mob.m_269291_().m_269333_(mob), attackDamage)) {
                    EntityUtil.applyKnockback(mob, target, knockback);
                    // Only a hit on the mob's current target counts toward the reward below; other
                    // entities caught in the box do not.
                    if (target == mob.m_5448_()) didHitTarget = true;
                }
            }
        }

        if (didHitTarget) {
            // The 20-tick effect at amplifier 5 and avoidTicks = 3 are set only after the target
            // itself took damage.
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20, 5, false, false));
            mob.avoidTicks = 3;
        }
    }


    private static boolean tryMeleeCombo(StoneCutterManEntity mob) {
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            double yDiff = target.m_20186_() - mob.m_20186_();
            // The target's Y offset must be below the mob's height and above minus the target's
            // height, both bounds exclusive.
            boolean isYValid = yDiff < mob.m_20206_() && yDiff > -target.m_20206_();
            // The flat reach limit is target width/2 + 4×mob width. For example, 0.3 + 4.0 = 4.3
            // for widths 0.6 and 1.0.
            boolean canAttackFlat = Math.sqrt(Math.pow(target.m_20185_() - mob.m_20185_(), 2.0) + Math.pow(target.m_20189_() - mob.m_20189_(), 2.0))
                    < target.m_20205_()/2f + mob.m_20205_() * 4f;
            boolean succeed = isYValid && canAttackFlat;
            if (succeed) {
                // This differs from the lighter swing: success leads to state 3 or state 4.
                mob.setActionState(mob.m_217043_().m_188501_() > 0.5 ? 3 : 4);
            }
            return succeed;
        } else {
            return false;
        }
    }


    /**
     * This runs on any call past tick 11 and undoes m_20242_ and the in-action flag in case tick 6
     * was skipped.
     */
    private static void finish(StoneCutterManEntity mob) {
        mob.m_20242_(false);
        mob.setInAction(false);
        mob.setActionState(0);
    }


}
