// Stand-in for Fabric API: draws a worn item in place of the vanilla armor model.
package net.fabricmc.fabric.api.client.rendering.v1;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public interface ArmorRenderer {
	Map<Item, ArmorRenderer> RENDERERS = new HashMap<>();

	static void register(ArmorRenderer renderer, ItemLike... items) {
		// A second renderer for one item overwrites the first here; Fabric API throws instead.
		for (ItemLike item : items) RENDERERS.put(item.asItem(), renderer);
	}

	static ArmorRenderer get(Item item) { return RENDERERS.get(item); }

	/** Copies the wearer's pose from the source model to the model, then submits the model. */
	static <S extends HumanoidRenderState> void submitTransformCopyingModel(HumanoidModel<S> sourceModel, S sourceState, HumanoidModel<S> model, S state, boolean foil,
			SubmitNodeCollector collector, PoseStack poseStack, RenderType renderType, int light, int overlay, int outlineColor) {
		sourceModel.copyPropertiesTo(model);
		collector.submitModel(model, state, poseStack, renderType, light, overlay, outlineColor);
	}

	void render(PoseStack poseStack, SubmitNodeCollector collector, ItemStack stack, HumanoidRenderState state, EquipmentSlot slot, int light, HumanoidModel<HumanoidRenderState> contextModel);
}
