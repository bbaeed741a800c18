// Stand-in for Minecraft (as Fabric API and NeoForge patch it): draws what a humanoid wears, through a Fabric
// ArmorRenderer registered for the item, else with the model and texture of a NeoForge client item extension.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class HumanoidArmorLayer extends RenderLayer<HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {
	private final HumanoidModel<HumanoidRenderState> parentModel;

	public HumanoidArmorLayer(HumanoidModel<HumanoidRenderState> parentModel) { this.parentModel = parentModel; }

	@Override
	public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, HumanoidRenderState state) {
		state.equipment.forEach((slot, stack) -> {
			ArmorRenderer renderer = ArmorRenderer.get(stack.getItem());
			if (renderer != null) {
				renderer.render(poseStack, collector, stack, state, slot, light, parentModel);
				return;
			}
			IClientItemExtensions extensions = IClientItemExtensions.of(stack);
			Model<?> model = extensions.getGenericArmorModel(stack, slot, null);
			if (model instanceof HumanoidModel<?> humanoid) submitExtension(poseStack, collector, light, state, slot, stack, extensions, humanoid);
		});
	}

	@SuppressWarnings("unchecked")
	private void submitExtension(PoseStack poseStack, SubmitNodeCollector collector, int light, HumanoidRenderState state, EquipmentSlot slot, ItemStack stack,
			IClientItemExtensions extensions, HumanoidModel<?> model) {
		HumanoidModel<HumanoidRenderState> armor = (HumanoidModel<HumanoidRenderState>) model;
		parentModel.copyPropertiesTo(armor);
		// Minecraft makes visible the parts each slot covers (head and hat, body and arms, body
		// and legs, or legs); this stub shows only the head, and only for the head slot.
		armor.setAllVisible(false);
		if (slot == EquipmentSlot.HEAD) armor.head.visible = true;
		Identifier texture = extensions.getArmorTexture(stack, slot, null);
		collector.submitModel(armor, state, poseStack, RenderTypes.armorCutoutNoCull(texture), light, OverlayTexture.NO_OVERLAY, 0);
	}
}
