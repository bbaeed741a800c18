/*
 * Collects registration requests from shared code into one Forge DeferredRegister per registry
 * key, then attaches those registers to the mod event bus. Each registry must be first used before
 * register(IEventBus) runs, because a register created afterwards is never attached to the bus.
 */
package com.altetro.jurisfunstuff.platform.forge;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.Registrar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ForgeRegistrar implements Registrar
{
	/**
	 * LinkedHashMap keeps the registers in first-use order, so they are attached to the bus in
	 * that order.
	 */
	private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

	@Override
	public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Function<ResourceKey<R>, T> factory)
	{
		// The unchecked cast holds because each register is created here for the key it is stored
		// under. Every register uses the same mod id namespace.
		DeferredRegister<R> register = (DeferredRegister<R>) this.registers.computeIfAbsent(registry, r -> DeferredRegister.create(registry, "juris_fun_stuff"));
		ResourceKey<R> key = ResourceKey.create(registry, JurisFunStuff.id(name));
		// The factory runs lazily, when Forge registers the entry, and receives the same full key
		// built above.
		return register.register(name, () -> factory.apply(key));
	}

	public void register(IEventBus modBus)
	{
		this.registers.values().forEach(register -> register.register(modBus));
	}
}
