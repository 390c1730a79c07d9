// Stand-in for Minecraft 1.20.1's VoxelShape (net.minecraft.world.phys.shapes): here a set of boxes, equal when the boxes are.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) {
		Set<AABB> kept = new LinkedHashSet<>();
		for (AABB b : boxes) {
			if (b.m_82362_() > 0 && b.m_82376_() > 0 && b.m_82385_() > 0) kept.add(b);
		}
		this.boxes = Collections.unmodifiableList(new ArrayList<>(kept));
	}

	public boolean m_83281_() { // isEmpty
		return boxes.isEmpty();
	}

	public List<AABB> m_83299_() { // toAabbs
		return boxes;
	}

	public AABB m_83215_() { // bounds
		if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
		AABB r = boxes.get(0);
		for (AABB b : boxes) r = r.m_82367_(b);
		return r;
	}

	public double m_83288_(Direction.Axis axis) { // min
		return boxes.isEmpty() ? Double.POSITIVE_INFINITY : m_83215_().m_82340_(axis);
	}

	public double m_83297_(Direction.Axis axis) { // max
		return boxes.isEmpty() ? Double.NEGATIVE_INFINITY : m_83215_().m_82374_(axis);
	}

	public VoxelShape m_83216_(double x, double y, double z) { // move
		List<AABB> moved = new ArrayList<>();
		for (AABB b : boxes) moved.add(b.m_82386_(x, y, z));
		return new VoxelShape(moved);
	}

	public VoxelShape m_83296_() { // optimize
		return this;
	}

	public void m_83286_(Shapes.DoubleLineConsumer consumer) { // forAllBoxes
		for (AABB b : boxes) consumer.m_83161_(b.f_82288_, b.f_82289_, b.f_82290_, b.f_82291_, b.f_82292_, b.f_82293_);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof VoxelShape s)) return false;
		return new LinkedHashSet<>(boxes).equals(new LinkedHashSet<>(s.boxes));
	}

	@Override
	public int hashCode() {
		return new LinkedHashSet<>(boxes).hashCode();
	}

	@Override
	public String toString() {
		return "VoxelShape" + boxes;
	}
}
