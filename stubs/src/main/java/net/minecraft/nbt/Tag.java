// Stand-in for net.minecraft.nbt.Tag (Minecraft 1.20.1): a value that can be saved.
package net.minecraft.nbt;

public interface Tag {
    byte getId();
}
