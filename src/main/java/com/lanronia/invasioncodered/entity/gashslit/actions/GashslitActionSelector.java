package com.lanronia.invasioncodered.entity.gashslit.actions;

import com.lanronia.invasioncodered.entity.ai.actions.AbstractActionSelector;
import com.lanronia.invasioncodered.entity.gashslit.GashslitEntity;
import com.lanronia.invasioncodered.util.TargetContext;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

/**
 * Within reach it swings, blocks or steps back; within 16 widths it closes in with a dash or, in the second phase, a
 * barrage, or flexes; farther off it shoots one to three slashes.
 */
public class GashslitActionSelector extends AbstractActionSelector<GashslitEntity> {
    public static final GashslitActionSelector INSTANCE = new GashslitActionSelector();
    private static final int[] IN_REACH = {3, 4, 10, 1, 7};

    private GashslitActionSelector() {}

    @Override
    protected void chooseAction(GashslitEntity mob, Entity target, TargetContext ctx) {
        RandomSource random = mob.m_217043_();
        if (isInReach(ctx)) {
            mob.setActionState(IN_REACH[random.m_188503_(IN_REACH.length)]);
        } else if (ctx.isWithinFlatRange(ctx.mobWidth * 16)) {
            int rand = random.m_188503_(3);
            if (rand == 0) mob.setActionState(6);
            else if (rand == 1) mob.setActionState(mob.isIn2Phase() ? 12 : 6);
            else mob.setActionState(5);
        } else {
            mob.rangeAttackShootCount = random.m_188503_(3) + 1;
            mob.setActionState(9);
        }
    }

    /** The target's feet within the mob's height band, and at most three widths past touching. */
    public static boolean isInReach(TargetContext ctx) {
        return ctx.isYWithin(ctx.mobHeight, -ctx.targetHeight) && ctx.isWithinFlatRange(ctx.minDist + ctx.mobWidth * 3);
    }

    public static boolean isInReach(GashslitEntity mob, Entity target) {
        return target != null && isInReach(new TargetContext(mob, target, mob.m_20185_(), mob.m_20186_(), mob.m_20189_()));
    }
}
