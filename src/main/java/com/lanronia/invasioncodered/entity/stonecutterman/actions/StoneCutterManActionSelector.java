/*
 * Picks the stone cutter man's next numeric action state each time chooseAction is called, and
 * StoneCutterManActions maps that state to a routine. A ready spam attack takes priority.
 * Otherwise one of six random rolls is tried, and a roll whose height, range or cooldown check
 * fails leaves the state unchanged for that call. The cooldown counters live on the mob, so they
 * carry over between calls and are reset only when their action is chosen.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.actions;

import com.lanronia.invasioncodered.entity.ai.actions.AbstractActionSelector;
import com.lanronia.invasioncodered.entity.stonecutterman.StoneCutterManEntity;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModSounds;
import com.lanronia.invasioncodered.util.TargetContext;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class StoneCutterManActionSelector extends AbstractActionSelector<StoneCutterManEntity> {
    /**
     * One shared instance serves every mob, since the selector itself keeps no per-mob fields.
     */
    public static final StoneCutterManActionSelector INSTANCE = new StoneCutterManActionSelector();

    private StoneCutterManActionSelector() {}

    @Override
    protected void chooseAction(StoneCutterManEntity mob, Entity target, TargetContext ctx) {

        // Post-decrement: with avoidTicks at 3, this call and the next two return early, and the
        // counter keeps falling below zero on every later call.
        if (mob.avoidTicks-- > 0) return;

        // A ready spam attack skips the random roll, starting state 10 and clearing the flag and
        // both combo counters so the next combo starts from zero.
        if(mob.spamAttackReady) {
            mob.m_5496_(InvasioncoderedsweegyportModSounds.STONECUTTERMAN_SPAM.get(), 2f, mob.m_6100_());
            mob.setActionState(10);
            mob.setStopLegAnim(true);

            mob.spamAttackReady = false;
            mob.spamComboSucceedCount = 0;
            mob.spamComboCount = 0;

            return;
        }

        // Passes the mob's height and the negated target height as the vertical bounds, and only
        // rolls 0 to 2 require this check.
        boolean isYValid = ctx.isYWithin(ctx.mobHeight, -ctx.targetHeight);

        RandomSource random = mob.m_217043_();

        int rand = random.m_188503_(6); // 0 ~ 5

        switch (rand) {
            case 0:
                if (!isYValid) break;
                if (!ctx.isWithinFlatRange(ctx.minDist + ctx.mobWidth * 5f)) break;
                mob.setActionState(3);
                break;
            case 1:
                if (!isYValid) break;
                if (!ctx.isWithinFlatRange(ctx.minDist + ctx.mobWidth * 5f)) break;
                mob.setActionState(4);
                break;
            case 2:
                if (!isYValid) break;
                if (!ctx.isWithinFlatRange(ctx.minDist + ctx.mobWidth * 4f)) break;
                mob.setActionState(5);
                break;
            case 3:
                // The counter is post-incremented, so after a reset the first four picks of this
                // roll break and the fifth (counter 4) goes on. It is zeroed only when the scream
                // actually starts, so a failed range check keeps the next pick eligible.
                if (mob.screamCooltime++ <= 3) break;
                if (!ctx.isWithinFlatRange(ctx.minDist + ctx.mobWidth * 15f)) break;
                mob.setActionState(11);
                mob.screamCooltime = 0;
                break;
            case 4:
                // Follows the same counter rule as the scream but has no range check, and
                // canBounce comes from a fresh m_188499_ draw.
                if (mob.ramModeCoolTime++ <= 3) break;
                mob.setActionState(6);
                mob.ramModeCoolTime = 0;
                mob.canBounce = mob.m_217043_().m_188499_();
                break;
            case 5:
                if (mob.jumpAttackCooltime++ <= 3) break;
                mob.setActionState(7);
                mob.jumpAttackCooltime = 0;
                break;
            default:
                mob.setActionState(0);
                break;
        }
    }
}
