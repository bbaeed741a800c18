/*
 * Builds a fixed pogo-stick mesh with the same cube sizes, poses and deformations as
 * Modelpogo_stick but different texture offsets, so a texture painted for one will not line up on
 * the other. createBodyLayer makes "root" with two cubes and a child "palo" with eight, using a 32
 * by 32 texture size. The constructor keeps the baked "root" part, and m_7695_ draws it.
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

public class Modelpogo_stickv2<T extends Entity> extends EntityModel<T> {
	/**
	 * The path here is "modelpogo_stickv_2", not the class name in lower case, so any code looking
	 * this layer up must use this exact string.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("juris_fun_stuff", "modelpogo_stickv_2"), "main");
	public final ModelPart root;

	public Modelpogo_stickv2(ModelPart root) {
		// Must match the "root" name used in createBodyLayer, or the lookup will not find the
		// part.
		this.root = root.m_171324_("root");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The base cube samples the texture at 16, 4 and the rod at 0, 19; both sit on root, whose
		// pose is shared by "palo" below.
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_().m_171514_(16, 4).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 19).m_171488_(-0.5F, -8.8F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Eight cubes on "palo": the inflated ones (0.1 to 0.4) grow outward by that amount, and
		// the last, at -0.1, shrinks.
		root.m_171599_("palo", CubeListBuilder.m_171558_().m_171514_(12, 15).m_171488_(-1.25F, -3.0F, -2.0F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.3F))
		.m_171514_(0, 10).m_171488_(-1.25F, -8.9F, -2.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.1F))
		.m_171514_(0, 4).m_171488_(-2.25F, -12.0F, -2.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.4F))
		.m_171514_(0, 0).m_171488_(-7.25F, -11.0F, -1.0F, 15.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(10, 19).m_171488_(3.0F, -12.0F, -1.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 19).m_171488_(-3.5F, -12.0F, -1.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 2).m_171488_(-4.25F, -1.5F, -1.0F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 10).m_171488_(-1.25F, -2.0F, -2.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(-0.25F, -8.3F, 0.5F));

		// The offsets above, the largest being 12, 15 and 0, 19, all lie inside this 32 by 32
		// texture space.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws root and everything beneath it with the caller's pose stack, buffer, light,
		// overlay and colour.
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
