/*
 * Builds a fixed pogo-stick mesh for entity rendering. createBodyLayer makes a part tree in which
 * "root" carries two cubes and a child "palo" carries eight more, and packs it with a 32 by 32
 * texture size. The part baked from that layer reaches the constructor, which keeps the "root"
 * child, and m_7695_ draws it with the caller's pose, light, overlay and colour.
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

public class Modelpogo_stick<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this layer: namespace "juris_fun_stuff", path "modelpogo_stick", layer "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("juris_fun_stuff", "modelpogo_stick"), "main");
	public final ModelPart root;

	public Modelpogo_stick(ModelPart root) {
		// The string must equal the "root" name given in createBodyLayer, because the part handed
		// in is baked from that definition.
		this.root = root.m_171324_("root");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root holds the small base cube and the thin rod; "palo" is created under it, so palo's
		// pose is relative to root's and palo is drawn whenever root is.
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_().m_171514_(21, 11).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 21).m_171488_(-0.5F, -8.8F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Each cube carries its own CubeDeformation: those above zero (0.1 to 0.4) grow outward by
		// that amount, and the last one, at -0.1, shrinks.
		root.m_171599_("palo", CubeListBuilder.m_171558_().m_171514_(12, 17).m_171488_(-1.25F, -3.0F, -2.0F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.3F))
		.m_171514_(0, 12).m_171488_(-1.25F, -8.9F, -2.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.1F))
		.m_171514_(0, 2).m_171488_(-2.25F, -12.0F, -2.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.4F))
		.m_171514_(0, 0).m_171488_(-7.25F, -11.0F, -1.0F, 15.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(10, 21).m_171488_(3.0F, -12.0F, -1.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 21).m_171488_(-3.5F, -12.0F, -1.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 10).m_171488_(-4.25F, -1.5F, -1.0F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 2).m_171488_(-1.25F, -2.0F, -2.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(-0.25F, -8.3F, 0.5F));

		// The 32, 32 size must match the texture image, since every offset pair passed above is
		// laid out against it.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Every argument goes straight to root, so root and its child "palo" are drawn with the
		// same lighting and tint.
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
