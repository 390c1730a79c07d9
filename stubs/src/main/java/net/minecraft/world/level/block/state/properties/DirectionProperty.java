// Stand-in for Minecraft 1.20.1's DirectionProperty (net.minecraft.world.level.block.state.properties).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public class DirectionProperty extends EnumProperty<Direction> {
	protected DirectionProperty(String name, Collection<Direction> values) {
		super(name, Direction.class, values);
	}

	public static DirectionProperty m_156018_(String name) { // create(name): all six
		return m_61546_(name, d -> true);
	}

	public static DirectionProperty m_61546_(String name, Predicate<Direction> filter) { // create(filtered)
		List<Direction> list = new ArrayList<>();
		for (Direction d : Direction.values()) if (filter.test(d)) list.add(d);
		return new DirectionProperty(name, list);
	}

	public static DirectionProperty m_61549_(String name, Direction... values) { // create(values)
		return new DirectionProperty(name, Arrays.asList(values));
	}

	public static DirectionProperty m_156014_(String name, Collection<Direction> values) { // create(collection)
		return new DirectionProperty(name, values);
	}
}
