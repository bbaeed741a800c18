/*
 * On the client, draws transformed players with a JurisPlayerRenderer that uses the skin of the
 * player they transformed into. For each living-entity render event whose renderer is a
 * PlayerRenderer, it reads the player-variables capability. If both the transformation UUID and
 * the name are non-empty, it cancels the vanilla Pre render and renders the player itself with the
 * stored smallArms flag and a looked-up skin. The skin lookup falls back to a default skin derived
 * from the profile when no skin texture is found.
 */
package com.altetro.jurisfunstuff.procedures;

import com.altetro.jurisfunstuff.JurisPlayerRenderer;
import com.altetro.jurisfunstuff.network.JurisFunStuffModVariables;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.UUIDUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class GlobalAltetroRendererProcedure {
	@SubscribeEvent
	public static void AltetroRenderEvent(RenderLivingEvent event) {
		execute(event);
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		RenderLivingEvent renderLiving = (RenderLivingEvent) event;
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dis = Minecraft.m_91087_().m_91290_();
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(dis, mc.m_91291_(), mc.m_91289_(), dis.m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
		if (renderLiving.getRenderer() instanceof PlayerRenderer) {
			Player player = (Player) renderLiving.getEntity();
			// When the capability is absent, the fields of a new PlayerVariables are read instead;
			// an empty string in either field leaves vanilla rendering untouched.
			if ("".equals(player.getCapability(JurisFunStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JurisFunStuffModVariables.PlayerVariables()).transformation)
					|| "".equals(player.getCapability(JurisFunStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JurisFunStuffModVariables.PlayerVariables()).transformation_name)) {
				return;
			}
			// replace the vanilla player render with one using the transformation's skin
			if (renderLiving instanceof RenderLivingEvent.Pre)
				renderLiving.setCanceled(true);
			JurisPlayerRenderer customRenderer = new JurisPlayerRenderer(
				new EntityRendererProvider.Context(dis, mc.m_91291_(), mc.m_91289_(), dis.m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_),
				player.getCapability(JurisFunStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JurisFunStuffModVariables.PlayerVariables()).smallArms,
				getPlayerSkin(
					UUID.fromString(player.getCapability(JurisFunStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JurisFunStuffModVariables.PlayerVariables())
							.transformation),
					player.getCapability(JurisFunStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JurisFunStuffModVariables.PlayerVariables())
							.transformation_name));
			// The event's pose stack, buffer source, packed light and partial tick are passed
			// through, so the replacement is drawn with the same transform and lighting the
			// vanilla model would have used.
			customRenderer.m_7392_((AbstractClientPlayer) renderLiving.getEntity(), renderLiving.getEntity().m_146908_(), renderLiving.getPartialTick(), renderLiving.getPoseStack(), renderLiving.getMultiBufferSource(),
				renderLiving.getPackedLight());
		}
	}

	private static ResourceLocation getPlayerSkin(UUID uuid, String username) {
		Minecraft minecraft = Minecraft.m_91087_();
		MinecraftSessionService sessionService = minecraft.m_91108_();
		// The profile is built from the UUID alone, and the session service fills its properties
		// with the secure flag set to false.
		GameProfile gameProfile = sessionService.fillProfileProperties(new GameProfile(uuid, null), false);
		Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = minecraft.m_91109_().m_118815_(gameProfile);
		// If the filled profile carries a SKIN texture, that texture's location is returned;
		// otherwise DefaultPlayerSkin picks a default from a UUID derived from the profile.
		return map.containsKey(MinecraftProfileTexture.Type.SKIN) ? minecraft.m_91109_().m_118825_(map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN)
				: DefaultPlayerSkin.m_118627_(UUIDUtil.m_235875_(gameProfile));
	}
}
