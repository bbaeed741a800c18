package com.altetro.jurisfunstuff.client;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.item.UmbrellaHatItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/**
 * The umbrella hat as worn: a canopy on a pole over the head, drawn in place of an armor model.
 */
public class UmbrellaHatModel {
    /**
     * model() bakes this location, so it must be the one createBodyLayer is registered under.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(JurisFunStuff.id(UmbrellaHatItem.NAME), "main");

    public static final Identifier TEXTURE = JurisFunStuff.id(UmbrellaHatItem.TEXTURE);

    /**
     * The humanoid parts, so the wearer's pose can be copied on, left without cubes of their own, with
     * the umbrella hung on the head: only the umbrella is drawn.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        // This has to run before the umbrella parts are added, or they would be stripped along
        // with the humanoid cubes.
        meshDefinition.getRoot().clearRecursively();
        PartDefinition head = meshDefinition.getRoot().getChild("head");

        // A 16x1x16 slab spanning y -16 to -15 (y grows downward). At 16 wide it is twice the
        // width of the 8-wide head box.
        head.addOrReplaceChild("canopy", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -16.0F, -8.0F, 16.0F, 1.0F, 16.0F, CubeDeformation.NONE), PartPose.ZERO);
        // The pole runs from y -15, the canopy's underside, down 7 to -8, the top of the head. Its
        // texture starts at v 17, just below the canopy's 16 + 1 rows.
        head.addOrReplaceChild("pole", CubeListBuilder.create().texOffs(0, 17).addBox(-0.5F, -15.0F, -0.5F, 1.0F, 7.0F, 1.0F, CubeDeformation.NONE), PartPose.ZERO);

        // Texture size 64x32 has to match entityumbrella.png.
        return LayerDefinition.create(meshDefinition, 64, 32);
    }

    /**
     * Baked from LAYER, so it must be called after the client has baked its model layers.
     */
    public static HumanoidModel<HumanoidRenderState> model() {
        // A new model is baked on every call.
        return new HumanoidModel<>(Minecraft.getInstance().getEntityModels().bakeLayer(LAYER));
    }

    /**
     * NeoForge's hook: the umbrella model and texture stand in for the armor model on the head.
     */
    public static IClientItemExtensions extensions() {
        return new IClientItemExtensions() {
            @Override
            public Model<?> getGenericArmorModel(ItemStack stack, EquipmentSlot slot, Model<?> original) {
                // Slots other than the head keep their original model.
                return slot == EquipmentSlot.HEAD ? model() : original;
            }

            @Override
            public Identifier getArmorTexture(ItemStack stack, EquipmentSlot slot, Identifier defaultTexture) {
                // The same texture is returned for every slot. Only the head slot swaps in the
                // umbrella model.
                return TEXTURE;
            }
        };
    }
}
