// Stand-in for MTR's mappings.NetworkUtilities (mtr.mappings): MTR's packet helpers, carried by Architectury's NetworkManager.
// A client-to-server receiver gets (server, player, buf): the sending server player (set by the host with setServerPlayer) and its server.
package mtr.mappings;

import dev.architectury.networking.NetworkManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public interface NetworkUtilities {

	static void registerReceiverC2S(ResourceLocation id, PacketCallback packetCallback) {
		NetworkManager.registerReceiver(NetworkManager.Side.C2S, id, (buf, context) -> {
			final ServerPlayer player = (ServerPlayer) context.getPlayer();
			packetCallback.packetCallback(player.m_20194_(), player, buf);
		});
	}

	@FunctionalInterface
	interface PacketCallback {
		void packetCallback(MinecraftServer server, ServerPlayer player, FriendlyByteBuf buf);
	}
}
