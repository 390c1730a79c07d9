// Stand-in for Minecraft 1.20.1's CompoundTag (net.minecraft.nbt): named tags, typed getters with defaults.
package net.minecraft.nbt;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags;

	public CompoundTag() {
		this(new HashMap<>());
	}

	protected CompoundTag(Map<String, Tag> tags) {
		this.tags = tags;
	}

	@Override
	public byte m_7060_() {
		return TAG_COMPOUND;
	}

	@Override
	public CompoundTag m_6426_() { // copy (deep)
		Map<String, Tag> copy = new HashMap<>();
		tags.forEach((k, v) -> copy.put(k, v.m_6426_()));
		return new CompoundTag(copy);
	}

	public boolean m_128456_() { // isEmpty
		return tags.isEmpty();
	}

	public Tag m_128365_(String key, Tag value) { // put
		if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
		return tags.put(key, value);
	}

	public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); } // putInt
	public void m_128350_(String key, float v) { tags.put(key, FloatTag.m_128566_(v)); } // putFloat
	public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); } // putString
	public void m_128379_(String key, boolean v) { tags.put(key, ByteTag.m_128273_(v)); } // putBoolean

	public byte m_128435_(String key) { // getTagType
		Tag t = tags.get(key);
		return t == null ? TAG_END : t.m_7060_();
	}

	public boolean m_128441_(String key) { // contains
		return tags.containsKey(key);
	}

	public boolean m_128425_(String key, int type) { // contains(key, type); 99 matches any number
		int id = m_128435_(key);
		if (id == type) return true;
		if (type != TAG_ANY_NUMERIC) return false;
		return id >= TAG_BYTE && id <= TAG_DOUBLE;
	}

	private NumericTag number(String key) {
		return m_128425_(key, TAG_ANY_NUMERIC) ? (NumericTag) tags.get(key) : null;
	}

	public byte m_128445_(String key) { NumericTag t = number(key); return t == null ? 0 : t.m_7063_(); } // getByte
	public int m_128451_(String key) { NumericTag t = number(key); return t == null ? 0 : t.m_7047_(); } // getInt
	public float m_128457_(String key) { NumericTag t = number(key); return t == null ? 0f : t.m_7057_(); } // getFloat

	public boolean m_128471_(String key) { // getBoolean
		return m_128445_(key) != 0;
	}

	public String m_128461_(String key) { // getString
		return m_128425_(key, TAG_STRING) ? tags.get(key).m_7916_() : "";
	}

	public CompoundTag m_128469_(String key) { // getCompound: the live compound, or a new empty one
		return m_128425_(key, TAG_COMPOUND) ? (CompoundTag) tags.get(key) : new CompoundTag();
	}

	public ListTag m_128437_(String key, int type) { // getList: the live list when its elements have that type
		if (m_128435_(key) == TAG_LIST) {
			ListTag list = (ListTag) tags.get(key);
			if (!list.isEmpty() && list.m_7264_() != type) return new ListTag();
			return list;
		}
		return new ListTag();
	}

	public void m_128473_(String key) { // remove
		tags.remove(key);
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof CompoundTag c && tags.equals(c.tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("{");
		for (String key : Collections.unmodifiableSet(new java.util.TreeSet<>(tags.keySet()))) {
			if (b.length() > 1) b.append(',');
			// Keys are written bare here, whereas Minecraft's text form quotes any key holding a
			// character other than letters, digits and the marks . _ + -.
			b.append(key).append(':').append(tags.get(key));
		}
		return b.append('}').toString();
	}
}
