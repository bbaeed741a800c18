// Stand-in for Minecraft: what a renderer knows of an entity in one frame.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
	public double x;
	public double y;
	public double z;
	public int lightCoords = 0xF000F0;
}
