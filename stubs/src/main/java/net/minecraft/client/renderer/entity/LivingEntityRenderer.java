// Stand-in for Minecraft: draws a living entity with its model, texture and layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> {
	protected M model;
	protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public M getModel() { return model; }

	protected boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }

	public abstract Identifier getTextureLocation(S state);

	protected void scale(S state, PoseStack poseStack) {}

	@Override
	public void extractRenderState(T entity, S state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// Minecraft interpolates the body yaw between ticks; this stub takes the entity's current
		// yaw.
		state.bodyRot = entity.getYRot();
	}

	@Override
	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
		// Unlike Minecraft, no body rotation and no mirroring scale of -1 on x and y are applied
		// before the model, so only the renderer's own scale and the downward shift reach the
		// pose.
		poseStack.pushPose();
		scale(state, poseStack);
		poseStack.translate(0, -1.501, 0);
		model.setupAnim(state);
		collector.submitModel(model, state, poseStack, RenderTypes.entityCutoutNoCull(getTextureLocation(state)), state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
		for (RenderLayer<S, M> layer : layers) layer.submit(poseStack, collector, state.lightCoords, state);
		poseStack.popPose();
	}
}
