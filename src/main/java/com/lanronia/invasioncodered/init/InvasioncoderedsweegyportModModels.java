/*
 * Pairs each model's LAYER_LOCATION with its createBodyLayer method when the client
 * RegisterLayerDefinitions event fires. This gives renderers and layers a definition to build
 * their parts from through that location. For example, the ModelSusanoGashslit location registered
 * here is the one SusanooLayerRegistry reads from its AddLayers context.
 */
package com.lanronia.invasioncodered.init;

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

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InvasioncoderedsweegyportModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each line passes a method reference that the event calls later to build the definition,
		// not a definition built now. A model whose location is not registered here has no
		// definition for its renderer to find.
		event.registerLayerDefinition(ModelGashslitBoots.LAYER_LOCATION, ModelGashslitBoots::createBodyLayer);
		event.registerLayerDefinition(ModelGashslitLeggings.LAYER_LOCATION, ModelGashslitLeggings::createBodyLayer);
		event.registerLayerDefinition(ModelGashslit.LAYER_LOCATION, ModelGashslit::createBodyLayer);
		event.registerLayerDefinition(ModelStonecutterMan.LAYER_LOCATION, ModelStonecutterMan::createBodyLayer);
		event.registerLayerDefinition(ModelRavagerHunter.LAYER_LOCATION, ModelRavagerHunter::createBodyLayer);
		// This registration must exist before SusanooLayerRegistry reads this location.
		event.registerLayerDefinition(ModelSusanoGashslit.LAYER_LOCATION, ModelSusanoGashslit::createBodyLayer);
		event.registerLayerDefinition(ModelGashslitSlash.LAYER_LOCATION, ModelGashslitSlash::createBodyLayer);
		event.registerLayerDefinition(ModelGashslitDragon.LAYER_LOCATION, ModelGashslitDragon::createBodyLayer);
		event.registerLayerDefinition(ModelgashslitHeadArmor.LAYER_LOCATION, ModelgashslitHeadArmor::createBodyLayer);
		event.registerLayerDefinition(ModelGashslitChestplate.LAYER_LOCATION, ModelGashslitChestplate::createBodyLayer);
		event.registerLayerDefinition(GashslitLeggingsAnimatedModel.LAYER_LOCATION, GashslitLeggingsAnimatedModel::createBodyLayer);
		// Every model class listed here needs its own distinct LAYER_LOCATION, because each
		// location is the key its definition is registered under.
		event.registerLayerDefinition(ModelCuccita.LAYER_LOCATION, ModelCuccita::createBodyLayer);
	}
}
