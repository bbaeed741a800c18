// Stand-in host for Forge: constructs the mod's @Mod classes with their loading context (and its mod bus), then
// fires registration, attribute and, on the client, model layer and renderer events on the mod bus.
package stubs.host;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

final class ForgeHost extends Loader {
	private final IEventBus modBus = BusBuilder.builder().build();

	@Override
	public String name() { return "forge"; }

	@Override
	protected String metadata() { return "META-INF/mods.toml"; }

	@Override
	protected void load() throws ReflectiveOperationException {
		String modId = modId();
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
		for (Class<?> entry : annotatedClasses(Mod.class)) {
			// Passes no values, so any constructor parameter gets null; Forge can hand the mod its
			// FMLJavaModLoadingContext.
			if (entry.getAnnotation(Mod.class).value().equals(modId)) construct(entry);
		}
		for (Registry<?> registry : registries()) modBus.post(new RegisterEvent(registry));
		// No FMLCommonSetupEvent or FMLClientSetupEvent fires here, unlike Forge.
		modBus.post(new EntityAttributeCreationEvent());
		if (FMLEnvironment.dist == Dist.CLIENT) {
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
		}
	}

	@Override
	protected void fillTab(ResourceKey<CreativeModeTab> key, CreativeModeTab.Output output) { modBus.post(new BuildCreativeModeTabContentsEvent(key, output)); }
}
