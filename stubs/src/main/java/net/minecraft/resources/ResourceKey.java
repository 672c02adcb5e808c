// Stand-in for net.minecraft.resources.ResourceKey (Minecraft 1.20.1): the key of an entry in a data registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
