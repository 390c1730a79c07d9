// Stand-in for Minecraft 1.20.1's NumericTag (net.minecraft.nbt).
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	public abstract Number m_8103_(); // getAsNumber

	public int m_7047_() { return m_8103_().intValue(); } // getAsInt
	public byte m_7063_() { return m_8103_().byteValue(); } // getAsByte
	public float m_7057_() { return m_8103_().floatValue(); } // getAsFloat

	/**
	 * Uses Number.equals, so NaN floats match and -0.0 differs from 0.0, unlike Minecraft's
	 * FloatTag, which compares with ==.
	 */
	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && ((NumericTag) o).m_8103_().equals(m_8103_());
	}

	@Override
	public int hashCode() {
		return m_8103_().hashCode();
	}
}
