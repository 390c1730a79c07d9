/*
 * Renders two lamps, one above the other at x 0, as coloured squares and lights one of them
 * according to the occupied aspect number. render hands each lamp's height, colour and on flag to
 * drawLight. drawLight scales unlit colours to a fifth and emits a single quad. The overload that
 * takes a boolean occupancy draws nothing.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityTwoLightSignal;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mtr.mappings.RenderLayerMapper;
import mtr.render.RenderSignalBase;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class RenderTwoLightSignal extends RenderSignalBase<TileEntityTwoLightSignal> {

	private static final ResourceLocation LIGHT_TEXTURE = new ResourceLocation("minecraft", "textures/block/white_concrete.png");

	public RenderTwoLightSignal(BlockEntityRendererProvider.Context ctx) {
		super(ctx.m_173581_(), true, 2);
	}

	@Override
	protected void render(PoseStack matrices, MultiBufferSource vertexConsumers, VertexConsumer vertexConsumer, TileEntityTwoLightSignal entity, float tickDelta, Direction facing, int occupiedAspect, boolean isBackSide
	) {
		float lightZ = -0.13f;
		// Aspect 1 lights the upper lamp and aspect 0 the lower one; other values leave both dark.
		// The centres are 0.3 apart and each lamp is 0.22 tall, so the squares do not overlap.
		drawLight(matrices, vertexConsumers, 0f, 0.6f, lightZ, 16732250, occupiedAspect == 1);
		drawLight(matrices, vertexConsumers, 0f, 0.3f, lightZ, 9764831, occupiedAspect == 0);
	}

	@Override
	protected void render(PoseStack matrices, MultiBufferSource vertexConsumers, VertexConsumer vertexConsumer, TileEntityTwoLightSignal entity, float tickDelta, Direction facing, boolean isOccupied, boolean isBackSide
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
			color = 0xFF000000 | ((r / 5) << 16) | ((g / 5) << 8) | (b / 5);
			light = 0;
		}

		float radius = 0.11f;
		Matrix4f matrix = matrices.m_85850_().m_252922_();
		// A buffer for the texture's render layer is requested on every call, so once per lamp.
		VertexConsumer buffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110497_(LIGHT_TEXTURE));

		// The packed colour is unpacked into floats from 0 to 1, while alpha is fixed at 1 instead
		// of being read from the top byte.
		float r = ((color >> 16) & 0xFF) / 255f;
		float g = (( color >> 8) & 0xFF) / 255f;
		float b = (color & 0xFF) / 255f;
		float a = 1f;

		// With radius 0.11, the upper lamp at y 0.6 spans x from -0.11 to 0.11 and y from 0.49 to
		// 0.71.
		buffer.m_252986_(matrix, x - radius, y + radius, z).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
		buffer.m_252986_(matrix, x + radius, y + radius, z).m_85950_(r, g, b, a).m_7421_(1, 0).m_85969_(light).m_5752_();
		buffer.m_252986_(matrix, x + radius, y - radius, z).m_85950_(r, g, b, a).m_7421_(1, 1).m_85969_(light).m_5752_();
		buffer.m_252986_(matrix, x - radius, y - radius, z).m_85950_(r, g, b, a).m_7421_(0, 1).m_85969_(light).m_5752_();
	}
}
