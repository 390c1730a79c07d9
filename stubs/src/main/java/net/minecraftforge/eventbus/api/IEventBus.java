// Stand-in for Forge 1.20.1's IEventBus (net.minecraftforge.eventbus.api): listeners by event type, and posting.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	// An object's public non-static @SubscribeEvent methods, or a Class's public static ones.
	void register(Object target);

	<T extends Event> void addListener(Consumer<T> consumer);

	<T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

	// True when the event was cancelled.
	boolean post(Event event);
}
