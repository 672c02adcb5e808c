// Stand-in for net.minecraft.world.DifficultyInstance (Minecraft 1.20.1): the local difficulty, fixed at normal.
package net.minecraft.world;

public class DifficultyInstance {
}
