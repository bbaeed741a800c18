// Stand-in for Minecraft: holds the entity renderers and "renders" an entity, reporting its shadow and what was
// submitted.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
	private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers;

	public EntityRenderDispatcher(EntityRendererProvider.Context context) { renderers = EntityRenderers.createEntityRenderers(context); }

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) { return (EntityRenderer<? super T, ?>) renderers.get(entity.getType()); }

	/**
	 * Unlike Minecraft's dispatcher, this draws nothing: it builds the render state at partial
	 * tick 1, submits into a fresh pose stack and collector, and returns the renderer, its shadow
	 * radius and what was recorded.
	 */
	public Report render(Entity entity) {
		@SuppressWarnings("unchecked")
		EntityRenderer<Entity, EntityRenderState> renderer = (EntityRenderer<Entity, EntityRenderState>) renderers.get(entity.getType());
		if (renderer == null) throw new IllegalStateException("No renderer for " + entity.getType());
		SubmitNodeCollector collector = new SubmitNodeCollector();
		renderer.submit(renderer.createRenderState(entity, 1), new PoseStack(), collector);
		return new Report(renderer, renderer.shadowRadius, collector.submitted());
	}

	public record Report(EntityRenderer<?, ?> renderer, float shadow, List<SubmitNodeCollector.Submission> submitted) {}
}
