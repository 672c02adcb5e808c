// Stand-in for net.minecraft.world.entity.ai.targeting.TargetingConditions (Minecraft 1.20.1): whether an attacker may
// target an entity: alive, not itself, attackable by it and not its ally.
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = new TargetingConditions();

    public boolean m_26885_(@Nullable LivingEntity attacker, LivingEntity target) {
        if (target == attacker || !target.m_142066_()) return false;
        return attacker == null || attacker.m_6779_(target) && !attacker.m_7307_(target) && !target.m_7307_(attacker);
    }
}
