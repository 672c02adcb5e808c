/*
 * Runs the first melee swing as a timed sequence on mob.actionTicks. Ticks 2 and 3 aim with
 * m_7618_ at the target using the EYES anchor. Tick 3 also sets m_20242_ and passes (0, 0.02, 0)
 * to m_20256_. Tick 4 lunges along the facing, tick 6 strikes a rotated box in front, tick 8 may
 * chain into melee state 4 or 5, and finish runs from tick 12. Hitting the current target grants a
 * 20-tick effect and sets avoidTicks, which makes the selector return early on its next three
 * calls.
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

public class StoneCutterManMeleeMode1Action {
    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;

        double width = mob.m_20205_();
        double height = mob.m_20206_();

        // Ticks 0 and 1 do nothing, so the swing only starts at tick 2.
        if(actionTicks == 2) {
            mob.setInAction(true);
            Entity target = mob.m_5448_();
            if(target != null) {
                mob.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()));
            }
        } else if(actionTicks == 3) {
            mob.m_20242_(true);
            mob.m_20256_(new Vec3(0, 0.02, 0));
            Entity target = mob.m_5448_();
            if(target != null) {
                mob.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()));
            }
        } else if(actionTicks == 4) {
            Entity target = mob.m_5448_();

            if(target != null) {
                // The offset uses the passed x and z. dashDist is flatDist capped at the width,
                // then scaled by 0.57534089 along the flat view vector. With a width of 1.4, a
                // target 5 away gives 1.4 × 0.575 ≈ 0.81, and a target 0.5 away gives about 0.29.
                Vec2 diffVec = new Vec2((float) (target.m_20185_() - x), (float) (target.m_20189_() - z));
                double flatDist = diffVec.m_165907_();
                double dashDist = Math.min(flatDist, width);

                Vec3 flatLookVec = VectorHelper.calculateFlatViewVector(mob.f_20883_);
                mob.m_20256_(new Vec3(flatLookVec.m_7096_() * dashDist * 0.57534089D, 0, flatLookVec.m_7094_() * dashDist * 0.57534089D));
            }
        } else if(actionTicks == 6) {
            // The strike, the clearing of m_20242_ and the dropping of the action flag all happen
            // on tick 6, but the state stays until a combo or finish replaces it.
            attack(world, mob, x, y, z, width, height);
            mob.m_20242_(false);
            mob.setInAction(false);
        } else if(actionTicks == 8) {
            // The configured combo chance is rolled once, on tick 8. On a failed roll or a failed
            // range check, the action simply runs on to finish.
            if(mob.m_217043_().m_188500_() < InvasionCodeRedConfig.STONE_CUTTER_MAN_MELEE_COMBO_CHANCE.get())
                tryMeleeCombo(mob);
        } else if(actionTicks > 11) {
            finish(mob);
        }
    }

    /**
     * The hitbox is centred one width ahead of the mob along its flat view vector at half its
     * height, is two widths wide and deep, and is rotated by f_20883_. For a mob 1.4 wide at x 0
     * with a view vector of (1, 0, 0), the centre is at x 1.4. Candidates come from its bounding
     * AABB and are then checked with isColliding.
     */
    private static void attack(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z, double width, double height) {
        mob.m_216990_(InvasioncoderedsweegyportModSounds.STONECUTTERMAN_ATTACK.get());
        Vec3 flatLookVec = VectorHelper.calculateFlatViewVector(mob.f_20883_);
        Vec3 hitboxPos = new Vec3(x + flatLookVec.m_7096_() * width, y + height * 0.5, z + flatLookVec.m_7094_() * width);
        RotatableHitbox hitbox = new RotatableHitbox(hitboxPos, width * 2.0D, height, width * 2.0D, mob.f_20883_, 0, 0);

        // Damage is the f_22281_ attribute times getDamageMultiplier, and the f_22282_ knockback
        // is applied only when m_6469_ returns true.
        float attackDamage = (float) mob.m_21133_(Attributes.f_22281_) * mob.getDamageMultiplier();
        double knockback = mob.m_21133_(Attributes.f_22282_);

        List<LivingEntity> targets = world.m_6443_(LivingEntity.class, hitbox.getBoundingAABB(), e -> true);

        boolean didHitTarget = false;

        for (LivingEntity target : targets) {
            if (target == mob) continue;
            if (!target.m_142066_()) continue;
            if (!hitbox.isColliding(target.m_20191_())) continue;

            target.f_19802_ = 0;

            if (target.m_6469_(mob.m_269291_().m_269333_(mob), attackDamage)) {
                EntityUtil.applyKnockback(mob, target, knockback);
                // Only a hit on the mob's current m_5448_ target counts, so hitting other entities
                // alone grants neither the effect nor avoidTicks.
                if(target == mob.m_5448_()) didHitTarget = true;
            }
        }

        if(didHitTarget) {
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20, 5, false, false));
            mob.avoidTicks = 3;
        }
    }

    /**
     * The combo needs yDiff, measured between the m_20186_ values, to be below the mob's m_20206_
     * and above minus the target's m_20206_. The flat centre distance must also be under half the
     * target width plus four mob widths, so with both widths at 1 the limit is 4.5. On success, a
     * draw above 0.5 picks state 4, and otherwise state 5.
     */
    private static boolean tryMeleeCombo(StoneCutterManEntity mob) {
        LivingEntity target = mob.m_5448_();
        if(target != null) {
            double yDiff = target.m_20186_() - mob.m_20186_();
            boolean isYValid = yDiff < mob.m_20206_() && yDiff > -target.m_20206_();
            boolean canAttackFlat = Math.sqrt(Math.pow(target.m_20185_() - mob.m_20185_(), 2) + Math.pow(target.m_20189_() - mob.m_20189_(), 2)) < (target.m_20205_() / 2f + mob.m_20205_() * 4f);

            boolean succeed = isYValid && canAttackFlat;

            if(succeed) mob.setActionState(mob.m_217043_().m_188501_() > 0.5 ? 4 : 5);

            return succeed;
        }
        return false;
    }

    /**
     * finish runs on every tick above 11 and resets m_20242_, the action flag and the state to 0.
     */
    private static void finish(StoneCutterManEntity mob) {
        mob.m_20242_(false);
        mob.setInAction(false);
        mob.setActionState(0);
    }
}
