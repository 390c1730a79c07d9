// Stand-in for Minecraft 1.20.1's Minecraft client (net.minecraft.client): font, screen, level, sounds, frames.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Minecraft {
	private static Minecraft instance = new Minecraft();

	public final Font f_91062_ = new Font(); // font
	public Screen f_91080_; // screen
	public ClientLevel f_91073_; // level
	private final SoundManager soundManager = new SoundManager();
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(f_91062_);
	private int windowWidth = 427;
	private int windowHeight = 240;

	public static Minecraft m_91087_() {
		return instance;
	}

	public SoundManager m_91106_() {
		return soundManager;
	}

	public BlockEntityRenderDispatcher m_167982_() {
		return blockEntityRenderDispatcher;
	}

	public void m_91152_(Screen screen) {
		if (f_91080_ != null) {
			f_91080_.m_7861_();
		}
		f_91080_ = screen;
		if (screen != null) {
			screen.m_96606_(this, windowWidth, windowHeight);
		}
	}

	/** Plain helper for the host: a fresh client (new font, no screen, level or player). */
	public static Minecraft reset() {
		instance = new Minecraft();
		return instance;
	}

	/**
	 * Plain helper: draws one frame of the client level. Every block entity is drawn by the renderer
	 * registered for its type, the pose moved to the block's place relative to a camera at 0,0,0,
	 * full bright; the returned buffer source holds the vertices per render type and the text drawn.
	 */
	public MultiBufferSource.BufferSource renderFrame() {
		return renderFrame(0.0F);
	}

	public MultiBufferSource.BufferSource renderFrame(float partialTick) {
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		if (f_91073_ == null) {
			return buffers;
		}
		blockEntityRenderDispatcher.m_173583_(f_91073_);
		PoseStack poseStack = new PoseStack();
		for (BlockEntity blockEntity : new ArrayList<>(clientBlockEntities())) {
			BlockPos pos = blockEntity.m_58899_();
			poseStack.m_85836_();
			poseStack.m_85837_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			blockEntityRenderDispatcher.m_112267_(blockEntity, partialTick, poseStack, buffers);
			poseStack.m_85849_();
			if (poseStack.depth() != 1) {
				throw new IllegalStateException("Pose stack not emptied by the renderer of " + blockEntity);
			}
		}
		buffers.m_109911_();
		return buffers;
	}

	private List<BlockEntity> clientBlockEntities() {
		return new ArrayList<>(f_91073_.blockEntities());
	}
}
