// Stand-in for Minecraft 1.20.1's Tag (net.minecraft.nbt): an NBT value with its type id.
package net.minecraft.nbt;

public interface Tag {
	// Type ids as in Minecraft (plain names).
	byte TAG_END = 0;
	byte TAG_BYTE = 1;
	byte TAG_DOUBLE = 6;
	byte TAG_STRING = 8;
	byte TAG_LIST = 9;
	byte TAG_COMPOUND = 10;
	int TAG_ANY_NUMERIC = 99;

	byte m_7060_(); // getId

	Tag m_6426_(); // copy

	default String m_7916_() { // getAsString
		return toString();
	}
}
