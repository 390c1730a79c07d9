/*
 * Draws flashing lens quads on a crossing pole block entity while its block state is powered.
 * m_6922_ computes a shared blink phase from the system clock and a full-brightness light value,
 * gets one vertex consumer for the lens texture, and calls renderLightForSide for each of the four
 * horizontal sides. Each call reads that side's attachment property, turns the pose to face the
 * side, and places one lens for a horizontal light or two for a vertical light. The phase decides
 * the positions, so the lit lens swaps sides or heights. drawLens emits a single textured quad at
 * whatever pose is current when it is called.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityCrossingPole;
import com.solnorel.blocks.BlockCrossingPole;
import com.solnorel.data.EnumCrossingAttachment;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import mtr.mappings.RenderLayerMapper;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class RenderCrossingPole implements BlockEntityRenderer<TileEntityCrossingPole> {

    private static final ResourceLocation LENS_TEXTURE = new ResourceLocation("mtr-east-japan-railway-addon", "textures/block/crossing_light_lens.png");

    /**
     * The context is unused, and the renderer holds no state besides the static texture.
     */
    public RenderCrossingPole(BlockEntityRendererProvider.Context ctx) {
        // No initialization required
    }

    @Override
    public void m_6922_(TileEntityCrossingPole entity, float tickDelta, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay) {
        BlockState state = entity.m_58900_();

        // An unpowered pole draws no lens quads at all.
        if (!state.m_61143_(BlockCrossingPole.POWERED)) return;

        // Alternates every 500 ms
        boolean isAlternate = (System.currentTimeMillis() / 500L) % 2 == 0;
        // The blink phase comes from wall-clock time, not tickDelta, so every pole flashes in
        // step: at 1250 ms the quotient is 2 and isAlternate is true, and at 1700 ms it is 3 and
        // false. Light is packed at the maximum block and sky level and replaces the light
        // argument, so lenses glow whatever their surroundings.
        int fullBright = LightTexture.m_109885_(15, 15);

        // Define the render layer once
        VertexConsumer consumer = bufferSource.m_6299_(RenderLayerMapper.m_110452_(LENS_TEXTURE));

        // All four sides share the one consumer and texture, and each call pushes and pops its own
        // pose, so their rotations do not add up.
        renderLightForSide(state, Direction.NORTH, BlockCrossingPole.NORTH, isAlternate, poseStack, consumer, fullBright, overlay);
        renderLightForSide(state, Direction.EAST,  BlockCrossingPole.EAST,  isAlternate, poseStack, consumer, fullBright, overlay);
        renderLightForSide(state, Direction.SOUTH, BlockCrossingPole.SOUTH, isAlternate, poseStack, consumer, fullBright, overlay);
        renderLightForSide(state, Direction.WEST,  BlockCrossingPole.WEST,  isAlternate, poseStack, consumer, fullBright, overlay);
    }

    /**
     * NONE and SIGN draw nothing. For any other attachment the pose is pushed, centred and turned
     * by the side's yaw plus 180 degrees. The pop at the end runs after whichever branch is taken,
     * including a value that matches neither light type.
     */
    private void renderLightForSide(BlockState state, Direction dir, EnumProperty<EnumCrossingAttachment> property, boolean isAlternate, PoseStack poseStack, VertexConsumer consumer, int fullBright, int overlay) {

        EnumCrossingAttachment attachmentType = state.m_61143_(property);

        // Check if there is actually a light here to render
        if (attachmentType == EnumCrossingAttachment.NONE || attachmentType == EnumCrossingAttachment.SIGN) {
            return;
        }

        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.5, 0.5);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-dir.m_122435_() + 180)); // Faces the correct block side

        // --- SHARED DIMENSIONS ---
        float light_z = -0.045f;
        // Both values are relative to the block centre in the turned frame.
        float y_center = -0.48f;

        // LIGHT_H draws one lens and moves it between two X positions: -0.4685 when alternate and
        // 0.4685 + 0.6675 = 1.136 otherwise, 1.6045 apart.
        if (attachmentType == EnumCrossingAttachment.LIGHT_H) {
            float light_x = 0.4685f;

            if (isAlternate) {
                // --- FLIPPED H-Mode ---
                drawLens(poseStack, consumer, -light_x, y_center, light_z, fullBright, overlay);
            } else {
                // --- NORMAL H-Mode ---
                drawLens(poseStack, consumer, light_x + 0.6675f, y_center, light_z, fullBright, overlay);
            }
        }
        else if (attachmentType == EnumCrossingAttachment.LIGHT_V) {
            // --- V-Mode ---
            float spacing = 0.4f;
            float x_offset = -0.47f;
            // z_offset works out to -0.045 - 0.045 = -0.09, so the vertical lenses sit further
            // toward -Z than the horizontal one.
            float z_offset = light_z-0.045f;

            // FIRST LIGHT: upper position when alternate, lower otherwise
            if (isAlternate) {
                // When alternate, the first lens centre is at -0.48 + 0.4 - 0.38 = -0.46, and
                // otherwise at -0.48 - 0.4 - 0.38 = -1.26.
                float adjustedY = y_center + spacing;

                // The 270-degree turn is added to the side's turn and stays in effect for the
                // second lens.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(270F));

                drawLens(poseStack, consumer, x_offset, adjustedY - 0.38f, z_offset, fullBright, overlay);
            } else {
                float adjustedY = y_center - spacing;

                poseStack.m_252781_(Axis.f_252436_.m_252977_(270F));

                drawLens(poseStack, consumer, x_offset, adjustedY - 0.38f, z_offset, fullBright, overlay);
            }

            // This turn adds to the 270 degrees already applied, so the second lens is drawn in a
            // frame turned 180 degrees from the first lens's frame.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180F));

            // SECOND LIGHT: opposite side, lower position when alternate, upper otherwise
            if (isAlternate) {
                // Heights are the reverse of the first lens: -1.26 when alternate and -0.46
                // otherwise, so the two lenses are always at different heights. oppositeZ works
                // out to 0.045 - 0.135 = -0.09, the same depth as the first lens.
                float oppositeX = 1.135f;
                float startY = y_center - spacing;
                float oppositeZ = -(light_z) - 0.135f;
                drawLens(poseStack, consumer, oppositeX, startY - 0.38f, oppositeZ, fullBright, overlay);
            } else {
                float oppositeX = 1.135f;
                float adjustedY = y_center + spacing;
                float oppositeZ = -(light_z) - 0.135f;
                drawLens(poseStack, consumer, oppositeX, adjustedY - 0.38f, oppositeZ, fullBright, overlay);
            }
        }

        // Matches the push above, and without it the side's rotations would carry into the next
        // side.
        poseStack.m_85849_();
    }

    // Simplified lens drawer using a single VertexConsumer
    private void drawLens(PoseStack poseStack, VertexConsumer consumer, float x, float y, float z, int light, int overlay) {
        // Emits one quad, 0.97 on a side, centred on (x, y) at depth z with normal -Z, mapping the
        // whole texture once. The corners run top-left, top-right, bottom-right, bottom-left,
        // which is counter-clockwise seen from -Z. No back quad is emitted.
        float size = 0.485f;
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        float r = 1f, g = 1f, b = 1f, a = 1f;

        // Front face
        consumer.m_252986_(pose, x - size, y + size, z).m_85950_(r, g, b, a).m_7421_(0, 0).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
        consumer.m_252986_(pose, x + size, y + size, z).m_85950_(r, g, b, a).m_7421_(1, 0).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
        consumer.m_252986_(pose, x + size, y - size, z).m_85950_(r, g, b, a).m_7421_(1, 1).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
        consumer.m_252986_(pose, x - size, y - size, z).m_85950_(r, g, b, a).m_7421_(0, 1).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
    }
}
