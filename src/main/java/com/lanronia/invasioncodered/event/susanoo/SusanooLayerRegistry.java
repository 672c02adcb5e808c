/*
 * Builds one ModelSusanoGashslit when the client's AddLayers event fires, then wraps it in a
 * GlobalSusanooLayer for each living-entity renderer. Renderers come from every registered entity
 * type and then from every player skin. Both loops pass through addLayer and share one identity
 * set, so a renderer instance reached more than once is given only one layer. When a renderer
 * cannot be resolved or a layer cannot be added, the failure is logged and that entry is skipped.
 */
package com.lanronia.invasioncodered.event.susanoo;

import com.mojang.logging.LogUtils;
import com.lanronia.invasioncodered.client.model.unprocessed.ModelSusanoGashslit;
import com.lanronia.invasioncodered.client.renderer.layer.GlobalSusanooLayer;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "invasioncodered", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SusanooLayerRegistry {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // One model instance is built here and shared by every layer added below.
        ModelSusanoGashslit<LivingEntity> sharedModel =
                new ModelSusanoGashslit<>(event.getContext().m_174023_(ModelSusanoGashslit.LAYER_LOCATION));
        // The set compares by object identity rather than equals, so it tracks renderer instances
        // and not renderers that merely compare equal.
        Set<LivingEntityRenderer<?, ?>> processed = Collections.newSetFromMap(new IdentityHashMap<>());

        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES) {
            LivingEntityRenderer renderer;
            try {
                // The raw cast makes the result go through an implicit checkcast to
                // LivingEntityRenderer, which throws ClassCastException when the type's renderer
                // is some other kind.
                renderer = event.getRenderer((EntityType) type);
            } catch (ClassCastException nonLivingRenderer) {
                // Renderers for non-living entities are expected and are skipped without logging.
                continue;
            } catch (Exception exception) {
                // Any other failure is logged with the type's registry key, and the loop moves on
                // to the next type.
                LOGGER.warn("Failed to resolve renderer for entity type {}", ForgeRegistries.ENTITY_TYPES.getKey(type), exception);
                continue;
            }

            addLayer(renderer, sharedModel, processed, String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type)));
        }

        // Player skin renderers are handled after entity types, using the same processed set.
        for (String skinType : event.getSkins()) {
            LivingEntityRenderer<?, ?> renderer = event.getSkin(skinType);
            addLayer(renderer, sharedModel, processed, "player/" + skinType);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void addLayer(LivingEntityRenderer renderer, ModelSusanoGashslit<LivingEntity> sharedModel,
            Set<LivingEntityRenderer<?, ?>> processed, String key) {
        // A null renderer means the type had none. A false result from add means this instance
        // already has the layer, so it is not added twice.
        if (renderer == null || !processed.add(renderer)) {
            return;
        }

        try {
            renderer.m_115326_(new GlobalSusanooLayer(renderer, sharedModel));
        } catch (Exception exception) {
            // The exception is logged and swallowed so that one failing renderer does not stop the
            // remaining ones.
            LOGGER.warn("Failed to add Susanoo layer to {}", key, exception);
        }
    }
}
