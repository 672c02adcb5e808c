/*
 * Runs a 42-tick scream: each tick turns the mob toward the target's m_146892_ point with a limit
 * of 30. It marks the mob in action on tick 0 and plays the intro sound on tick 2. Once the
 * counter passes 40, it returns to state 0 with spamAttackReady set.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModSounds;
import com.lanronia.invasioncodered.util.EntityUtil;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class StoneCutterManScreamAction {
    public static void execute(LevelAccessor world, StoneCutterManEntity mob, double x, double y, double z) {
        int actionTicks = mob.actionTicks++;
        final Entity target = mob.m_5448_();
        if (target != null) {
            EntityUtil.lookAt(mob, target.m_146892_(), 30);
        }


        // Ticks 1 and 3 to 40 only turn the mob toward the target.
        if (actionTicks == 0) {
            mob.setInAction(true);
        } else if (actionTicks == 2) {
            // 播放音效
            mob.m_5496_(InvasioncoderedsweegyportModSounds.STONECUTTERMAN_INTRO.get(), 2, mob.m_6100_());
        }else if (actionTicks > 40) {
            // 结束攻击
            mob.setActionState(0);
            mob.spamAttackReady = true;
            mob.setInAction(false);
        }

    }
}
