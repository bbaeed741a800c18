// Stand-in host for NeoForge: constructs the mod's @Mod classes (the client one too: the host plays a client) with
// the mod bus, then fires registration, attribute, model layer, renderer and client extension events on it.
package stubs.host;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

final class NeoForgeHost extends Loader {
	private final IEventBus modBus = BusBuilder.builder().build();

	@Override
	public String name() { return "neoforge"; }

	@Override
	protected String metadata() { return "META-INF/neoforge.mods.toml"; }

	@Override
	protected void load() throws ReflectiveOperationException {
		NeoForgeRegistries.ATTACHMENT_TYPES.key();
		String modId = modId();
		List<Class<?>> entries = annotatedClasses(Mod.class).stream()
				.filter(c -> c.getAnnotation(Mod.class).value().equals(modId) && Arrays.asList(c.getAnnotation(Mod.class).dist()).contains(Dist.CLIENT))
				.sorted(Comparator.comparingInt(c -> -c.getAnnotation(Mod.class).dist().length)).toList();
		for (Class<?> entry : entries) construct(entry, modBus, Dist.CLIENT);
		for (Registry<?> registry : registries()) modBus.post(new RegisterEvent(registry));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		modBus.post(new RegisterClientExtensionsEvent());
	}

	@Override
	protected void fillTab(ResourceKey<CreativeModeTab> key, CreativeModeTab.Output output) { modBus.post(new BuildCreativeModeTabContentsEvent(key, output)); }
}
