// Stand-in for Minecraft 1.20.1's BlockPos (net.minecraft.core).
package net.minecraft.core;

public class BlockPos extends Vec3i {
	private static final int PACKED_X_LENGTH = 26;
	private static final int PACKED_Z_LENGTH = 26;
	private static final int PACKED_Y_LENGTH = 12;
	private static final long PACKED_X_MASK = (1L << PACKED_X_LENGTH) - 1L;
	private static final long PACKED_Y_MASK = (1L << PACKED_Y_LENGTH) - 1L;
	private static final long PACKED_Z_MASK = (1L << PACKED_Z_LENGTH) - 1L;
	private static final int Z_OFFSET = PACKED_Y_LENGTH;
	private static final int X_OFFSET = PACKED_Y_LENGTH + PACKED_Z_LENGTH;

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	// containing(double, double, double)
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	// asLong(x, y, z)
	public static long m_121882_(int x, int y, int z) {
		long l = 0L;
		l |= ((long) x & PACKED_X_MASK) << X_OFFSET;
		l |= ((long) y & PACKED_Y_MASK);
		l |= ((long) z & PACKED_Z_MASK) << Z_OFFSET;
		return l;
	}

	public static int m_121983_(long packed) { // getX
		return (int) (packed << (64 - X_OFFSET - PACKED_X_LENGTH) >> (64 - PACKED_X_LENGTH));
	}

	public static int m_122008_(long packed) { // getY
		return (int) (packed << (64 - PACKED_Y_LENGTH) >> (64 - PACKED_Y_LENGTH));
	}

	public static int m_122015_(long packed) { // getZ
		return (int) (packed << (64 - Z_OFFSET - PACKED_Z_LENGTH) >> (64 - PACKED_Z_LENGTH));
	}

	// of(long)
	public static BlockPos m_122022_(long packed) {
		return new BlockPos(m_121983_(packed), m_122008_(packed), m_122015_(packed));
	}

	// asLong()
	public long m_121878_() {
		return m_121882_(m_123341_(), m_123342_(), m_123343_());
	}

	@Override
	public BlockPos m_7918_(int dx, int dy, int dz) { // offset
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
	}

	public BlockPos m_121945_(Direction d) { // relative
		return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_());
	}

	@Override
	public BlockPos m_5484_(Direction d, int n) { // relative(Direction, int)
		return n == 0 ? this : m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
	}

	public BlockPos m_7494_() { return m_121945_(Direction.UP); } // above
	public BlockPos m_7495_() { return m_121945_(Direction.DOWN); } // below
	public BlockPos m_122012_() { return m_121945_(Direction.NORTH); } // north
	public BlockPos m_122019_() { return m_121945_(Direction.SOUTH); } // south
	public BlockPos m_122024_() { return m_121945_(Direction.WEST); } // west
	public BlockPos m_122029_() { return m_121945_(Direction.EAST); } // east
}
