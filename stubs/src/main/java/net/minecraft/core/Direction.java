// Stand-in for Minecraft 1.20.1's Direction (net.minecraft.core), with Axis, AxisDirection and Plane.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;
import org.joml.Vector3f;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public enum Direction implements StringRepresentable {
	DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, new Vec3i(0, -1, 0)),
	UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, new Vec3i(0, 0, 1)),
	WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, new Vec3i(-1, 0, 0)),
	EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, new Vec3i(1, 0, 0));

	private static final Direction[] BY_3D = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

	private final int data3d;
	private final int oppositeIndex;
	private final int data2d;
	private final String name;
	private final AxisDirection axisDirection;
	private final Axis axis;
	private final Vec3i normal;

	Direction(int data3d, int oppositeIndex, int data2d, String name, AxisDirection axisDirection, Axis axis, Vec3i normal) {
		this.data3d = data3d;
		this.oppositeIndex = oppositeIndex;
		this.data2d = data2d;
		this.name = name;
		this.axisDirection = axisDirection;
		this.axis = axis;
		this.normal = normal;
	}

	public int m_122411_() { return data3d; } // get3DDataValue
	public int m_122416_() { return data2d; } // get2DDataValue
	public AxisDirection m_122421_() { return axisDirection; } // getAxisDirection
	public Axis m_122434_() { return axis; } // getAxis
	public Vec3i m_122436_() { return normal; } // getNormal
	public int m_122429_() { return normal.m_123341_(); } // getStepX
	public int m_122430_() { return normal.m_123342_(); } // getStepY
	public int m_122431_() { return normal.m_123343_(); } // getStepZ
	public String m_122433_() { return name; } // getName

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

	public static Direction m_122376_(int index) { // from3DDataValue
		return BY_3D[Math.abs(index % BY_3D.length)];
	}

	public static Direction m_122407_(int index) { // from2DDataValue
		return BY_2D[Math.abs(index % BY_2D.length)];
	}

	public static Direction m_122364_(double yRot) { // fromYRot
		return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3);
	}

	public static Direction m_122402_(String name) { // byName
		if (name == null) return null;
		for (Direction d : values()) if (d.name.equals(name)) return d;
		return null;
	}

	public static Direction m_122390_(Axis axis, AxisDirection axisDirection) { // fromAxisAndDirection
		for (Direction d : values()) if (d.axis == axis && d.axisDirection == axisDirection) return d;
		throw new IllegalArgumentException("No such direction: " + axisDirection + " " + axis);
	}

	public static Direction m_122378_(int x, int y, int z) { // fromNormal(int, int, int); null when none matches
		for (Direction d : values()) if (d.m_122429_() == x && d.m_122430_() == y && d.m_122431_() == z) return d;
		return null;
	}

	// getNearest(float, float, float)
	public static Direction m_122372_(float x, float y, float z) {
		Direction best = NORTH;
		float bestDot = Float.MIN_VALUE;
		for (Direction d : values()) {
			float dot = x * d.m_122429_() + y * d.m_122430_() + z * d.m_122431_();
			if (dot > bestDot) {
				bestDot = dot;
				best = d;
			}
		}
		return best;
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
		public String m_122477_() { return name; } // getName

		public int m_7863_(int x, int y, int z) { // choose(int...)
			return this == X ? x : this == Y ? y : z;
		}

		public double m_6150_(double x, double y, double z) { // choose(double...)
			return this == X ? x : this == Y ? y : z;
		}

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

	public enum AxisDirection {
		POSITIVE(1, "Towards positive"), NEGATIVE(-1, "Towards negative");

		private final int step;
		private final String name;

		AxisDirection(int step, String name) {
			this.step = step;
			this.name = name;
		}

		public int m_122540_() { return step; } // getStep

		public AxisDirection m_122541_() { // opposite
			return this == POSITIVE ? NEGATIVE : POSITIVE;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public enum Plane implements Iterable<Direction>, Predicate<Direction> {
		HORIZONTAL(new Direction[]{NORTH, EAST, SOUTH, WEST}, new Axis[]{Axis.X, Axis.Z}),
		VERTICAL(new Direction[]{UP, DOWN}, new Axis[]{Axis.Y});

		private final Direction[] faces;
		private final Axis[] axis;

		Plane(Direction[] faces, Axis[] axis) {
			this.faces = faces;
			this.axis = axis;
		}

		@Override
		public boolean test(Direction d) {
			return d != null && d.m_122434_().m_122493_() == this;
		}

		@Override
		public Iterator<Direction> iterator() {
			return List.of(faces).iterator();
		}

		public Stream<Direction> m_122555_() { // stream
			return Arrays.stream(faces);
		}

		public int m_263190_() { // length
			return faces.length;
		}
	}
}
