// Stand-in for Minecraft: the layer definitions registered (by the loaders for mods), baked into an EntityModelSet.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class LayerDefinitions {
	private static final Map<ModelLayerLocation, LayerDefinition> ROOTS = new HashMap<>();

	public static void register(ModelLayerLocation layer, LayerDefinition definition) { ROOTS.put(layer, definition); }

	public static Map<ModelLayerLocation, LayerDefinition> createRoots() { return Map.copyOf(ROOTS); }
}
