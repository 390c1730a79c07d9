// Stand-in for Minecraft 1.20.1's Property (net.minecraft.world.level.block.state.properties): a named block-state property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
	private final Class<T> clazz;
	private final String name;
	private Integer hashCode;

	protected Property(String name, Class<T> clazz) {
		this.clazz = clazz;
		this.name = name;
	}

	public String m_61708_() { // getName
		return name;
	}

	public Class<T> m_61709_() { // getValueClass
		return clazz;
	}

	public abstract Collection<T> m_6908_(); // getPossibleValues

	public abstract String m_6940_(T value); // getName(value)

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{name=" + name + ", clazz=" + clazz + ", values=" + m_6908_() + "}";
	}

	// As in the game: two properties are equal when class, name and possible values match.
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Property<?> p)) return false;
		return clazz.equals(p.clazz) && name.equals(p.name) && getClass() == p.getClass() && m_6908_().equals(p.m_6908_());
	}

	@Override
	public final int hashCode() {
		if (hashCode == null) hashCode = 31 * (31 * clazz.hashCode() + name.hashCode()) + m_6908_().hashCode();
		return hashCode;
	}
}
