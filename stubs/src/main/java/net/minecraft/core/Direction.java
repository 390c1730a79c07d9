// Stand-in for Minecraft 1.20.1's Direction (net.minecraft.core), with Axis and Plane.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;
import org.joml.Vector3f;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public enum Direction implements StringRepresentable {
	DOWN(1, -1, "down", Axis.Y, new Vec3i(0, -1, 0)),
	UP(0, -1, "up", Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(3, 2, "north", Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(2, 0, "south", Axis.Z, new Vec3i(0, 0, 1)),
	WEST(5, 1, "west", Axis.X, new Vec3i(-1, 0, 0)),
	EAST(4, 3, "east", Axis.X, new Vec3i(1, 0, 0));

	private static final Direction[] BY_3D = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

	private final int oppositeIndex;
	private final int data2d;
	private final String name;
	private final Axis axis;
	private final Vec3i normal;

	Direction(int oppositeIndex, int data2d, String name, Axis axis, Vec3i normal) {
		this.oppositeIndex = oppositeIndex;
		this.data2d = data2d;
		this.name = name;
		this.axis = axis;
		this.normal = normal;
	}

	public Axis m_122434_() { return axis; } // getAxis
	public int m_122429_() { return normal.m_123341_(); } // getStepX
	public int m_122430_() { return normal.m_123342_(); } // getStepY
	public int m_122431_() { return normal.m_123343_(); } // getStepZ

	public Vector3f m_253071_() { // step
		return new Vector3f(m_122429_(), m_122430_(), m_122431_());
	}

	public Direction m_122424_() { // getOpposite
		return BY_3D[oppositeIndex];
	}

	public Direction m_122427_() { // getClockWise (seen from above)
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction m_122428_() { // getCounterClockWise
		return switch (this) {
			case NORTH -> WEST;
			case WEST -> SOUTH;
			case SOUTH -> EAST;
			case EAST -> NORTH;
			default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
		};
	}

	public float m_122435_() { // toYRot
		return (float) ((data2d & 3) * 90);
	}

	public static Direction m_122407_(int index) { // from2DDataValue
		return BY_2D[Math.abs(index % BY_2D.length)];
	}

	public static Direction m_122364_(double yRot) { // fromYRot
		return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3);
	}

	@Override
	public String m_7912_() { // getSerializedName
		return name;
	}

	@Override
	public String toString() {
		return name;
	}

	public enum Axis implements StringRepresentable, Predicate<Direction> {
		X("x"), Y("y"), Z("z");

		private final String name;

		Axis(String name) {
			this.name = name;
		}

		public boolean m_122478_() { return this == Y; } // isVertical
		public boolean m_122479_() { return this != Y; } // isHorizontal

		public Plane m_122493_() { // getPlane
			return this == Y ? Plane.VERTICAL : Plane.HORIZONTAL;
		}

		@Override
		public boolean test(Direction d) {
			return d != null && d.m_122434_() == this;
		}

		@Override
		public String m_7912_() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public enum Plane implements Iterable<Direction>, Predicate<Direction> {
		HORIZONTAL(new Direction[]{NORTH, EAST, SOUTH, WEST}),
		VERTICAL(new Direction[]{UP, DOWN});

		private final Direction[] faces;

		Plane(Direction[] faces) {
			this.faces = faces;
		}

		@Override
		public boolean test(Direction d) {
			return d != null && d.m_122434_().m_122493_() == this;
		}

		@Override
		public Iterator<Direction> iterator() {
			return List.of(faces).iterator();
		}
	}
}
