// Stand-in for net.minecraft.core.particles.ParticleTypes (Minecraft 1.20.1): the vanilla particle types the mod uses.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123777_ = register("campfire_cosy_smoke");

    private static SimpleParticleType register(String name) {
        return ForgeRegistries.PARTICLE_TYPES.registerVanilla(name, new SimpleParticleType(true));
    }
}
