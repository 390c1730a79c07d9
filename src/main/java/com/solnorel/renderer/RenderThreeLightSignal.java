/*
 * Renders three stacked lamps, all centred at x 0, as flat coloured squares and lights them from
 * the occupied aspect number. The aspect overload of render passes each lamp's height, colour and
 * on flag to drawLight. drawLight dims unlit lamps to a fifth and writes one textured quad at full
 * or zero light. The overload that takes a boolean occupancy draws nothing.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityThreeLightSignal;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mtr.mappings.RenderLayerMapper;
import mtr.render.RenderSignalBase;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class RenderThreeLightSignal extends RenderSignalBase<TileEntityThreeLightSignal> {

	private static final ResourceLocation LIGHT_TEXTURE = new ResourceLocation("minecraft", "textures/block/white_concrete.png");

	public RenderThreeLightSignal(BlockEntityRendererProvider.Context ctx) {
		super(ctx.m_173581_(), true, 3);
	}

	@Override
	protected void render(PoseStack matrices, MultiBufferSource vertexConsumers, VertexConsumer vertexConsumer, TileEntityThreeLightSignal entity, float tickDelta, Direction facing, int occupiedAspect, boolean isBackSide
	) {
		// The shared depth keeps the three lamps coplanar; they differ only in height.
		float lightZ = -0.13f;
		// Aspect 1 lights the top lamp, 2 or 3 the middle one and 0 the bottom one. The conditions
		// never overlap, so at most one lamp is on, and any other value leaves all three dark.
		drawLight(matrices, vertexConsumers, 0f, 0.773f, lightZ, 16732250, occupiedAspect == 1);
		drawLight(matrices, vertexConsumers, 0f, 0.451f, lightZ, 16753408, occupiedAspect == 2 || occupiedAspect == 3);
		drawLight(matrices, vertexConsumers, 0f, 0.148f, lightZ, 9764831, occupiedAspect == 0);
	}

	@Override
	protected void render(PoseStack matrices, MultiBufferSource vertexConsumers, VertexConsumer vertexConsumer, TileEntityThreeLightSignal entity, float tickDelta, Direction facing, boolean isOccupied, boolean isBackSide
	) {
	}
	private void drawLight(PoseStack matrices, MultiBufferSource vertexConsumers, float x, float y, float z, int colorRGB, boolean isOn) {
		int color;
		int light;

		if (isOn) {
			color = 0xFF000000 | colorRGB;
			// full brightness
			light = 0xF000F0;
		} else {
			// unlit lamps show the colour at a fifth of its strength
			int r = (colorRGB >> 16) & 0xFF;
			int g = (colorRGB >> 8) & 0xFF;
			int b = colorRGB & 0xFF;
			// Integer division truncates each channel, e.g. 255 becomes 51, which is later
			// rescaled to 51/255 = 0.2.
			color = 0xFF000000 | ((r / 5) << 16) | ((g / 5) << 8) | (b / 5);
			light = 0;
		}

		float radius = 0.11f;
		// Vertices go through the pose stack's current matrix, so whatever transform is on the
		// stack at this point also applies to the lamp.
		Matrix4f matrix = matrices.m_85850_().m_252922_();
		VertexConsumer buffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110497_(LIGHT_TEXTURE));

		float r = ((color >> 16) & 0xFF) / 255f;
		float g = (( color >> 8) & 0xFF) / 255f;
		float b = (color & 0xFF) / 255f;
		float a = 1f;

		// Seen with x to the right and y up, the quad runs clockwise from top-left. Texture
		// corners 0 and 1 stretch the whole texture over the square of side 0.22.
		buffer.m_252986_(matrix, x - radius, y + radius, z).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
		buffer.m_252986_(matrix, x + radius, y + radius, z).m_85950_(r, g, b, a).m_7421_(1, 0).m_85969_(light).m_5752_();
		buffer.m_252986_(matrix, x + radius, y - radius, z).m_85950_(r, g, b, a).m_7421_(1, 1).m_85969_(light).m_5752_();
		buffer.m_252986_(matrix, x - radius, y - radius, z).m_85950_(r, g, b, a).m_7421_(0, 1).m_85969_(light).m_5752_();
	}
}
