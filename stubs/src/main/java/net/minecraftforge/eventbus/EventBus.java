// Stand-in for Forge 1.20.1's EventBus (net.minecraftforge.eventbus): the bus behind MinecraftForge.EVENT_BUS and each mod's bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Class<?> eventType, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
	}

	private final String name;
	// Events must implement this type to be listened for here (a mod bus takes IModBusEvent only); null takes any.
	private final Class<?> markerType;
	private final List<Listener> listeners = new ArrayList<>();

	public EventBus(String name, Class<?> markerType) {
		this.name = name;
		this.markerType = markerType;
	}

	@Override
	public void register(Object target) {
		if (target instanceof Class<?> clazz) {
			registerMethods(clazz, clazz, true);
		} else {
			registerMethods(target, target.getClass(), false);
		}
	}

	private void registerMethods(Object owner, Class<?> clazz, boolean isStatic) {
		boolean found = false;
		for (Method method : clazz.getMethods()) {
			SubscribeEvent subscribe = findSubscribe(clazz, method);
			if (subscribe == null) continue;
			if (Modifier.isStatic(method.getModifiers()) != isStatic) {
				throw new IllegalArgumentException("Expected @SubscribeEvent method " + method + (isStatic
						? " to be static because register() was called with a class type"
						: " to NOT be static because register() was called with an instance"));
			}
			Class<?>[] params = method.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires " + params.length
						+ " arguments; event handler methods must take a single Event argument");
			}
			Object receiver = isStatic ? null : owner;
			method.setAccessible(true);
			add(params[0], subscribe.priority(), subscribe.receiveCanceled(), event -> invoke(method, receiver, event));
			found = true;
		}
		if (!found) {
			throw new IllegalArgumentException(clazz + " has no @SubscribeEvent methods, but register was called anyway.");
		}
	}

	// The annotation may sit on the overridden method in a superclass.
	private static SubscribeEvent findSubscribe(Class<?> clazz, Method method) {
		// Walks superclasses only, while Forge also checks interface methods for the annotation.
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			try {
				SubscribeEvent s = c.getDeclaredMethod(method.getName(), method.getParameterTypes()).getAnnotation(SubscribeEvent.class);
				if (s != null) return s;
			} catch (NoSuchMethodException ignored) {
			}
		}
		return null;
	}

	private static void invoke(Method method, Object receiver, Event event) {
		try {
			method.invoke(receiver, event);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException r) throw r;
			if (cause instanceof Error err) throw err;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) {
		addListener(EventPriority.NORMAL, consumer);
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
		addListener(priority, false, consumer);
	}

	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
		// As Forge does: the event type is the Consumer's type argument, read from the lambda's class.
		Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
		if (eventType == TypeResolver.Unknown.class) {
			throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
		}
		add(eventType, priority, receiveCancelled, castConsumer(consumer));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Event> Consumer<Event> castConsumer(Consumer<T> consumer) {
		return event -> consumer.accept((T) event);
	}

	private void add(Class<?> eventType, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
		if (!Event.class.isAssignableFrom(eventType)) {
			throw new IllegalArgumentException("Listener for " + eventType + " is not an Event listener");
		}
		if (markerType != null && !markerType.isAssignableFrom(eventType)) {
			throw new IllegalArgumentException("Listener for event " + eventType.getName() + " takes an argument that is not a subtype of the base type "
					+ markerType.getName() + " of bus " + name);
		}
		listeners.add(new Listener(eventType, priority, receiveCanceled, call));
		// Stable: listeners of one priority keep the order they were added in.
		listeners.sort(Comparator.comparing(Listener::priority));
	}

	@Override
	public boolean post(Event event) {
		for (Listener listener : List.copyOf(listeners)) {
			if (!listener.eventType().isInstance(event)) continue;
			if (event.isCanceled() && !listener.receiveCanceled()) continue;
			// Forge's bus hands a listener's throwable to its exception handler before rethrowing
			// it; this stub only rethrows.
			listener.call().accept(event);
		}
		return event.isCancelable() && event.isCanceled();
	}

	@Override
	public String toString() {
		return "EventBus[" + name + "]";
	}
}
