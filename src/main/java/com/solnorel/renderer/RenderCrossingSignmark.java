/*
 * Draws a single full-bright lens quad over a crossing sign mark block entity while its block
 * state is powered. m_6922_ reads the block's facing, centres the pose and turns it by the facing
 * yaw plus 180 degrees. It then writes four vertices straight to a consumer for the lens texture
 * and pops the pose. Both the light and overlay arguments are replaced, by maximum packed light
 * and the no-overlay value.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityCrossingSignmark;
import com.solnorel.blocks.BlockCrossingSignmark;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import mtr.mappings.BlockEntityRendererMapper;
import mtr.mappings.RenderLayerMapper;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class RenderCrossingSignmark extends BlockEntityRendererMapper<TileEntityCrossingSignmark> {

    private static final ResourceLocation LENS_TEXTURE = new ResourceLocation("mtr-east-japan-railway-addon", "textures/block/crossing_signmark_lens.png");

    public RenderCrossingSignmark(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_());
    }

    @Override
    public void m_6922_(TileEntityCrossingSignmark entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        BlockState state = entity.m_58900_();
        // An unpowered mark draws nothing.
        if (!state.m_61143_(BlockCrossingSignmark.POWERED)) return;

        Direction facing = state.m_61143_(BlockCrossingSignmark.FACING);
        // Maximum packed light replaces the light argument, so the lens looks lit whatever its
        // surroundings.
        int fullBright = LightTexture.m_109885_(15, 15);

        // Get the consumer from the buffer source
        VertexConsumer consumer = vertexConsumers.m_6299_(RenderLayerMapper.m_110452_(LENS_TEXTURE));

        matrices.m_85836_();
        matrices.m_85837_(0.5, 0.5, 0.5);
        matrices.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_() + 180));

        float light_z = -0.13f;
        float y_center = 0F;
        // size is half the edge, so the quad is 0.93 square, centred at the block centre height
        // and set 0.13 toward local -Z.
        float size = 0.465f;

        // Matrices are read after the rotation, so the vertices pick it up.
        Matrix4f pose = matrices.m_85850_().m_252922_();
        Matrix3f normal = matrices.m_85850_().m_252943_();
        float r = 1f, g = 1f, b = 1f, a = 1f;
        // The no-overlay value replaces the overlay argument passed in.
        int noOverlay = OverlayTexture.f_118083_;

        // Push vertices directly to the consumer
        consumer.m_252986_(pose, -size, y_center + size, light_z).m_85950_(r, g, b, a).m_7421_(0f, 0f).m_86008_(noOverlay).m_85969_(fullBright).m_252939_(normal, 0, 0, -1).m_5752_();
        consumer.m_252986_(pose,  size, y_center + size, light_z).m_85950_(r, g, b, a).m_7421_(1f, 0f).m_86008_(noOverlay).m_85969_(fullBright).m_252939_(normal, 0, 0, -1).m_5752_();
        consumer.m_252986_(pose,  size, y_center - size, light_z).m_85950_(r, g, b, a).m_7421_(1f, 1f).m_86008_(noOverlay).m_85969_(fullBright).m_252939_(normal, 0, 0, -1).m_5752_();
        consumer.m_252986_(pose, -size, y_center - size, light_z).m_85950_(r, g, b, a).m_7421_(0f, 1f).m_86008_(noOverlay).m_85969_(fullBright).m_252939_(normal, 0, 0, -1).m_5752_();

        // Matches the push above and restores the caller's pose.
        matrices.m_85849_();
    }
}
