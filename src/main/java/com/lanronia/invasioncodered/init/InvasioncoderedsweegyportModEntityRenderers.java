/*
 * Registers a renderer factory for each of the mod's eight entity types when the client
 * RegisterRenderers event fires. The event calls each constructor reference later to build the
 * renderer.
 */
package com.lanronia.invasioncodered.init;

import com.lanronia.invasioncodered.client.renderer.CuccitaRenderer;
import com.lanronia.invasioncodered.client.renderer.GashSlitSlashProjectileRenderer;
import com.lanronia.invasioncodered.client.renderer.GashslitDragonRenderer;
import com.lanronia.invasioncodered.client.renderer.GashslitRenderer;
import com.lanronia.invasioncodered.client.renderer.GashslitSlashBigProjectileRenderer;
import com.lanronia.invasioncodered.client.renderer.RavagerHunterRenderer;
import com.lanronia.invasioncodered.client.renderer.StoneCutterManRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InvasioncoderedsweegyportModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The raw EntityType cast drops the generic type argument, so the factory's declared
		// entity type does not have to match the registry object's type. Each get() needs its
		// entity type to be registered already, which must happen before this event runs.
		event.registerEntityRenderer((EntityType) InvasioncoderedsweegyportModEntities.GASHSLIT.get(), GashslitRenderer::new);
		event.registerEntityRenderer((EntityType) InvasioncoderedsweegyportModEntities.GASH_SLIT_SLASH_PROJECTILE.get(), GashSlitSlashProjectileRenderer::new);
		event.registerEntityRenderer((EntityType) InvasioncoderedsweegyportModEntities.GASHSLIT_SLASH_BIG_PROJECTILE.get(), GashslitSlashBigProjectileRenderer::new);
		event.registerEntityRenderer((EntityType) InvasioncoderedsweegyportModEntities.GASHSLIT_DRAGON.get(), GashslitDragonRenderer::new);
		// This entity uses the game's stock ThrownItemRenderer instead of a mod renderer.
		event.registerEntityRenderer((EntityType) InvasioncoderedsweegyportModEntities.DAMAGE_CONFIGURABLE_SMALL_FIREBALL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer((EntityType) InvasioncoderedsweegyportModEntities.STONE_CUTTER_MAN.get(), StoneCutterManRenderer::new);
		event.registerEntityRenderer((EntityType) InvasioncoderedsweegyportModEntities.RAVAGER_HUNTER.get(), RavagerHunterRenderer::new);
		event.registerEntityRenderer((EntityType) InvasioncoderedsweegyportModEntities.CUCCITA.get(), CuccitaRenderer::new);
	}
}
