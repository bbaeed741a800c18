/*
 * Client-side Fabric entry point that binds the mod's entity types to renderers, registers the
 * model layers those renderers use, and hooks a custom armor renderer for the umbrella hat. It
 * calls get() on entity and item suppliers from JurisFunStuff, so it relies on the common
 * initializer having already run the shared registration.
 */
package com.altetro.jurisfunstuff.platform.fabric;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.client.RideModel;
import com.altetro.jurisfunstuff.client.RideRenderer;
import com.altetro.jurisfunstuff.client.UmbrellaHatModel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class JurisFunStuffModClientFabric implements ClientModInitializer {

    public void onInitializeClient() {
        // The skateboard and the pogo stick both use RideRenderer, each pairing a renderer factory
        // with a layer whose mesh comes from the matching RideModel method.
        EntityRendererRegistry.register(JurisFunStuff.SKATE.get(), RideRenderer::skate);
        ModelLayerRegistry.registerModelLayer(RideRenderer.SKATE_LAYER, RideModel::skateBoard);
        EntityRendererRegistry.register(JurisFunStuff.POGO_STICK.get(), RideRenderer::pogo);
        ModelLayerRegistry.registerModelLayer(RideRenderer.POGO_LAYER, RideModel::pogoStick);
        // The tennis ball reuses vanilla's thrown-item renderer, so it needs no model layer of its
        // own.
        EntityRendererRegistry.register(JurisFunStuff.TENNIS_BALL.get(), ThrownItemRenderer::new);
        // Layer definition for the umbrella hat mesh that the armor renderer below draws.
        ModelLayerRegistry.registerModelLayer(UmbrellaHatModel.LAYER, UmbrellaHatModel::createBodyLayer);

        // When the umbrella hat item is worn, draws UmbrellaHatModel transformed to follow the
        // wearer's model, using a cutout, no-cull armor render type on the hat texture and no hurt
        // overlay.
        ArmorRenderer.register(
                (poseStack, submitNodeCollector, itemStack, livingEntityRenderState, equipmentSlot, light, context) ->
                    ArmorRenderer.submitTransformCopyingModel(
                                      context,
                                      livingEntityRenderState,
                                      UmbrellaHatModel.model(),
                                      livingEntityRenderState,
                                      false,
                                      submitNodeCollector, poseStack,
                                      RenderTypes.armorCutoutNoCull(UmbrellaHatModel.TEXTURE),
                                      light,
                                      OverlayTexture.NO_OVERLAY,
                                      0
                              ), JurisFunStuff.UMBRELLA_HAT.get());
    }

}
