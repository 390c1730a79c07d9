/*
 * Draws hour and minute hands on both sides of a clock block from the level's day time. The time
 * is turned into two angles, and the pose is turned to the block's facing. drawHand then emits one
 * flat quad per hand on the front, and again after a 180-degree turn for the back. On each side
 * the minute hand is nudged 0.001 further in z so it sits over the hour hand.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityStationClock;
import com.solnorel.blocks.BlockStationClock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import mtr.mappings.BlockEntityRendererMapper;
import mtr.mappings.RenderLayerMapper;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class RenderStationClock extends BlockEntityRendererMapper<TileEntityStationClock> {

    private static final ResourceLocation HAND_TEXTURE = new ResourceLocation("minecraft", "textures/block/white_concrete.png");

    public RenderStationClock(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_());
    }

    @Override
    public void m_6922_(TileEntityStationClock entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        if(entity.m_58904_() == null) return;

        Direction facing = entity.m_58900_().m_61143_(BlockStationClock.FACING);
        long time = entity.m_58904_().m_46468_();

        // Day time 0 is 6:00, so shift by 6000 ticks
        double adjustedTime = time + 6000;

        // The hour hand turns once every 12000 ticks and the minute hand once every 1000. With
        // time 500, the adjusted 6500 gives 195 degrees for the hour hand and 180 for the minute
        // hand.
        float hourAngle = (float) ((adjustedTime % 12000 / 12000.0) * 360.0);
        float minuteAngle = (float) ((adjustedTime % 1000 / 1000.0) * 360.0);

        matrices.m_85836_();
        matrices.m_85837_(0.5, 0.5, 0.5);
        matrices.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));

        float centerY = 0.0f;
        float surfaceZ = -0.105f;

        matrices.m_85836_();
        matrices.m_252880_(0, centerY, surfaceZ);

        drawHand(matrices, vertexConsumers, hourAngle, 0.225f, 0.04f);

        // This offset stacks on the surface translation and is discarded by the restore below, so
        // the back face starts again from the block centre.
        matrices.m_252880_(0, 0, 0.001f);
        drawHand(matrices, vertexConsumers, minuteAngle, 0.425f, 0.03f);
        matrices.m_85849_();

        matrices.m_85836_();
        // A 180-degree turn about the facing axis puts the second pair of hands on the opposite
        // face, using the same surface offset and angles.
        matrices.m_252781_(Axis.f_252436_.m_252977_(180.0f));

        matrices.m_252880_(0, centerY, surfaceZ);

        drawHand(matrices, vertexConsumers, hourAngle, 0.225f, 0.04f);

        matrices.m_252880_(0, 0, 0.001f);
        drawHand(matrices, vertexConsumers, minuteAngle, 0.425f, 0.03f);
        matrices.m_85849_();

        matrices.m_85849_();
    }

    /**
     * Turns the pose by angle, then builds a quad centred across its width. The quad runs from 20%
     * of the length behind the pivot to the full length ahead. For the hour hand, length 0.225
     * gives y from -0.045 to 0.225 and x from -0.02 to 0.02.
     */
    private void drawHand(PoseStack matrices, MultiBufferSource vertexConsumers, float angle, float length, float width) {
        matrices.m_85836_();

        matrices.m_252781_(Axis.f_252403_.m_252977_(angle));

        VertexConsumer buffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110452_(HAND_TEXTURE));
        Matrix4f mat = matrices.m_85850_().m_252922_();

        float minX = -width / 2.0f;
        float maxX = width / 2.0f;
        float minY = -length * 0.2f;
        float maxY = length;
        // A fixed light value replaces the light passed to the renderer, so the hands' brightness
        // does not follow the light at the block.
        int maxLight = 15728880;
        int overlay = OverlayTexture.f_118083_;

        buffer.m_252986_(mat, minX, maxY, 0.0f).m_6122_(0, 0, 0, 255).m_7421_(0, 0).m_86008_(overlay).m_85969_(maxLight).m_5601_(0, 0, 1).m_5752_();
        buffer.m_252986_(mat, maxX, maxY, 0.0f).m_6122_(0, 0, 0, 255).m_7421_(1, 0).m_86008_(overlay).m_85969_(maxLight).m_5601_(0, 0, 1).m_5752_();
        buffer.m_252986_(mat, maxX, minY, 0.0f).m_6122_(0, 0, 0, 255).m_7421_(1, 1).m_86008_(overlay).m_85969_(maxLight).m_5601_(0, 0, 1).m_5752_();
        buffer.m_252986_(mat, minX, minY, 0.0f).m_6122_(0, 0, 0, 255).m_7421_(0, 1).m_86008_(overlay).m_85969_(maxLight).m_5601_(0, 0, 1).m_5752_();

        matrices.m_85849_();
    }
}
