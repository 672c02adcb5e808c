// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft 1.20.1): the blocks the stand-in world is built of.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air", 0.0F);
    public static final Block STONE = new Block("stone", 1.5F);
}
