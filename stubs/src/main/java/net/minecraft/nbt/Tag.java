// Stand-in for net.minecraft.nbt.Tag (Minecraft 1.20.1): a value that can be saved.
package net.minecraft.nbt;

public interface Tag {
    byte f_178196_ = 3;
    byte f_178203_ = 10;

    byte getId();
}
