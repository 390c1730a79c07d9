// Stand-in for Minecraft 1.20.1's StringRepresentable (net.minecraft.util).
package net.minecraft.util;

public interface StringRepresentable {
	String m_7912_(); // getSerializedName
}
