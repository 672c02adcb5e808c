// Stand-in for net.minecraft.world.level.block.FenceBlock (Minecraft 1.20.1).
package net.minecraft.world.level.block;

/**
 * Every fence in this stub gets destroy time 2.0 whatever its name, whereas the real FenceBlock
 * takes its strength from the Properties it is built with.
 */
public class FenceBlock extends Block {
    public FenceBlock(String name) {
        super(name, 2.0F);
    }
}
