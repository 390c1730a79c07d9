// Stand-in for Minecraft 1.20.1's Packet (net.minecraft.network.protocol).
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
	void m_5779_(FriendlyByteBuf buf); // write

	void m_5797_(T listener); // handle

	default boolean m_6588_() { // isSkippable
		return false;
	}
}
