// Stand-in for Forge's event bus API: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	<T extends Event> void addListener(Consumer<T> listener);

	<T extends Event> void addListener(Class<T> type, Consumer<T> listener);

	void post(Event event);
}
