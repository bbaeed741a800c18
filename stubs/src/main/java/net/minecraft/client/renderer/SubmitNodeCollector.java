// Stand-in for Minecraft: takes what a renderer submits for drawing; here it records the model's visible parts,
// the texture (which must exist, as in the game) and the scale, or the item.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class SubmitNodeCollector {
	private final List<Submission> submitted = new ArrayList<>();

	public List<Submission> submitted() { return submitted; }

	public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int light, int overlay, int outlineColor) {
		Identifier texture = renderType.texture();
		// The stand-in has no vanilla assets; a mod's texture must be on the class path.
		if (!texture.getNamespace().equals("minecraft") && getClass().getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
			throw new IllegalStateException("Missing texture " + texture);
		}
		submitted.add(new Submission(model.root().describe(), texture, poseStack.last().scaleX(), ItemStack.EMPTY));
	}

	public void submitItem(ItemStack stack, PoseStack poseStack, int light, int overlay) {
		submitted.add(new Submission("", null, poseStack.last().scaleX(), stack));
	}

	public record Submission(String parts, Identifier texture, float scale, ItemStack item) {}
}
