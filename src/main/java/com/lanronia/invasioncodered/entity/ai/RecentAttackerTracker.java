package com.lanronia.invasioncodered.entity.ai;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Remembers who hit the mob for a number of seconds, and turns a mob left without a living target on the one who hit
 * it last.
 */
public class RecentAttackerTracker {
    private final Mob mob;
    private final int memoryTicks;
    /** Attacker to the mob's tick count when it last hit; the last entry is the latest. */
    private final Map<LivingEntity, Integer> attackers = new LinkedHashMap<>();

    public RecentAttackerTracker(Mob mob, int seconds) {
        this.mob = mob;
        this.memoryTicks = seconds * 20;
    }

    public void onAttackedBy(LivingEntity attacker) {
        attackers.remove(attacker);
        attackers.put(attacker, mob.f_19797_);
    }

    public void tick() {
        // A removed entity is not alive either, so one check forgets both.
        attackers.entrySet().removeIf(e -> !e.getKey().m_6084_() || mob.f_19797_ - e.getValue() > memoryTicks);
        LivingEntity target = mob.m_5448_();
        if ((target == null || !target.m_6084_()) && !attackers.isEmpty()) {
            LivingEntity latest = null;
            for (LivingEntity attacker : attackers.keySet()) latest = attacker;
            mob.m_6710_(latest);
        }
    }
}
