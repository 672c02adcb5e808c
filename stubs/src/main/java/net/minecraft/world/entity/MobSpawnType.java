// Stand-in for net.minecraft.world.entity.MobSpawnType (Minecraft 1.20.1): why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, COMMAND, SPAWN_EGG, CONVERSION, EVENT
}
