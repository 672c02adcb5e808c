package com.lanronia.invasioncodered.entity.ai.actions;

import com.lanronia.invasioncodered.util.TargetContext;

import net.minecraft.world.entity.Entity;

/**
 * Picks a mob's next action from where its target stands relative to the given position.
 */
public abstract class AbstractActionSelector<T extends Entity> {
    public void evaluateAndChoose(T mob, Entity target, double x, double y, double z) {
        chooseAction(mob, target, new TargetContext(mob, target, x, y, z));
    }

    protected abstract void chooseAction(T mob, Entity target, TargetContext ctx);
}
