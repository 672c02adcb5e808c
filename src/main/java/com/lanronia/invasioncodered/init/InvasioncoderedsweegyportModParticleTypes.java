/*
 * Declares two particle types on a deferred register keyed by the mod id; the fields hand out the
 * types once the register has been filled.
 */
package com.lanronia.invasioncodered.init;

import com.lanronia.invasioncodered.InvasioncoderedsweegyportMod;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InvasioncoderedsweegyportModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, InvasioncoderedsweegyportMod.MODID);
	/**
	 * false means the particle is not forced to show when the client lowers its particle setting.
	 */
	public static final RegistryObject<SimpleParticleType> GASHSLIT_SLASH_BARRAGE_PARTICLE = REGISTRY.register("gashslit_slash_barrage_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GASHSLIT_SMOKE_PARTICLE = REGISTRY.register("gashslit_smoke_particle", () -> new SimpleParticleType(false));
}
