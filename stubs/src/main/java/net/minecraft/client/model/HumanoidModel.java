// Stand-in for Minecraft: a humanoid model: head (with hat), body, arms and legs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> {
	private static final String[] PARTS = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
	public final ModelPart head;
	public final ModelPart hat;

	public HumanoidModel(ModelPart root) {
		super(root);
		head = root.getChild("head");
		hat = head.getChild("hat");
	}

	/** The humanoid parts, without cubes, where a model's own parts can hang. */
	public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		for (String name : PARTS) root.addOrReplaceChild(name, CubeListBuilder.create(), PartPose.offset(0, yOffset, 0));
		root.getChild("head").addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
		return mesh;
	}

	public void setAllVisible(boolean visible) {
		for (String name : PARTS) root.getChild(name).visible = visible;
	}

	public void copyPropertiesTo(HumanoidModel<T> model) {
		for (String name : PARTS) model.root.getChild(name).copyFrom(root.getChild(name));
		model.hat.copyFrom(hat);
	}
}
