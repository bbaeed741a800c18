/*
 * Binds a renderer factory to each of three entity types from JurisFunStuffModEntities when the
 * client-only renderer registration event fires on the mod bus. The tennis racket reuses the stock
 * ThrownItemRenderer, while the skate and pogo stick use the mod's own renderers.
 */
package com.altetro.jurisfunstuff.init;

import com.altetro.jurisfunstuff.client.renderer.PogoStickRenderer;
import com.altetro.jurisfunstuff.client.renderer.SkateRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class JurisFunStuffModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The raw EntityType cast lets each get() result be passed to registerEntityRenderer
		// without its generic type having to match the renderer factory.
		event.registerEntityRenderer((EntityType) JurisFunStuffModEntities.TENNIS_RACKET.get(),
				ThrownItemRenderer::new);
		event.registerEntityRenderer((EntityType) JurisFunStuffModEntities.SKATE.get(),
				SkateRenderer::new);
		event.registerEntityRenderer((EntityType) JurisFunStuffModEntities.POGO_STICK.get(),
				PogoStickRenderer::new);
	}
}
