// Stand-in for Minecraft 1.20.1's ClientboundBlockEntityDataPacket (net.minecraft.network.protocol.game): a block entity's update tag for the client.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import java.util.function.Function;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
	private final BlockPos pos;
	private final BlockEntityType<?> type;
	private final CompoundTag tag;

	private ClientboundBlockEntityDataPacket(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) {
		this.pos = pos;
		this.type = type;
		this.tag = tag == null || tag.m_128456_() ? null : tag;
	}

	// create(blockEntity, tag getter)
	public static ClientboundBlockEntityDataPacket m_195642_(BlockEntity be, Function<BlockEntity, CompoundTag> getter) {
		return new ClientboundBlockEntityDataPacket(be.m_58899_(), be.m_58903_(), getter.apply(be));
	}

	// create(blockEntity): holds the block entity's getUpdateTag
	public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) {
		return m_195642_(be, BlockEntity::m_5995_);
	}

	public BlockPos m_131703_() { // getPos
		return pos;
	}

	public BlockEntityType<?> m_195647_() { // getType
		return type;
	}

	public CompoundTag m_131708_() { // getTag: null when the tag was empty
		return tag;
	}
}
