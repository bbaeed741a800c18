// Stand-in for Minecraft: the skins of player profiles, from the skin service stand-in (DefaultPlayerSkin).
package net.minecraft.client.renderer;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.item.component.ResolvableProfile;

public class PlayerSkinRenderCache {
	public RenderInfo getOrDefault(ResolvableProfile profile) { return new RenderInfo(DefaultPlayerSkin.get(profile.id())); }

	public record RenderInfo(PlayerSkin playerSkin) {}
}
