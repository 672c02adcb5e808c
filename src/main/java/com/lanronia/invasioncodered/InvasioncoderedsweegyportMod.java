/*
 * Sets up the mod when the loader constructs its entry class. The constructor attaches the sound,
 * entity and particle registers to the mod event bus, registers the COMMON config spec and binds
 * the one network message to a shared channel. All of this has to run in the constructor, before
 * the loader fires its registry and config events.
 */
package com.lanronia.invasioncodered;

import com.mojang.logging.LogUtils;
import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModEntities;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModParticleTypes;
import com.lanronia.invasioncodered.init.InvasioncoderedsweegyportModSounds;
import com.lanronia.invasioncodered.network.SyncBossBarRenderPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;

@Mod("invasioncodered")
public class InvasioncoderedsweegyportMod {
	public static final Logger LOGGER = LogUtils.getLogger();
	public static final String MODID = "invasioncodered";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server accept each other only when both report the protocol string "1", so
	 * changing it splits old and new installs.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public InvasioncoderedsweegyportMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		InvasioncoderedsweegyportModSounds.REGISTRY.register(bus);
		InvasioncoderedsweegyportModEntities.REGISTRY.register(bus);
		InvasioncoderedsweegyportModParticleTypes.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, InvasionCodeRedConfig.SPEC);
		// 0 is this packet's message id; another message needs a different id, registered in the
		// same order on both sides.
		PACKET_HANDLER.registerMessage(0, SyncBossBarRenderPacket.class, SyncBossBarRenderPacket::encode, SyncBossBarRenderPacket::new,
				SyncBossBarRenderPacket::handle);
		LOGGER.info("{} loaded", MODID);
	}
}
