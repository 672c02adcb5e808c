// Stand-in for net.minecraft.world.damagesource.DamageType (Minecraft 1.20.1): what kind of harm a damage source does.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
