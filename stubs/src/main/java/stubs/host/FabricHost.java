// Stand-in host for Fabric Loader: constructs the "main" then the "client" entrypoints that fabric.mod.json names
// and calls them; creative tab contents go through Fabric API's per-tab events.
package stubs.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

final class FabricHost extends Loader {
	@Override
	public String name() { return "fabric"; }

	@Override
	protected String metadata() { return "fabric.mod.json"; }

	@Override
	protected void load() throws ReflectiveOperationException {
		JsonObject entrypoints = new JsonParser().parse(readMetadata()).getAsJsonObject().getAsJsonObject("entrypoints");
		for (Object main : entrypoints("main", entrypoints)) ((ModInitializer) main).onInitialize();
		// Runs client entrypoints unconditionally; Fabric runs them only on a client.
		for (Object client : entrypoints("client", entrypoints)) ((ClientModInitializer) client).onInitializeClient();
	}

	private static java.util.List<Object> entrypoints(String kind, JsonObject entrypoints) throws ReflectiveOperationException {
		java.util.List<Object> instances = new java.util.ArrayList<>();
		if (entrypoints == null || !entrypoints.has(kind)) return instances;
		for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
			// Accepts only class names built with a no-argument constructor; Fabric Loader also
			// resolves Class::member values and other adapters.
			String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
			instances.add(Class.forName(name).getConstructor().newInstance());
		}
		return instances;
	}

	@Override
	protected void fillTab(ResourceKey<CreativeModeTab> key, CreativeModeTab.Output output) { CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(output); }
}
