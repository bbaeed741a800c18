package com.altetro.jurisfunstuff;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * Seam that lets the shared content classes register objects without knowing the underlying registry
 * mechanism. Returns a {@link Supplier} of the eventual value, so shared code can keep references to
 * its own entries.
 */
public interface Registrar {
    <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Function<ResourceKey<R>, T> factory);
}
