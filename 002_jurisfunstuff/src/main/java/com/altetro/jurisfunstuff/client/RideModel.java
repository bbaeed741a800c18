/*
 * Builds the mesh layouts for the two mounts: skateBoard and pogoStick each return a
 * LayerDefinition that the renderer bakes through its model layer and wraps in this model. The
 * model adds no animation or posing of its own and only hands the baked root part to EntityModel.
 */
package com.altetro.jurisfunstuff.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * Models for the two mounts (skateboard and pogo stick), built as two static {@link LayerDefinition}
 * builders.
 */
public class RideModel extends EntityModel<LivingEntityRenderState> {
    /**
     * root is the baked part tree from one of the two layer definitions below.
     */
    public RideModel(ModelPart root) {
        super(root);
    }

    /**
     * A deck box 4 wide, 1 high and 13 long, two end pieces tilted by 0.3927 radians (22.5
     * degrees) in opposite directions, and two groups, each holding a pair of unit cubes rotated
     * by 0.7854 radians (45 degrees).
     */
    public static LayerDefinition skateBoard() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.getRoot();

        // A deformation of -0.01 shrinks the deck box slightly on every side.
        PartDefinition group2 = partDefinition.addOrReplaceChild("group2", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.3958F, -6.5223F, 4.0F, 1.0F, 13.0F, new CubeDeformation(-0.01F)), PartPose.offset(0.0F, 22.8958F, 0.0223F));

        group2.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, 16.3808F, -9.1F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.3566F, 7.6758F, -0.3927F, 0.0F, 0.0F));

        group2.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 2).addBox(-2.0F, 0.13F, 1.43F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.1042F, 4.7277F, 0.3927F, 0.0F, 0.0F));

        // group3 and group share the same offset and the same child pose; they differ only in box
        // positions and texture offsets.
        PartDefinition group3 = group2.addOrReplaceChild("group3", CubeListBuilder.create(), PartPose.offset(8.0F, 1.1042F, -8.0223F));

        group3.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 6).addBox(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(4, 6).addBox(-5.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.5F, -0.5F, 3.0F, 0.7854F, 0.0F, 0.0F));

        PartDefinition group = group2.addOrReplaceChild("group", CubeListBuilder.create(), PartPose.offset(8.0F, 1.1042F, -8.0223F));

        group.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 4).addBox(-5.5F, 6.0F, 6.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(4, 4).addBox(-0.5F, 6.0F, 6.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.5F, -0.5F, 3.0F, 0.7854F, 0.0F, 0.0F));

        // Texture size is 64 by 64, which all texOffs values above must fit inside.
        return LayerDefinition.create(meshDefinition, 64, 64);
    }

    public static LayerDefinition pogoStick() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.getRoot();

        // The root part sits at y 24 and holds a 2-unit block plus a 1-wide, 7-tall shaft.
        PartDefinition root = partDefinition.addOrReplaceChild("root", CubeListBuilder.create().texOffs(16, 4).addBox(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 19).addBox(-0.5F, -8.8F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.offset(0.0F, 24.0F, 0.0F));

        // palo holds the remaining eight boxes, including a 15-wide bar; positive deformations
        // inflate their boxes and the last box's -0.1 shrinks it.
        root.addOrReplaceChild("palo", CubeListBuilder.create().texOffs(12, 15).addBox(-1.25F, -3.0F, -2.0F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.3F)).texOffs(0, 10).addBox(-1.25F, -8.9F, -2.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.1F)).texOffs(0, 4).addBox(-2.25F, -12.0F, -2.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.4F)).texOffs(0, 0).addBox(-7.25F, -11.0F, -1.0F, 15.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(10, 19).addBox(3.0F, -12.0F, -1.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(4, 19).addBox(-3.5F, -12.0F, -1.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 2).addBox(-4.25F, -1.5F, -1.0F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(12, 10).addBox(-1.25F, -2.0F, -2.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.offset(-0.25F, -8.3F, 0.5F));

        // Texture size is 32 by 32.
        return LayerDefinition.create(meshDefinition, 32, 32);
    }
}
