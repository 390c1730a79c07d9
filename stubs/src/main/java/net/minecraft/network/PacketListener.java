// Stand-in for Minecraft 1.20.1's PacketListener (net.minecraft.network).
package net.minecraft.network;

public interface PacketListener {
}
