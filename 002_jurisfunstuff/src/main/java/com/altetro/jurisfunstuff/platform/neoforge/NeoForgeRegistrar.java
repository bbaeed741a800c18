/*
 * Implements Registrar on top of NeoForge deferred registers. It keeps one DeferredRegister per
 * registry key, created on first use under the juris_fun_stuff namespace. Entries are queued
 * first; register(IEventBus) later attaches every collected register to the mod bus in first-use
 * order.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.Registrar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistrar implements Registrar {
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

    @Override
    public <R, T extends R> Supplier<T> register(
            ResourceKey<? extends Registry<R>> registry,
            String name,
            Function<ResourceKey<R>, T> factory) {
        // The cast holds because each map value was created for the registry key it is stored
        // under.
        DeferredRegister<R> register =
                (DeferredRegister<R>)
                        registers.computeIfAbsent(
                                registry, r -> DeferredRegister.create(registry, "juris_fun_stuff"));
        ResourceKey<R> key = ResourceKey.create(registry, JurisFunStuff.id(name));
        // The factory runs only when the registry fills the entry, and it receives a key built
        // from JurisFunStuff.id(name). The returned supplier yields the object only after that.
        return register.register(name, () -> factory.apply(key));
    }

    public void register(IEventBus modBus) {
        registers.values().forEach(register -> register.register(modBus));
    }
}
