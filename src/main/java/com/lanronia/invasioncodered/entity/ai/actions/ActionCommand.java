package com.lanronia.invasioncodered.entity.ai.actions;

import net.minecraft.world.level.LevelAccessor;

/**
 * The handler of one action state, run once per server tick while the mob is in that state.
 */
@FunctionalInterface
public interface ActionCommand<T> {
    void execute(LevelAccessor world, T mob, double x, double y, double z);
}
