// Stand-in for Minecraft: the client, with its level, game mode, skins, baked models and entity renderers.
package net.minecraft.client;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public MultiPlayerGameMode gameMode;
	public ClientLevel level;
	private final PlayerSkinRenderCache playerSkinRenderCache = new PlayerSkinRenderCache();
	private EntityModelSet entityModels = new EntityModelSet(Map.of());
	private EntityRenderDispatcher entityRenderDispatcher;

	public static Minecraft getInstance() { return INSTANCE; }

	public PlayerSkinRenderCache playerSkinRenderCache() { return playerSkinRenderCache; }

	public EntityModelSet getEntityModels() { return entityModels; }

	public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

	/** Bakes the registered layers and makes the entity renderers, as a resource reload does. */
	public void reloadResources() {
		entityModels = new EntityModelSet(LayerDefinitions.createRoots());
		entityRenderDispatcher = new EntityRenderDispatcher(new EntityRendererProvider.Context(entityModels));
	}
}
