// Stand-in for Minecraft 1.20.1's Vec3i (net.minecraft.core).
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
	public static final Vec3i f_123288_ = new Vec3i(0, 0, 0); // ZERO

	private int x;
	private int y;
	private int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int m_123341_() { return x; } // getX
	public int m_123342_() { return y; } // getY
	public int m_123343_() { return z; } // getZ

	protected Vec3i m_142451_(int x) { this.x = x; return this; } // setX
	protected Vec3i m_142448_(int y) { this.y = y; return this; } // setY
	protected Vec3i m_142443_(int z) { this.z = z; return this; } // setZ

	// distManhattan
	public int m_123333_(Vec3i other) {
		return Math.abs(other.x - x) + Math.abs(other.y - y) + Math.abs(other.z - z);
	}

	// distSqr
	public double m_123331_(Vec3i other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	// closerThan
	public boolean m_123314_(Vec3i other, double distance) {
		return m_123331_(other) < distance * distance;
	}

	// offset(int, int, int)
	public Vec3i m_7918_(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(x + dx, y + dy, z + dz);
	}

	// relative(Direction, int)
	public Vec3i m_5484_(Direction direction, int n) {
		return n == 0 ? this : new Vec3i(x + direction.m_122429_() * n, y + direction.m_122430_() * n, z + direction.m_122431_() * n);
	}

	// cross
	public Vec3i m_123324_(Vec3i o) {
		return new Vec3i(y * o.z - z * o.y, z * o.x - x * o.z, x * o.y - y * o.x);
	}

	// toShortString
	public String m_123344_() {
		return x + ", " + y + ", " + z;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vec3i v)) return false;
		return x == v.x && y == v.y && z == v.z;
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public int compareTo(Vec3i o) {
		if (y != o.y) return y - o.y;
		if (z != o.z) return z - o.z;
		return x - o.x;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
