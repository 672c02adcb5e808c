// Stand-in for net.minecraftforge.event.ForgeEventFactory (Forge 47): the answers no event listener has changed.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeEventFactory {
    /** Whether the entity may grief: the level's mobGriefing rule. */
    public static boolean getMobGriefingEvent(Level level, @Nullable Entity entity) {
        return level.m_46469_().m_46207_(GameRules.f_46132_);
    }

    /** Whether the entity may break the block: any block that is not unbreakable. */
    public static boolean onEntityDestroyBlock(LivingEntity entity, BlockPos pos, BlockState state) {
        return state.m_60734_().m_155943_() >= 0;
    }
}
