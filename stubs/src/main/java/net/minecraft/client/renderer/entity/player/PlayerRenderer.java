// Stand-in for Minecraft: draws a player with its skin and what it wears.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {
	public PlayerRenderer(EntityRendererProvider.Context context) {
		// Minecraft uses a player model with wide or slim arms chosen by the skin and adds more
		// layers; this stub bakes one plain humanoid mesh for every player and adds only armor.
		super(context, new HumanoidModel<>(LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0), 64, 64).bakeRoot()), 0.5f);
		addLayer(new HumanoidArmorLayer(getModel()));
	}

	@Override
	public HumanoidRenderState createRenderState() { return new HumanoidRenderState(); }

	@Override
	public void extractRenderState(AbstractClientPlayer player, HumanoidRenderState state, float partialTick) {
		super.extractRenderState(player, state, partialTick);
		state.skinTexture = player.getSkin().body();
		for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
			if (!player.getItemBySlot(slot).isEmpty()) state.equipment.put(slot, player.getItemBySlot(slot));
		}
	}

	@Override
	public Identifier getTextureLocation(HumanoidRenderState state) { return state.skinTexture; }
}
