// Stand-in for Minecraft 1.20.1's VoxelShape (net.minecraft.world.phys.shapes): here a set of boxes, equal when the boxes are.
package net.minecraft.world.phys.shapes;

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

	/**
	 * Minecraft's VoxelShape does not override equals, so two separately built shapes differ
	 * there.
	 */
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
