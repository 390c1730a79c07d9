// Stand-in for Architectury's NetworkManager (dev.architectury.networking): packets by id between the client and its integrated server.
// A packet sent to the server is copied and handed, at once, to the receiver registered for its id, with the sending player:
// the server player is a plain static the host sets with setServerPlayer (the one player of the integrated server).
// queue(task) runs the task at once (the host's server runs on the calling thread). A packet with no receiver is dropped with a warning.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public final class NetworkManager {

	private static final Logger LOGGER = LoggerFactory.getLogger("NetworkManager");
	private static final Map<ResourceLocation, NetworkReceiver> C2S_RECEIVERS = new HashMap<>();
	private static final Map<ResourceLocation, NetworkReceiver> S2C_RECEIVERS = new HashMap<>();
	private static ServerPlayer serverPlayer;

	private NetworkManager() {
	}

	public static void registerReceiver(Side side, ResourceLocation id, NetworkReceiver receiver) {
		(side == Side.C2S ? C2S_RECEIVERS : S2C_RECEIVERS).put(id, receiver);
	}

	public static void sendToServer(ResourceLocation id, FriendlyByteBuf buf) {
		final NetworkReceiver receiver = C2S_RECEIVERS.get(id);
		if (receiver == null) {
			LOGGER.warn("No server receiver for packet {}; dropped", id);
			return;
		}
		if (serverPlayer == null) {
			throw new IllegalStateException("No server player to send packet " + id + " from");
		}
		final FriendlyByteBuf copy = new FriendlyByteBuf(Unpooled.copiedBuffer(buf));
		final ServerPlayer player = serverPlayer;
		receiver.receive(copy, new PacketContext() {
			@Override
			public Player getPlayer() {
				return player;
			}

			@Override
			public void queue(Runnable runnable) {
				runnable.run();
			}
		});
	}

	// Plain helper for the host: the server-side player that packets from the client come from.
	public static void setServerPlayer(ServerPlayer player) {
		serverPlayer = player;
	}

	// Plain helper for the host/tests: whether a receiver is in place for an id on that side.
	public static boolean hasReceiver(Side side, ResourceLocation id) {
		return (side == Side.C2S ? C2S_RECEIVERS : S2C_RECEIVERS).containsKey(id);
	}

	public enum Side {S2C, C2S}

	@FunctionalInterface
	public interface NetworkReceiver {
		void receive(FriendlyByteBuf buf, PacketContext context);
	}

	public interface PacketContext {
		Player getPlayer();

		void queue(Runnable runnable);
	}
}
