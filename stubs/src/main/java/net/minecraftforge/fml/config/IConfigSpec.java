// Stand-in for net.minecraftforge.fml.config.IConfigSpec (Forge 47): a config layout a mod registers.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
