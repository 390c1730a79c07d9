// Stand-in for Minecraft 1.20.1's ByteTag (net.minecraft.nbt).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
	private final byte data;

	private ByteTag(byte data) {
		this.data = data;
	}

	public static ByteTag m_128273_(boolean b) { // valueOf(boolean)
		// Each call makes a new tag; the game caches both.
		return new ByteTag((byte) (b ? 1 : 0));
	}

	@Override
	public byte m_7060_() {
		return 1;
	}

	@Override
	public ByteTag m_6426_() {
		return this;
	}

	@Override
	public Number m_8103_() {
		return data;
	}

	@Override
	public String toString() {
		return data + "b";
	}
}
