// Stand-in for Minecraft: a model, a tree of parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public abstract class Model<S> {
	protected final ModelPart root;

	protected Model(ModelPart root) { this.root = root; }

	public ModelPart root() { return root; }

	public void setupAnim(S state) {}
}
