/*
 * Boots Host and checks three things in turn. Each of the eight mod entity types must have a
 * renderer in Host.RENDERERS, and each listed model layer location must give a part through
 * Host.context. Every living renderer, including those in Host.SKINS, must carry exactly one
 * GlobalSusanooLayer. The first two loops pass the id or the layer as the failure message, so a
 * miss names its culprit.
 */
package com.lanronia.invasioncodered.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.lanronia.invasioncodered.client.model.GashslitLeggingsAnimatedModel;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelCuccita;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelGashslit;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelGashslitBoots;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelGashslitChestplate;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelGashslitDragon;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelGashslitLeggings;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelGashslitSlash;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelRavagerHunter;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelStonecutterMan;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelSusanoGashslit;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelgashslitHeadArmor;
import com.lanronia.invasioncodered.client.renderer.layer.GlobalSusanooLayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

class ClientLoadingTest {
    @Test
    void everyTypeGetsARendererEveryLayerBakesAndEachLivingRendererGetsTheSusanooLayerOnce() {
        // Runs first so that the static RENDERERS, SKINS and context read below come from a booted
        // Host.
        Host.boot();
        // Looks up each type in the Forge registry by id, then asks RENDERERS for that type
        // object. A type with no renderer fails, naming its id.
        for (String id : List.of("stone_cutter_man", "ravager_hunter", "cuccita", "gashslit", "gash_slit_slash_projectile",
                "gashslit_slash_big_projectile", "gashslit_dragon", "damage_configurable_small_fireball"))
            assertNotNull(Host.RENDERERS.get(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("invasioncodered", id))), id);
        // Every model layer location the test expects to bake. Each is passed to Host.context, and
        // a null part fails with the location's text as the message.
        for (ModelLayerLocation layer : List.of(ModelGashslitBoots.LAYER_LOCATION, ModelGashslitLeggings.LAYER_LOCATION, ModelGashslit.LAYER_LOCATION,
                ModelStonecutterMan.LAYER_LOCATION, ModelRavagerHunter.LAYER_LOCATION, ModelSusanoGashslit.LAYER_LOCATION, ModelGashslitSlash.LAYER_LOCATION,
                ModelGashslitDragon.LAYER_LOCATION, ModelgashslitHeadArmor.LAYER_LOCATION, ModelGashslitChestplate.LAYER_LOCATION,
                GashslitLeggingsAnimatedModel.LAYER_LOCATION, ModelCuccita.LAYER_LOCATION))
            assertNotNull(Host.context.m_174023_(layer), layer.toString());

        // A new list, so the living renderers taken from RENDERERS can be added without touching
        // the SKINS map.
        List<EntityRenderer<?>> living = new ArrayList<>(Host.SKINS.values());
        // Only renderers that are LivingEntityRenderer instances join the skins, so projectile and
        // other non-living renderers are left out of the layer count.
        Host.RENDERERS.values().stream().filter(LivingEntityRenderer.class::isInstance).forEach(living::add);
        // The count is checked on the sum: four living mob renderers plus two skins. A change on
        // either side breaks the 6.
        assertEquals(6, living.size(), "four mobs and two skins");
        // Exactly one per renderer, so adding the layer twice to one renderer fails just as
        // leaving it out does.
        for (EntityRenderer<?> renderer : living)
            assertEquals(1, ((LivingEntityRenderer<?, ?>) renderer).layers().stream().filter(GlobalSusanooLayer.class::isInstance).count());
    }
}
