// Stand-in for Minecraft 1.20.1's BlockEntity (net.minecraft.world.level.block.entity), with Forge's plain-named additions.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	@Nullable
	protected Level f_58857_; // level
	protected final BlockPos f_58858_; // worldPosition
	protected boolean f_58859_; // remove
	private BlockState blockState;
	private int changeCount;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		this.blockState = state;
	}

	@Nullable
	public Level m_58904_() { // getLevel
		return f_58857_;
	}

	public void m_142339_(Level level) { // setLevel
		this.f_58857_ = level;
	}

	public void m_142466_(CompoundTag tag) { // load
	}

	protected void m_183515_(CompoundTag tag) { // saveAdditional
	}

	public void m_6596_() { // setChanged: marks the chunk as needing a save; nothing reaches the client
		changeCount++;
	}

	public BlockPos m_58899_() { // getBlockPos
		return f_58858_;
	}

	public BlockState m_58900_() { // getBlockState
		return blockState;
	}

	@Deprecated
	public void m_155250_(BlockState state) { // setBlockState
		this.blockState = state;
	}

	public BlockEntityType<?> m_58903_() { // getType
		return type;
	}

	@Nullable
	public Packet<ClientGamePacketListener> m_58483_() { // getUpdatePacket
		return null;
	}

	public CompoundTag m_5995_() { // getUpdateTag
		return new CompoundTag();
	}

	public boolean m_58901_() { // isRemoved
		return f_58859_;
	}

	public void m_7651_() { // setRemoved
		this.f_58859_ = true;
	}

	public void m_6339_() { // clearRemoved
		this.f_58859_ = false;
	}

	// Forge: called once the block entity is in its level.
	public void onLoad() {
	}

	// Forge's onDataPacket without its Connection argument: the client block entity loads the packet's tag.
	public void onDataPacket(ClientboundBlockEntityDataPacket packet) {
		CompoundTag tag = packet.m_131708_();
		if (tag != null) m_142466_(tag);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "@" + f_58858_;
	}
}
