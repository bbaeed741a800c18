// Stand-in for Minecraft: the definition of a model part and its children.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
	private List<ModelPart.Cube> cubes;
	private final PartPose pose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<ModelPart.Cube> cubes, PartPose pose) {
		this.cubes = cubes;
		this.pose = pose;
	}

	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes), pose);
		// A replaced part's children are lost here; the game carries them over.
		children.put(name, child);
		return child;
	}

	public PartDefinition getChild(String name) { return children.get(name); }

	/** Drops the cubes of this part and of every part below it; the parts stay. */
	public void clearRecursively() {
		cubes = List.of();
		children.values().forEach(PartDefinition::clearRecursively);
	}

	public ModelPart bake() {
		Map<String, ModelPart> baked = new LinkedHashMap<>();
		children.forEach((name, child) -> baked.put(name, child.bake()));
		ModelPart part = new ModelPart(cubes, baked);
		part.setPos(pose.x(), pose.y(), pose.z());
		part.setRotation(pose.xRot(), pose.yRot(), pose.zRot());
		return part;
	}
}
