/*
 * Registers baked-model layer definitions for five client model classes on the mod bus. Each call
 * pairs a class's LAYER_LOCATION with its createBodyLayer factory, and renderers later look models
 * up by those locations. A layer that is missing here cannot be baked by a renderer.
 */
package com.altetro.jurisfunstuff.init;

import com.altetro.jurisfunstuff.client.model.Modelpogo_stick;
import com.altetro.jurisfunstuff.client.model.Modelpogo_stickv2;
import com.altetro.jurisfunstuff.client.model.Modelskate_board;
import com.altetro.jurisfunstuff.client.model.Modelumbrellahatentity;
import com.altetro.jurisfunstuff.client.model.Modelumbrellahatentityv2;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class JurisFunStuffModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// These are method references rather than calls, so createBodyLayer runs when the game
		// builds the layer set, not inside this handler.
		event.registerLayerDefinition(Modelumbrellahatentity.LAYER_LOCATION, Modelumbrellahatentity::createBodyLayer);
		event.registerLayerDefinition(Modelskate_board.LAYER_LOCATION, Modelskate_board::createBodyLayer);
		event.registerLayerDefinition(Modelumbrellahatentityv2.LAYER_LOCATION, Modelumbrellahatentityv2::createBodyLayer);
		event.registerLayerDefinition(Modelpogo_stick.LAYER_LOCATION, Modelpogo_stick::createBodyLayer);

		event.registerLayerDefinition(Modelpogo_stickv2.LAYER_LOCATION, Modelpogo_stickv2::createBodyLayer);
	}
}
