/*
 * Implements the shared Registrar contract for Fabric by writing each entry straight into the
 * vanilla built-in registries as soon as it is requested.
 */
package com.altetro.jurisfunstuff.platform.fabric;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.Registrar;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class FabricRegistrar implements Registrar {

    @Override
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registryKey, String name, Function<ResourceKey<R>, T> factory) {
        ResourceKey<R> key = ResourceKey.create(registryKey, JurisFunStuff.id(name));
        // Finds the target registry by looking up its key in the root registry, then casts it to
        // the element type the key declares.
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.getValue(registryKey);
        T value = Registry.register(registry, key, factory.apply(key));
        // The value is already registered here, so the supplier just returns that same instance.
        return () -> value;
    }

}
