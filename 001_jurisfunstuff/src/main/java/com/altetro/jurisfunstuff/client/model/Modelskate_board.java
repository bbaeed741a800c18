/*
 * Builds a fixed skateboard mesh for entity rendering. createBodyLayer hangs everything from
 * "group2", which holds the deck cube, two tilted parts and two empty grouping parts, each of
 * which holds one more tilted part with two small cubes. The layer uses a 64 by 64 texture size.
 * The constructor keeps the baked "group2" part, and m_7695_ draws it, so every child is drawn
 * through it.
 */
package com.altetro.jurisfunstuff.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelskate_board<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("juris_fun_stuff", "modelskate_board"), "main");
	/**
	 * Top part of the tree; the render method reaches every other part only through it.
	 */
	public final ModelPart group2;

	public Modelskate_board(ModelPart root) {
		// Must match the "group2" name in createBodyLayer, since the baked part mirrors that
		// definition.
		this.group2 = root.m_171324_("group2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The deck cube is shrunk by 0.01, and its texture offset 0, 0 is also used by cube_r1, so
		// both sample the same texture corner.
		PartDefinition group2 = partdefinition.m_171599_("group2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -0.3958F, -6.5223F, 4.0F, 1.0F, 13.0F, new CubeDeformation(-0.01F)), PartPose.m_171419_(0.0F, 22.8958F, 0.0223F));

		// cube_r1 and cube_r2 use opposite tilts about x, -0.3927 and 0.3927 radians, about 22.5
		// degrees each way, so one end bar leans each way.
		group2.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, 16.3808F, -9.1F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.3566F, 7.6758F, -0.3927F, 0.0F, 0.0F));

		group2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 2).m_171488_(-2.0F, 0.13F, 1.43F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.1042F, 4.7277F, 0.3927F, 0.0F, 0.0F));

		// group3 and group have no cubes of their own and the same offset, 8, 1.1042, -8.0223;
		// they only place their tilted children.
		PartDefinition group3 = group2.m_171599_("group3", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, 1.1042F, -8.0223F));

		// Both cubes in cube_r3 and cube_r4 share a 0.7854 radian turn about x, about 45 degrees,
		// set once on the part instead of per cube.
		group3.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 6).m_171488_(-5.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, -0.5F, 3.0F, 0.7854F, 0.0F, 0.0F));

		PartDefinition group = group2.m_171599_("group", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, 1.1042F, -8.0223F));

		group.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 4).m_171488_(-5.5F, 6.0F, 6.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 4).m_171488_(-0.5F, 6.0F, 6.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, -0.5F, 3.0F, 0.7854F, 0.0F, 0.0F));

		// This model uses a 64 by 64 texture size, and its offsets all stay within 0 to 6, in one
		// corner of it.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws only group2, which carries its child parts and their cubes along with it.
		group2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
