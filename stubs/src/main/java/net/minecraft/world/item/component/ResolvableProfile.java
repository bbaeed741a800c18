// Stand-in for Minecraft: a player profile that may still have to be looked up.
package net.minecraft.world.item.component;

import java.util.UUID;

public record ResolvableProfile(UUID id) {
	public static ResolvableProfile createUnresolved(UUID id) { return new ResolvableProfile(id); }
}
