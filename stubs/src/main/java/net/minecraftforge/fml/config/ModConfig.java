// Stand-in for net.minecraftforge.fml.config.ModConfig (Forge 47): a registered config of one type.
package net.minecraftforge.fml.config;

public record ModConfig(Type type, IConfigSpec<?> spec, String modId) {

    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
