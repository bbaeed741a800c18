// Stand-in for Minecraft: a model's part tree with the size of the texture it is drawn with.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
	public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) { return new LayerDefinition(mesh, textureWidth, textureHeight); }

	/**
	 * Unlike the game, the texture size is ignored.
	 */
	public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
