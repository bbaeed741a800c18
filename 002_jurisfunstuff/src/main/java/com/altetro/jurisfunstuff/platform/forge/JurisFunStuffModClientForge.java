/*
 * Registers client-only rendering on the mod bus. It adds entity renderers for the skate, pogo
 * stick and tennis ball, and layer definitions for the skate and pogo models and the umbrella hat.
 * Each lambda's parameter type selects which of the two renderer events it handles.
 */
package com.altetro.jurisfunstuff.platform.forge;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.client.RideModel;
import com.altetro.jurisfunstuff.client.RideRenderer;
import com.altetro.jurisfunstuff.client.UmbrellaHatModel;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class JurisFunStuffModClientForge
{
	/**
	 * Must only be called on the client, since it loads renderer classes; the mod constructor
	 * checks this.
	 */
	public static void init(IEventBus modBus)
	{
		// The entity type is read with get() inside the listener, so it is resolved only when the
		// event fires.
		modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
				event.registerEntityRenderer(JurisFunStuff.SKATE.get(), RideRenderer::skate));
		modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
				event.registerLayerDefinition(RideRenderer.SKATE_LAYER, RideModel::skateBoard));
		modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
				event.registerEntityRenderer(JurisFunStuff.POGO_STICK.get(), RideRenderer::pogo));
		modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
				event.registerLayerDefinition(RideRenderer.POGO_LAYER, RideModel::pogoStick));
		// Tennis balls reuse the vanilla thrown-item renderer and need no model layer of their
		// own.
		modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
				event.registerEntityRenderer(JurisFunStuff.TENNIS_BALL.get(), ThrownItemRenderer::new));
		// The umbrella hat gets only a layer definition here, with no entity renderer.
		modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
				event.registerLayerDefinition(UmbrellaHatModel.LAYER, UmbrellaHatModel::createBodyLayer));
	}
}
