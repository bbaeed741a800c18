// Stand-in host: the Java agent that applies the mixin configs the loader's metadata names, with the real Mixin library.
package stubs.host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
	private static final Map<String, String> METADATA = Map.of(
			"neoforge", "META-INF/neoforge.mods.toml",
			"forge", "META-INF/mods.toml",
			"fabric", "fabric.mod.json");
	private static final Pattern MIXINS_TABLE = Pattern.compile("\\[\\[\\s*mixins\\s*]]\\s*(#.*)?");
	private static final Pattern CONFIG = Pattern.compile("config\\s*=\\s*([\"'])([^\"']+)\\1\\s*(#.*)?");

	public static void premain(String args, Instrumentation inst) throws Exception {
		String loader = args == null ? "" : args.trim();
		String file = METADATA.get(loader);
		if (file == null) {
			log("unknown loader '" + loader + "' (want neoforge, forge or fabric): no mixins applied");
			return;
		}
		Set<String> configs = readConfigs(loader, file);
		if (configs.isEmpty()) {
			String why = ClassLoader.getSystemResource(file) == null ? " is not on the class path" : " names no mixin config";
			log(loader + ": " + file + why + ": no mixins applied");
			return;
		}
		start(configs, inst);
		log(loader + ": mixin configs " + configs + " applied as classes load");
	}

	static Set<String> readConfigs(String loader, String file) throws IOException {
		Set<String> configs = new LinkedHashSet<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources(file))) {
			try (InputStream in = url.openStream()) {
				String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				configs.addAll(loader.equals("fabric") ? fabricConfigs(text) : tomlConfigs(text));
			}
		}
		return configs;
	}

	static Set<String> tomlConfigs(String text) {
		Set<String> configs = new LinkedHashSet<>();
		boolean inMixins = false;
		for (String raw : text.split("\\R")) {
			String line = raw.strip();
			if (line.startsWith("[")) {
				inMixins = MIXINS_TABLE.matcher(line).matches();
				continue;
			}
			Matcher m = CONFIG.matcher(line);
			if (inMixins && m.matches()) {
				configs.add(m.group(2));
			}
		}
		return configs;
	}

	static Set<String> fabricConfigs(String text) {
		Set<String> configs = new LinkedHashSet<>();
		JsonElement mixins = new Gson().fromJson(text, JsonObject.class).get("mixins");
		// Only string entries are read here: Fabric also accepts an object entry with a config and
		// an environment field, and getAsString throws on such an entry, so the whole file fails
		// to load.
		if (mixins != null) mixins.getAsJsonArray().forEach(entry -> configs.add(entry.getAsString()));
		return configs;
	}

	private static void start(Set<String> configs, Instrumentation inst) throws ReflectiveOperationException {
		MixinBootstrap.init();
		for (String config : configs) {
			Mixins.addConfiguration(config);
		}
		// The side is fixed to client here, whereas a loader sets it from the distribution it
		// runs, so mixins a config lists for the server only are not applied.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		MixinHostService service = (MixinHostService) MixinService.getService();
		inst.addTransformer(new MixinClassTransformer(service.createTransformer()));
	}

	static void log(String message) {
		System.err.println("[mixin-agent] " + message);
	}
}
