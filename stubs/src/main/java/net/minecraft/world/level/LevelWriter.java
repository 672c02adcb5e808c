// Stand-in for net.minecraft.world.level.LevelWriter (Minecraft 1.20.1).
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_46953_(BlockPos pos, boolean dropBlock, @Nullable Entity entity);

    boolean m_7967_(Entity entity);
}
