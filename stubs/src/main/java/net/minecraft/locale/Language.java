// Stand-in for Minecraft: the English language, read from every assets/<namespace>/lang/en_us.json on the
// class path for the namespaces that have registered something.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Language {
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();

	public static Language getInstance() {
		if (instance == null) instance = load();
		return instance;
	}

	private static Language load() {
		Language language = new Language();
		Set<String> namespaces = new TreeSet<>();
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			for (Identifier id : registry.keySet()) namespaces.add(id.getNamespace());
		}
		for (String namespace : namespaces) {
			try {
				for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
					try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						Map<?, ?> map = new Gson().fromJson(reader, Map.class);
						map.forEach((k, v) -> language.entries.put(String.valueOf(k), String.valueOf(v)));
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return language;
	}

	public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
