package com.lanronia.invasioncodered.util;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EntityUtil {
    /**
     * Scales the max health base value by the multiplier and fills health to the new maximum; 2 turns 490 into 980.
     */
    public static void setConfigattribute(LivingEntity entity, double multiplier) {
        AttributeInstance maxHealth = entity.m_21051_(Attributes.f_22276_);
        maxHealth.m_22100_(maxHealth.m_22115_() * multiplier);
        entity.m_21153_(entity.m_21233_());
    }

    /**
     * Turns yaw and pitch toward the point by at most maxTurn degrees each; body and head take the new yaw too.
     */
    public static void lookAt(LivingEntity mob, Vec3 point, float maxTurn) {
        double dx = point.f_82479_ - mob.m_20185_();
        double dy = point.f_82480_ - mob.m_20188_();
        double dz = point.f_82481_ - mob.m_20189_();
        float wantedYaw = (float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        float wantedPitch = (float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * (180.0 / Math.PI));
        float yaw = Mth.m_14148_(mob.m_146908_(), wantedYaw, maxTurn);
        float pitch = Mth.m_14148_(mob.m_146909_(), wantedPitch, maxTurn);
        mob.m_146922_(yaw);
        mob.m_146926_(pitch);
        mob.f_20883_ = yaw;
        mob.m_5616_(yaw);
    }

    /**
     * Knocks the target away along the attacker's body facing; no strength, no knockback.
     */
    public static void applyKnockback(LivingEntity attacker, LivingEntity target, double strength) {
        if (strength <= 0) return;
        float yaw = attacker.f_20883_ * Mth.f_144833_;
        target.m_147240_(strength, Mth.m_14031_(yaw), -Mth.m_14089_(yaw));
    }

    /**
     * Any block but air and the unbreakable ones.
     */
    public static boolean canDestroy(BlockState state) {
        return !state.m_60795_() && state.m_60734_().m_155943_() >= 0;
    }
}
