// Stand-in for Minecraft 1.20.1's EnumProperty (net.minecraft.world.level.block.state.properties).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
	private final List<T> values;
	private final Map<String, T> names = new LinkedHashMap<>();

	protected EnumProperty(String name, Class<T> clazz, Collection<T> values) {
		super(name, clazz);
		// Kept as a List in the given order, where the game's EnumProperty copies the values into
		// an ImmutableSet.
		this.values = Collections.unmodifiableList(new ArrayList<>(values));
		for (T t : values) {
			String s = t.m_7912_();
			if (names.containsKey(s)) throw new IllegalArgumentException("Multiple values have the same name '" + s + "'");
			names.put(s, t);
		}
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> clazz) { // create
		return m_61594_(name, clazz, t -> true);
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61594_(String name, Class<T> clazz, Predicate<T> filter) { // create(filtered)
		List<T> list = new ArrayList<>();
		for (T t : clazz.getEnumConstants()) if (filter.test(t)) list.add(t);
		return new EnumProperty<>(name, clazz, list);
	}

	@Override
	public Collection<T> m_6908_() {
		return values;
	}

	@Override
	public String m_6940_(T value) {
		return value.m_7912_();
	}
}
