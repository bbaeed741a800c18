/*
 * Client-only entry point that listens on the mod event bus to set up rendering. Each listener is
 * chosen by the event type of its lambda parameter. RegisterRenderers binds the skate and pogo
 * stick entities to RideRenderer factories and the tennis ball to the vanilla ThrownItemRenderer.
 * RegisterLayerDefinitions supplies mesh builders for the matching model layers, and
 * RegisterClientExtensionsEvent attaches UmbrellaHatModel's extensions to the umbrella hat item.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.client.RideModel;
import com.altetro.jurisfunstuff.client.RideRenderer;
import com.altetro.jurisfunstuff.client.UmbrellaHatModel;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@Mod(value = "juris_fun_stuff", dist = Dist.CLIENT)
public class JurisFunStuffModClientNeoForge {
    public JurisFunStuffModClientNeoForge(IEventBus modBus) {
        modBus.addListener(
                (EntityRenderersEvent.RegisterRenderers event) ->
                        event.registerEntityRenderer(JurisFunStuff.SKATE.get(), RideRenderer::skate));
        modBus.addListener(
                (EntityRenderersEvent.RegisterLayerDefinitions event) ->
                        event.registerLayerDefinition(RideRenderer.SKATE_LAYER, RideModel::skateBoard));
        modBus.addListener(
                (EntityRenderersEvent.RegisterRenderers event) ->
                        event.registerEntityRenderer(JurisFunStuff.POGO_STICK.get(), RideRenderer::pogo));
        modBus.addListener(
                (EntityRenderersEvent.RegisterLayerDefinitions event) ->
                        event.registerLayerDefinition(RideRenderer.POGO_LAYER, RideModel::pogoStick));
        // The tennis ball gets no model layer of its own, because ThrownItemRenderer draws the
        // entity as its item.
        modBus.addListener(
                (EntityRenderersEvent.RegisterRenderers event) ->
                        event.registerEntityRenderer(JurisFunStuff.TENNIS_BALL.get(), ThrownItemRenderer::new));
        modBus.addListener(
                (EntityRenderersEvent.RegisterLayerDefinitions event) ->
                        event.registerLayerDefinition(UmbrellaHatModel.LAYER, UmbrellaHatModel::createBodyLayer));
        // The get() calls run inside the listeners, after registration has filled the deferred
        // holders, not when the constructor runs.
        modBus.addListener(
                (RegisterClientExtensionsEvent event) ->
                        event.registerItem(UmbrellaHatModel.extensions(), JurisFunStuff.UMBRELLA_HAT.get()));
    }
}
