// Stand-in for Forge: a registry entry that exists once its registry event has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * Offers only get; Forge's RegistryObject also has getId, getKey and isPresent.
 */
public class RegistryObject<T> implements Supplier<T> {
	private final ResourceKey<?> key;

	RegistryObject(ResourceKey<?> key) { this.key = key; }

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		Registry<?> registry = BuiltInRegistries.REGISTRY.getValue(key.registry());
		Object value = registry == null ? null : registry.getValue(key.location());
		if (value == null) throw new NullPointerException("Registry Object not present: " + key.location());
		return (T) value;
	}
}
