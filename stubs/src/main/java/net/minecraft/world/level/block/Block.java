// Stand-in for net.minecraft.world.level.block.Block (Minecraft 1.20.1): a full solid cube unless it is air.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    private final String name;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name, float destroyTime) {
        super(destroyTime);
        this.name = name;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    /** Negative for a block nothing can break. */
    public float m_155943_() {
        return destroyTime;
    }

    public boolean isAir() {
        return this == Blocks.AIR;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
