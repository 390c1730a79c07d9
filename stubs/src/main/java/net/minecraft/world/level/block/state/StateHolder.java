// Stand-in for Minecraft 1.20.1's StateHolder (net.minecraft.world.level.block.state): an owner with property values.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StateHolder<O, S> {
	protected final O f_61112_; // owner
	private final Map<Property<?>, Comparable<?>> values;
	StateDefinition<O, ?> definition;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
		this.f_61112_ = owner;
		this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	public boolean m_61138_(Property<?> property) { // hasProperty
		return values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) { // getValue
		Comparable<?> c = values.get(property);
		if (c == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
		return property.m_61709_().cast(c);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) { // setValue
		Comparable<?> c = values.get(property);
		if (c == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
		if (c == value) return (S) this;
		if (!property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + f_61112_ + ", it is not an allowed value");
		Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
		next.put(property, value);
		// The next state comes from the owning definition, made on demand, where the game reads it
		// from a neighbour table filled when the definition is built.
		return (S) definition.state(next);
	}

	public <T extends Comparable<T>> S m_61122_(Property<T> property) { // cycle
		T current = m_61143_(property);
		Iterator<T> it = property.m_6908_().iterator();
		T first = null;
		while (it.hasNext()) {
			T t = it.next();
			if (first == null) first = t;
			if (t.equals(current)) return m_61124_(property, it.hasNext() ? it.next() : first);
		}
		return m_61124_(property, first);
	}

	public Map<Property<?>, Comparable<?>> m_61148_() { // getValues
		return values;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(f_61112_));
		if (!values.isEmpty()) {
			sb.append('[');
			boolean first = true;
			for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
				if (!first) sb.append(',');
				first = false;
				sb.append(e.getKey().m_61708_()).append('=').append(nameOf(e.getKey(), e.getValue()));
			}
			sb.append(']');
		}
		return sb.toString();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static String nameOf(Property property, Comparable value) {
		return property.m_6940_(value);
	}
}
