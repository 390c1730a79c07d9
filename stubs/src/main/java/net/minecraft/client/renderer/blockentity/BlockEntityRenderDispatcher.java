// Stand-in for Minecraft 1.20.1's BlockEntityRenderDispatcher (net.minecraft.client.renderer.blockentity): finds and runs renderers.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
	private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
	public final Font f_112247_; // font

	public BlockEntityRenderDispatcher(Font font) {
		this.f_112247_ = font;
	}

	/** getRenderer: the renderer for the block entity's type, made on first use from the registered provider. */
	@SuppressWarnings("unchecked")
	public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
		BlockEntityType<?> type = blockEntity.m_58903_();
		BlockEntityRenderer<?> renderer = renderers.get(type);
		if (renderer == null) {
			BlockEntityRendererProvider<?> provider = BlockEntityRenderers.providers().get(type);
			if (provider == null) {
				return null;
			}
			renderer = provider.m_173570_(new BlockEntityRendererProvider.Context(this, f_112247_));
			renderers.put(type, renderer);
		}
		return (BlockEntityRenderer<E>) renderer;
	}

	/** render: draws the block entity with its renderer at the pose given, full bright, no overlay. */
	public <E extends BlockEntity> boolean m_112267_(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
		BlockEntityRenderer<E> renderer = m_112265_(blockEntity);
		if (renderer == null || blockEntity.m_58904_() == null) {
			return false;
		}
		renderer.m_6922_(blockEntity, partialTick, poseStack, buffers, LightTexture.f_173040_, OverlayTexture.f_118083_);
		return true;
	}

	public void m_173583_(Level level) {
	}
}
