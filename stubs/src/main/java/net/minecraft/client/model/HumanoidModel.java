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

	/** The humanoid parts with their boxes (the hat is the head's box grown by half a pixel); a model's own parts can hang on them. */
	public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		CubeListBuilder arm = CubeListBuilder.create().texOffs(40, 16).addBox(-2, -2, -2, 4, 12, 4, deformation);
		CubeListBuilder leg = CubeListBuilder.create().texOffs(0, 16).addBox(-2, 0, -2, 4, 12, 4, deformation);
		CubeListBuilder[] boxes = {CubeListBuilder.create().addBox(-4, -8, -4, 8, 8, 8, deformation),
				CubeListBuilder.create().texOffs(16, 16).addBox(-4, 0, -2, 8, 12, 4, deformation), arm, arm, leg, leg};
		// Every part is placed at (0, yOffset, 0), and both arms and both legs share one box each.
		// Minecraft places arms and legs apart and mirrors the left ones.
		for (int i = 0; i < PARTS.length; i++) root.addOrReplaceChild(PARTS[i], boxes[i], PartPose.offset(0, yOffset, 0));
		root.getChild("head").addOrReplaceChild("hat", CubeListBuilder.create().texOffs(32, 0).addBox(-4, -8, -4, 8, 8, 8, new CubeDeformation(deformation.grow() + 0.5F)), PartPose.ZERO);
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
