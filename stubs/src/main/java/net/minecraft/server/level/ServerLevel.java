// Stand-in for Minecraft 1.20.1's ServerLevel (net.minecraft.server.level): the server's level, paired with the client's level it updates.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import java.util.LinkedHashSet;
import java.util.Set;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final ClientLevel client;
	private final Set<ChunkPos> forcedChunks = new LinkedHashSet<>();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
		this.client = new ClientLevel(this);
	}

	@Override
	public MinecraftServer m_7654_() { // getServer
		return server;
	}

	// Plain helper: the client's copy of this level.
	public ClientLevel clientLevel() {
		return client;
	}

	// sendBlockUpdated: the client level gets the block state, then the block entity's update packet, as the chunk holder sends them.
	@Override
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		BlockState state = m_8055_(pos);
		client.m_6933_(pos, state, 19, 512);
		BlockEntity be = m_7702_(pos);
		if (be == null) return;
		Packet<?> packet = be.m_58483_();
		if (packet instanceof ClientboundBlockEntityDataPacket data) {
			BlockEntity clientBe = client.m_7702_(data.m_131703_());
			if (clientBe != null && clientBe.m_58903_() == data.m_195647_()) clientBe.onDataPacket(data);
		}
	}

	@Override
	protected void tickBlock(BlockPos pos, Block block) {
		BlockState state = m_8055_(pos);
		if (state.m_60713_(block)) state.m_222963_(this, pos, f_46441_);
	}

	// addFreshEntity: the client level gets its own copy through the entity's spawn packet.
	@Override
	public boolean m_7967_(Entity entity) {
		if (!super.m_7967_(entity)) return false;
		if (!(entity instanceof Player)) {
			Packet<?> packet = entity.m_5654_();
			Entity source = packet instanceof ClientboundAddEntityPacket add ? add.getEntity() : entity;
			Entity copy = source.m_6095_().m_20615_(client);
			if (copy != null) {
				copy.m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
				copy.m_146922_(source.m_146908_());
				client.m_7967_(copy);
			}
		}
		return true;
	}

	public boolean m_8602_(int chunkX, int chunkZ, boolean forced) { // setChunkForced
		ChunkPos pos = new ChunkPos(chunkX, chunkZ);
		return forced ? forcedChunks.add(pos) : forcedChunks.remove(pos);
	}

	public void m_8615_(long time) { // setDayTime (the client hears it at once)
		this.dayTime = time;
		client.m_104746_(time);
	}

	// Plain helper: one game tick, the server's level first, then the client's.
	public void tick() {
		tickOnce();
		client.tick();
	}

	@Override
	public String toString() {
		return "ServerLevel[overworld]";
	}
}
