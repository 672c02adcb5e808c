// Stand-in for net.minecraft.world.level.block.LeavesBlock (Minecraft 1.20.1).
package net.minecraft.world.level.block;

/**
 * Every leaves block here gets destroy time 0.2 whatever its name; the real LeavesBlock takes it
 * from the Properties passed in.
 */
public class LeavesBlock extends Block {
    public LeavesBlock(String name) {
        super(name, 0.2F);
    }
}
