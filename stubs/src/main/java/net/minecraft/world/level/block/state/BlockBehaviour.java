// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.20.1): a block's properties and its state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected final float destroyTime;

    protected BlockBehaviour(float destroyTime) {
        this.destroyTime = destroyTime;
    }

    public abstract static class BlockStateBase {
        private final Block block;

        protected BlockStateBase(Block block) {
            this.block = block;
        }

        public Block m_60734_() {
            return block;
        }

        /**
         * Only Blocks.AIR counts as air in this stub; in the game, cave air and void air are air
         * too.
         */
        public boolean m_60795_() {
            return block.isAir();
        }

        @Override
        public String toString() {
            return block.toString();
        }
    }
}
