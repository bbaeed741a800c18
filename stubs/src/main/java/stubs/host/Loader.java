// Stand-in host: starts the mod the way the named loader does (finding its entry classes, constructing them and
// firing the loader's registration and setup events in its order), then bakes the client's models and builds the
// creative tabs through the loader's hook.
package stubs.host;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public abstract class Loader {
	private static Loader started;

	/** Starts the named loader once per JVM; later calls return the same start. */
	public static synchronized Loader start(String name) {
		if (started != null) {
			if (!started.name().equals(name)) throw new IllegalStateException(started.name() + " is already started");
			return started;
		}
		Loader loader = switch (name) {
			case "neoforge" -> new NeoForgeHost();
			case "forge" -> new ForgeHost();
			case "fabric" -> new FabricHost();
			default -> throw new IllegalArgumentException("Unknown loader " + name + " (neoforge, forge or fabric)");
		};
		// Vanilla content registers first, as the game's bootstrap does: reading a constant of each class loads it.
		Object[] vanilla = {Items.AIR, EntityType.PLAYER, MobEffects.SLOW_FALLING, Potions.WATER, CreativeModeTabs.COMBAT};
		try {
			loader.load();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not start the mod on " + name, e);
		}
		Minecraft.getInstance().reloadResources();
		for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id);
			BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id).buildContents(output -> loader.fillTab(key, output));
		}
		started = loader;
		return loader;
	}

	public abstract String name();

	/** The loader's metadata file, on the class path. */
	protected abstract String metadata();

	protected abstract void load() throws ReflectiveOperationException;

	protected abstract void fillTab(ResourceKey<CreativeModeTab> key, CreativeModeTab.Output output);

	protected String readMetadata() {
		try (InputStream in = resource().openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private URL resource() {
		URL url = Loader.class.getClassLoader().getResource(metadata());
		if (url == null) throw new IllegalStateException(metadata() + " is not on the class path");
		return url;
	}

	/** The modId the toml metadata declares. */
	protected String modId() {
		// Only the first modId is taken, though a mods.toml may list several mods and Forge loads
		// each.
		Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(readMetadata());
		if (!m.find()) throw new IllegalStateException(metadata() + " declares no modId");
		return m.group(1);
	}

	/** The classes, in the jar or folder that holds the metadata, that carry the annotation (found without loading the others). */
	protected List<Class<?>> annotatedClasses(Class<?> annotation) throws ReflectiveOperationException {
		String descriptor = "L" + annotation.getName().replace('.', '/') + ";";
		List<String> names = new ArrayList<>();
		try {
			URL url = resource();
			Path root;
			FileSystem jar = null;
			if (url.getProtocol().equals("jar")) {
				jar = FileSystems.newFileSystem(Path.of(url.toURI().getSchemeSpecificPart().replaceFirst("!.*", "").replaceFirst("^file:", "")));
				root = jar.getPath("/");
			} else {
				root = Path.of(url.toURI()).getParent().getParent();
			}
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					ClassReader reader = new ClassReader(Files.readAllBytes(file));
					boolean[] found = {false};
					reader.accept(new ClassVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
							found[0] |= desc.equals(descriptor);
							return null;
						}
					}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
					if (found[0]) names.add(reader.getClassName().replace('/', '.'));
				}
			}
			if (jar != null) jar.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) classes.add(Class.forName(name));
		return classes;
	}

	/** Constructs an entry class, handing its constructor what it asks for among the given values. */
	protected static Object construct(Class<?> type, Object... available) throws ReflectiveOperationException {
		Constructor<?> constructor = type.getConstructors()[0];
		Object[] args = new Object[constructor.getParameterCount()];
		for (int i = 0; i < args.length; i++) {
			for (Object value : available) {
				// A parameter that no value fits is left null here, whereas NeoForge refuses such
				// a constructor.
				if (constructor.getParameterTypes()[i].isInstance(value)) args[i] = value;
			}
		}
		return constructor.newInstance(args);
	}

	/** The registries, in the order their registration events fire. */
	protected static List<Registry<?>> registries() {
		List<Registry<?>> registries = new ArrayList<>();
		BuiltInRegistries.REGISTRY.forEach(registries::add);
		return registries;
	}

	/** What is registered under the mod's namespace, and the creative tabs' contents. */
	public String describe(String namespace) {
		StringBuilder out = new StringBuilder("Started on " + name() + "\nRegistered under " + namespace + ":\n");
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(namespace)).map(Identifier::getPath).toList();
			if (!ids.isEmpty()) out.append("  ").append(registry.key().location()).append(": ").append(String.join(", ", ids)).append('\n');
		}
		out.append("Creative tabs:\n");
		for (Map.Entry<Identifier, CreativeModeTab> tab : tabs().entrySet()) {
			out.append("  ").append(tab.getKey()).append(": ")
					.append(tab.getValue().getDisplayItems().stream().map(ItemStack::getItem).map(String::valueOf).collect(Collectors.joining(", "))).append('\n');
		}
		return out.toString();
	}

	private static Map<Identifier, CreativeModeTab> tabs() {
		Map<Identifier, CreativeModeTab> tabs = new java.util.LinkedHashMap<>();
		for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) tabs.put(id, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id));
		return tabs;
	}
}
