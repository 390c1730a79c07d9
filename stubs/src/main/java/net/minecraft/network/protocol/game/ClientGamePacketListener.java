// Stand-in for Minecraft 1.20.1's ClientGamePacketListener (net.minecraft.network.protocol.game): the client side that packets are handed to.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
