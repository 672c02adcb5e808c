// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft 1.20.1): each stand-in block has one state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block block) {
        super(block);
    }
}
