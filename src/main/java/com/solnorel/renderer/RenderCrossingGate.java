/*
 * Draws a crossing gate block entity as a swinging bar. m_6922_ moves the pose to the block
 * centre, turns it to the block's horizontal facing, moves to a pivot near the top of the block,
 * then rotates about that pivot by the entity's current angle. Both helpers read the resulting top
 * pose, so the short base box and the long arm share the pivot and swing together. Each helper
 * gets its own buffer for its own texture. The two pushes are matched by two pops, which leaves
 * the caller's pose stack as it was.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityCrossingGate;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import mtr.mappings.BlockEntityRendererMapper;
import mtr.mappings.RenderLayerMapper;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class RenderCrossingGate extends BlockEntityRendererMapper<TileEntityCrossingGate> {

    private static final ResourceLocation ARM_TEXTURE = new ResourceLocation("mtr-east-japan-railway-addon", "textures/block/crossing_gate_arm.png");
    private static final ResourceLocation BASE_TEXTURE = new ResourceLocation("mtr-east-japan-railway-addon", "textures/block/crossing_gate_base.png");

    public RenderCrossingGate(BlockEntityRendererProvider.Context ctx) {
        // The mapper superclass is built from the block entity render dispatcher taken from the
        // context.
        super(ctx.m_173581_());
    }

    @Override
    public void m_6922_(TileEntityCrossingGate entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        // Facing comes from the block state's horizontal facing property, so the block must carry
        // that property or the lookup fails.
        Direction facing = entity.m_58900_().m_61143_(HorizontalDirectionalBlock.f_54117_);

        // The outer push holds the centre translation and the facing turn, and the second pop at
        // the end removes it.
        matrices.m_85836_();
        // Turning about the block centre rather than its corner keeps the turned model inside the
        // block space.
        matrices.m_85837_(0.5, 0.5, 0.5);

        // Rotation to match facing direction
        matrices.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));

        // The inner push keeps the pivot offset and gate angle apart from the facing frame, and
        // the first pop at the end removes them.
        matrices.m_85836_();

        // Offset to position gate at top left
        double pivotX = 0.3;
        double pivotY = 0.5;
        double pivotZ = -0.3;

        // Offsets are in the already turned frame, so (0.3, 0.5, -0.3) from the centre puts the
        // pivot on the top face, 0.8 along local X and 0.2 along local Z from the corner.
        matrices.m_85837_(pivotX, pivotY, pivotZ);

        // Rotate for up/down motion
        matrices.m_252781_(Axis.f_252403_.m_252977_(entity.getCurrentAngle()));

        // Draw the gate base
        VertexConsumer baseBuffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110452_(BASE_TEXTURE));
        // The base is emitted after the angle rotation, so it turns with the arm, and its box runs
        // from -0.1 to 0.4 along local X, on both sides of the pivot.
        drawBreakagePreventer(matrices, baseBuffer, light, overlay);

        // Draw the gate arm
        VertexConsumer armBuffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110452_(ARM_TEXTURE));
        // Arm length is read from the entity each frame as a whole number of blocks, and the arm
        // starts at the pivot and runs along +X of the rotated frame.
        drawArm(matrices, armBuffer, entity.getGateLength(), light, overlay);

        // Pops run in reverse order of the pushes, and leaving one out would leave the stack
        // unbalanced for whatever the dispatcher renders next.
        matrices.m_85849_();
        matrices.m_85849_();
    }

    /**
     * Emits a box 0.5 long and 0.14 by 0.14 in section along local X. It is built from four quads:
     * the two Z sides, the top and the bottom. The ends at X = -0.1 and X = 0.4 get no quad. Each
     * quad maps the whole texture once, and its vertices run counter-clockwise when seen from
     * outside that face.
     */
    private void drawBreakagePreventer(PoseStack matrices, VertexConsumer buffer, int light, int overlay) {
        // Matrices are taken from the top of the stack at call time, so every transform must be
        // applied before the call. Normals are given in local space and turned by the normal
        // matrix.
        Matrix4f matrix = matrices.m_85850_().m_252922_();
        Matrix3f normal = matrices.m_85850_().m_252943_();

        // w is half the thickness, so the box spans -0.07 to 0.07 in both Y and Z.
        float w = 0.07f;
        float startX = -0.1f;
        float endX = 0.4f;
        // White, fully opaque colour leaves the texture unchanged. Every vertex below chains
        // position, colour, UV, overlay, light and normal before it is ended, in the order the
        // entity vertex format expects.
        float r = 1f, g = 1f, b = 1f, a = 1f;

        // +Z face
        buffer.m_252986_(matrix, startX, w, w).m_85950_(r, g, b, a).m_7421_(0f, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();
        buffer.m_252986_(matrix, startX, -w, w).m_85950_(r, g, b, a).m_7421_(0f, 1f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();
        buffer.m_252986_(matrix, endX, -w, w).m_85950_(r, g, b, a).m_7421_(1f, 1f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();
        buffer.m_252986_(matrix, endX, w, w).m_85950_(r, g, b, a).m_7421_(1f, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();

        // -Z face
        buffer.m_252986_(matrix, endX, w, -w).m_85950_(r, g, b, a).m_7421_(1f, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
        buffer.m_252986_(matrix, endX, -w, -w).m_85950_(r, g, b, a).m_7421_(1f, 1f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
        buffer.m_252986_(matrix, startX, -w, -w).m_85950_(r, g, b, a).m_7421_(0f, 1f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
        buffer.m_252986_(matrix, startX, w, -w).m_85950_(r, g, b, a).m_7421_(0f, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();

        // TOP face (+Y)
        buffer.m_252986_(matrix, startX, w, -w).m_85950_(r, g, b, a).m_7421_(0f, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 1, 0).m_5752_();
        buffer.m_252986_(matrix, startX, w, w).m_85950_(r, g, b, a).m_7421_(0f, 1f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 1, 0).m_5752_();
        buffer.m_252986_(matrix, endX, w, w).m_85950_(r, g, b, a).m_7421_(1f, 1f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 1, 0).m_5752_();
        buffer.m_252986_(matrix, endX, w, -w).m_85950_(r, g, b, a).m_7421_(1f, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 1, 0).m_5752_();

        // BOTTOM face (-Y)
        buffer.m_252986_(matrix, endX, -w, -w).m_85950_(r, g, b, a).m_7421_(1f, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, -1, 0).m_5752_();
        buffer.m_252986_(matrix, endX, -w, w).m_85950_(r, g, b, a).m_7421_(1f, 1f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, -1, 0).m_5752_();
        buffer.m_252986_(matrix, startX, -w, w).m_85950_(r, g, b, a).m_7421_(0f, 1f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, -1, 0).m_5752_();
        buffer.m_252986_(matrix, startX, -w, -w).m_85950_(r, g, b, a).m_7421_(0f, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, -1, 0).m_5752_();
    }




    /**
     * Emits the arm as a flat bar 0.1 high, from X = 0 at the pivot to X = length. Only its +Z and
     * -Z sides are drawn, with no top, bottom or end faces. For length 3, each quad spans X 0 to 3
     * and U 0 to 3. A length of 0 gives zero-width quads and nothing visible.
     */
    private void drawArm(PoseStack matrices, VertexConsumer buffer, int length, int light, int overlay) {
        Matrix4f matrix = matrices.m_85850_().m_252922_();
        Matrix3f normal = matrices.m_85850_().m_252943_();

        // w is half the height and half the depth, so the faces sit at Z = ±0.05 and span Y from
        // -0.05 to 0.05. z is used as the X coordinate of the pivot end.
        float w = 0.05f;
        float z = 0f;
        float r = 1f, g = 1f, b = 1f, a = 1f;
        // Texture repeats once per block along the arm
        float maxU = (length);
        // V spans the full texture height once, while U is stretched with the length.
        float v = 1f;

        // +Z face
        buffer.m_252986_(matrix, z, w, w).m_85950_(r, g, b, a).m_7421_(0f, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();
        buffer.m_252986_(matrix, z, -w, w).m_85950_(r, g, b, a).m_7421_(0f, v).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();
        buffer.m_252986_(matrix, length, -w, w).m_85950_(r, g, b, a).m_7421_(maxU, v).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();
        buffer.m_252986_(matrix, length, w, w).m_85950_(r, g, b, a).m_7421_(maxU, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, 1).m_5752_();

        // -Z face
        buffer.m_252986_(matrix, length, w, -w).m_85950_(r, g, b, a).m_7421_(maxU, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
        buffer.m_252986_(matrix, length, -w, -w).m_85950_(r, g, b, a).m_7421_(maxU, v).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
        buffer.m_252986_(matrix, z, -w, -w).m_85950_(r, g, b, a).m_7421_(0f, v).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
        buffer.m_252986_(matrix, z, w, -w).m_85950_(r, g, b, a).m_7421_(0f, 0f).m_86008_(overlay).m_85969_(light).m_252939_(normal, 0, 0, -1).m_5752_();
    }
}
