// Stand-in for Minecraft 1.20.1's StateDefinition (net.minecraft.world.level.block.state): the properties of an owner and its states.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Pattern;

public class StateDefinition<O, S extends StateHolder<O, S>> {
	private static final Pattern NAME_PATTERN = Pattern.compile("^[a-z0-9_]+$");

	private final O owner;
	private final Map<String, Property<?>> propertiesByName;
	private final Factory<O, S> factory;
	// One state object per combination of values, made when first asked for.
	private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

	protected StateDefinition(O owner, Map<String, Property<?>> properties, Factory<O, S> factory) {
		this.owner = owner;
		this.propertiesByName = Collections.unmodifiableMap(new TreeMap<>(properties));
		this.factory = factory;
	}

	/**
	 * States are made lazily on first request, while the game builds every combination of values
	 * up front when the definition is created.
	 */
	S state(Map<Property<?>, Comparable<?>> values) {
		Map<Property<?>, Comparable<?>> ordered = new LinkedHashMap<>();
		for (Property<?> p : propertiesByName.values()) ordered.put(p, values.get(p));
		S s = states.get(ordered);
		if (s == null) {
			s = factory.create(owner, ordered);
			s.definition = this;
			states.put(ordered, s);
		}
		return s;
	}

	public S m_61090_() { // any: every property at its first possible value
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : propertiesByName.values()) values.put(p, p.m_6908_().iterator().next());
		return state(values);
	}

	@Override
	public String toString() {
		return "StateDefinition{block=" + owner + ", properties=" + propertiesByName.keySet() + "}";
	}

	public interface Factory<O, S> {
		S create(O owner, Map<Property<?>, Comparable<?>> values);
	}

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public Builder<O, S> m_61104_(Property<?>... props) { // add
			for (Property<?> p : props) {
				validate(p);
				properties.put(p.m_61708_(), p);
			}
			return this;
		}

		private <T extends Comparable<T>> void validate(Property<T> p) {
			String name = p.m_61708_();
			if (!NAME_PATTERN.matcher(name).matches()) throw new IllegalArgumentException(owner + " has invalidly named property: " + name);
			Collection<T> values = p.m_6908_();
			if (values.size() <= 1) throw new IllegalArgumentException(owner + " attempted use property " + name + " with <= 1 possible values");
			for (T t : values) {
				String s = p.m_6940_(t);
				if (!NAME_PATTERN.matcher(s).matches()) throw new IllegalArgumentException(owner + " has property: " + name + " with invalidly named value: " + s);
			}
			if (properties.containsKey(name)) throw new IllegalArgumentException(owner + " has duplicate property: " + name);
		}

		/**
		 * defaultState is ignored; the game uses it to build the definition's state codec.
		 */
		public StateDefinition<O, S> m_61101_(Function<O, S> defaultState, Factory<O, S> factory) { // create
			return new StateDefinition<>(owner, properties, factory);
		}
	}
}
