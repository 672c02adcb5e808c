/*
 * Checks that loading the mod leaves its registrations in place. For each listed entity id, the
 * registry holds a type that Host can summon into its server, and default attributes exist exactly
 * for the living types. The mod's particle and sound counts, its COMMON config and its network
 * channel are then looked up.
 */
package com.lanronia.invasioncodered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanronia.invasioncodered.config.InvasionCodeRedConfig;
import com.lanronia.invasioncodered.network.SyncBossBarRenderPacket;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

class ModLoadingTest {
    /**
     * Ids under the invasioncodered namespace. Each one builds both the registry key and the
     * summon command, so an entity missing here goes unchecked.
     */
    static final List<String> ENTITY_IDS = List.of("stone_cutter_man", "ravager_hunter", "cuccita", "gashslit", "gash_slit_slash_projectile",
            "gashslit_slash_big_projectile", "gashslit_dragon", "damage_configurable_small_fireball");

    @Test
    void loadingRegistersTypesSoundsConfigAndChannelAndEachTypeCanBeSummoned() {
        Host host = new Host();
        for (String id : ENTITY_IDS) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("invasioncodered", id));
            Entity entity = host.summon("invasioncodered:" + id, 0, 0, 0);
            assertEquals(type, entity.m_6095_());
            assertTrue(host.server.getEntities().contains(entity));
            // Only living entities have this attribute read. Any living type whose value is not
            // above 20 fails, with its id as the message.
            if (entity instanceof LivingEntity living) assertTrue(living.m_21133_(Attributes.f_22276_) > 20, id);
            // Ties default attributes to being living: a non-living type that has them fails, and
            // so does a living type that lacks them.
            assertEquals(entity instanceof LivingEntity, DefaultAttributes.m_22301_(type), id);
        }
        // Keys are counted by namespace, so exactly two particle types and seven sound events must
        // belong to the mod. Adding or removing one changes these numbers.
        assertEquals(2, ForgeRegistries.PARTICLE_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals("invasioncodered")).count());
        assertEquals(7, ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(k -> k.m_135827_().equals("invasioncodered")).count());
        // Found through contains, so the match rests on how ModConfig defines equality for a
        // COMMON config built from InvasionCodeRedConfig.SPEC.
        assertTrue(ModLoadingContext.get().getConfigs().contains(new ModConfig(ModConfig.Type.COMMON, InvasionCodeRedConfig.SPEC, "invasioncodered")));
        // The channel's namespace and path are both invasioncodered. If get finds no channel, the
        // call on its result throws instead of failing an assertion.
        assertTrue(NetworkRegistry.getChannels().get(new ResourceLocation("invasioncodered", "invasioncodered")).isRegistered(SyncBossBarRenderPacket.class));
    }
}
