/*
 * Declares the mod's sound events on a deferred register. Each field goes through register, which
 * makes a sound event whose id is the mod id plus the given name.
 */
package com.lanronia.invasioncodered.init;

import com.lanronia.invasioncodered.InvasioncoderedsweegyportMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InvasioncoderedsweegyportModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, InvasioncoderedsweegyportMod.MODID);
	/**
	 * Names must use only lowercase resource path characters, because ResourceLocation rejects any
	 * others.
	 */
	public static final RegistryObject<SoundEvent> STONECUTTERMAN_HURT = register("stonecutterman_hurt");
	public static final RegistryObject<SoundEvent> STONECUTTERMAN_SPAM = register("stonecutterman_spam");
	public static final RegistryObject<SoundEvent> STONECUTTERMAN_ATTACK = register("stonecutterman_attack");
	public static final RegistryObject<SoundEvent> STONECUTTERMAN_INTRO = register("stonecutterman_intro");
	public static final RegistryObject<SoundEvent> RAVAGER_HUNTER_HURT = register("ravager_hunter_hurt");
	public static final RegistryObject<SoundEvent> GASH_SLASH_BARRAGE = register("gash_slash_barrage");
	public static final RegistryObject<SoundEvent> GASH_DASH = register("gash_dash");

	/**
	 * Using a name twice would register the same key twice, which DeferredRegister rejects.
	 */
	private static RegistryObject<SoundEvent> register(String name) {
		return REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(InvasioncoderedsweegyportMod.MODID, name)));
	}
}
