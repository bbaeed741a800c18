// Stand-in for Minecraft and Mojang's skin service: no skins are looked up, each profile gets the default skin its
// id picks.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;

public final class DefaultPlayerSkin {
	private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

	public static PlayerSkin get(UUID id) {
		int index = Math.floorMod(id.hashCode(), NAMES.length * 2);
		// Not the game's mapping, which lists all slim skins first.
		PlayerModelType model = index % 2 == 0 ? PlayerModelType.SLIM : PlayerModelType.WIDE;
		Identifier body = Identifier.withDefaultNamespace("textures/entity/player/" + model.name().toLowerCase() + "/" + NAMES[index / 2] + ".png");
		return new PlayerSkin(body, null, null, model, true);
	}
}
