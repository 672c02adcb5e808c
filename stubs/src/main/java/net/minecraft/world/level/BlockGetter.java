// Stand-in for net.minecraft.world.level.BlockGetter (Minecraft 1.20.1): reads blocks and casts rays through them.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    BlockHitResult m_45547_(ClipContext context);
}
