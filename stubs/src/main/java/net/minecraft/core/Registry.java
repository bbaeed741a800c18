// Stand-in for Minecraft: a registry that holds what is registered in it, in order.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> ids = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		if (registry.byId.containsKey(key.location())) throw new IllegalStateException("Duplicate registration " + key);
		registry.byId.put(key.location(), value);
		registry.ids.put(value, key.location());
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, String path, T value) {
		return register(registry, ResourceKey.create(registry.key, Identifier.withDefaultNamespace(path)), value);
	}

	public ResourceKey<? extends Registry<T>> key() { return key; }

	public T getValue(ResourceKey<? extends T> key) { return key == null ? null : byId.get(key.location()); }

	public T getValue(Identifier id) { return byId.get(id); }

	public Identifier getKey(T value) { return ids.get(value); }

	public Set<Identifier> keySet() { return byId.keySet(); }

	/**
	 * Minecraft returns the reference holder of a registered value here; this stub wraps any
	 * value, registered or not, in a direct holder.
	 */
	public Holder<T> wrapAsHolder(T value) { return Holder.direct(value); }

	@Override
	public Iterator<T> iterator() { return byId.values().iterator(); }
}
