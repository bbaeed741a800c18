// Stand-in for Fabric API: registers model layers.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
	/**
	 * Calls the provider now. Fabric calls it later, during layer creation.
	 */
	public static void registerModelLayer(ModelLayerLocation layer, TexturedLayerDefinitionProvider provider) { LayerDefinitions.register(layer, provider.createLayerDefinition()); }

	public interface TexturedLayerDefinitionProvider {
		LayerDefinition createLayerDefinition();
	}
}
