/*
 * Drives a fast flurry of repeated hits. For the first four calls the mob only turns toward its
 * target. From then on, every call swings, re-aims, and sets the horizontal velocity along the
 * facing. attack increments mob.spamComboSucceedCount once per call that hits anything. execute
 * stops the flurry when mob.spamComboCount passes 20 or more than three swings have landed.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModSounds;
import com.lanronia.invasioncodered.util.EntityUtil;
import com.lanronia.invasioncodered.util.math.RotatableHitbox;
import com.lanronia.invasioncodered.util.math.VectorHelper;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class StoneCutterManMeleeSpamAction {


    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;

        // lookAt is given a limit of 60 on every call, both during the wind-up and during the
        // flurry.
        if (actionTicks < 4) {
            Entity target = mob.m_5448_();
            if (target != null) {
                EntityUtil.lookAt(mob, target.m_146892_(), 60);
            }
        } else {
            // The sound plays only on even tick values, but the damage check runs on every call.
            if ((actionTicks & 1) == 0) {
                mob.m_216990_(InvasioncoderedsweegyportModSounds.STONECUTTERMAN_ATTACK.get());
            }

            attack(world, mob, x, y, z);

            Entity target = mob.m_5448_();
            if (target != null) {
                EntityUtil.lookAt(mob, target.m_146892_(), 60);
            }
            // Speed is the facing vector times the attribute times 5, so an attribute of 0.3 gives
            // a horizontal speed of 1.5. The vertical component keeps the mob's current value.
            Vec3 flatLookVec = VectorHelper.calculateFlatViewVector(mob.f_20883_).m_82490_(mob.m_21133_(Attributes.f_22279_) * 5);
            mob.m_20334_(flatLookVec.f_82479_, mob.m_20184_().m_7098_(), flatLookVec.f_82481_);

            // spamComboCount is post-incremented, so the flurry ends on the call where it was 21.
            // The success test ends it once four swings have landed.
            if (mob.spamComboCount++ > 20 || mob.spamComboSucceedCount > 3) {
                mob.setInAction(false);
                mob.setActionState(0);
            }
        }
    }


    private static void attack(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        double width = mob.m_20205_();
        double height = mob.m_20206_();
        boolean isHit = false;
        Vec3 flatLookVec = VectorHelper.calculateFlatViewVector(mob.f_20883_);
        Vec3 hitboxPos = new Vec3(
                x + flatLookVec.m_7096_() * width,
                y + height * 0.5,
                z + flatLookVec.m_7094_() * width
        );
        RotatableHitbox hitbox = new RotatableHitbox(hitboxPos, width * 2.0, height, width * 2.0, mob.f_20883_, 0, 0);
        // Each swing deals 0.4736 of the attack attribute, for example 4.736 from 10. The damage
        // call's return value is not checked, and no knockback is applied.
        float attackDamage = (float) mob.m_21133_(Attributes.f_22281_) * 0.4736f * mob.getDamageMultiplier();

        List<LivingEntity> targets = world.m_6443_(LivingEntity.class, hitbox.getBoundingAABB(), e -> true);
        for (LivingEntity target : targets) {
            if (target == mob) continue;
            if (!target.m_142066_()) continue;

            if (hitbox.isColliding(target.m_20191_())) {
                isHit = true;
                target.f_19802_ = 0;
                target.m_6469_(mob.m_269291_().m_269333_(mob), attackDamage);
            }
        }

        // This counts swings, not victims: a swing that strikes three entities still adds 1.
        if (isHit) mob.spamComboSucceedCount++;
    }


}
