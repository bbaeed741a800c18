// Stand-in for Forge: the side the game runs on (the stand-in host plays a client).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
	/**
	 * Always CLIENT unless assigned, whereas Forge sets it from the side the game was launched on.
	 */
	public static Dist dist = Dist.CLIENT;
}
