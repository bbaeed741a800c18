// Stand-in for Forge's event bus API: builds a bus that hands its work on to NeoForge's event bus (net.neoforged:bus).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public final class BusBuilder {
	public static BusBuilder builder() { return new BusBuilder(); }

	public IEventBus build() {
		net.neoforged.bus.api.IEventBus bus = net.neoforged.bus.api.BusBuilder.builder().build();
		return new IEventBus() {
			public <T extends Event> void addListener(Consumer<T> listener) { bus.addListener(listener); }

			public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) { bus.addListener(type, listener); }

			public void post(Event event) { bus.post(event); }
		};
	}
}
