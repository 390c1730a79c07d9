/*
 * Draws the four lamps of a signal head as flat squares just in front of the model, lit according
 * to the aspect index that the signal base supplies. The aspect overload of render places the
 * lamps from top to bottom, and drawLight colours each one: full brightness when on, or a dimmed
 * colour with zero light when off. The boolean overload draws nothing.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityFourLightSignal;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mtr.mappings.RenderLayerMapper;
import mtr.render.RenderSignalBase;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class RenderFourLightSignal extends RenderSignalBase<TileEntityFourLightSignal> {
    
    private static final ResourceLocation LIGHT_TEXTURE = new ResourceLocation("minecraft", "textures/block/white_concrete.png");

    public RenderFourLightSignal(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_(), true, 4);
    }

    @Override
    protected void render(PoseStack matrices, MultiBufferSource vertexConsumers, VertexConsumer vertexConsumer, TileEntityFourLightSignal entity, float tickDelta, Direction facing, int occupiedAspect, boolean isBackSide) {
        // Zに-0.13fを足して、信号機本体より手前に押し出す
        float lightZ = -0.13f; 

        // Aspect mapping: 0 lights green only, 1 red, 2 the lower yellow, and 3 the top yellow
        // together with green; any other value leaves all four lamps dark.
        boolean isY1 = (occupiedAspect == 3);
        drawLight(matrices, vertexConsumers, 0.0F, 1.036F, lightZ, 0xFFA300, isY1); 

        boolean isR = (occupiedAspect == 1);
        drawLight(matrices, vertexConsumers, 0.0F, 0.723F, lightZ, 0xFF505A, isR);

        boolean isY2 = (occupiedAspect == 2);
        drawLight(matrices, vertexConsumers, 0.0F, 0.411F, lightZ, 0xFFA300, isY2);

        boolean isG = (occupiedAspect == 0 || occupiedAspect == 3);
        drawLight(matrices, vertexConsumers, 0.0F, 0.098F, lightZ, 0x94FFDF, isG);
    }

    @Override
    protected void render(PoseStack matrices, MultiBufferSource vertexConsumers, VertexConsumer vertexConsumer, TileEntityFourLightSignal entity, float tickDelta, Direction facing, boolean isOccupied, boolean isBackSide) {}

    /**
     * A lit lamp gets an opaque colour and full-bright light; an unlit one has each channel
     * divided by 5, e.g. 0xFFA300 becomes 0x332000.
     */
    private void drawLight(PoseStack matrices, MultiBufferSource vertexConsumers, float x, float y, float z, int colorRGB, boolean isOn) {
        int color;
        int light;
        
        if (isOn) {
            color = 0xFF000000 | colorRGB;
            light = 15728880; 
        } else {
            int r = (colorRGB >> 16) & 0xFF;
            int g = (colorRGB >> 8) & 0xFF;
            int b = colorRGB & 0xFF;
            color = 0xFF000000 | ((r/5) << 16) | ((g/5) << 8) | (b/5);
            light = 0; 
        }

        // Half the lamp's side, so each square is 0.22 units wide and centred on (x, y).
        float radius = 0.11F; 

        Matrix4f matrix = matrices.m_85850_().m_252922_();
        VertexConsumer buffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110497_(LIGHT_TEXTURE));
        
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        float a = ((color >> 24) & 0xFF) / 255.0f;

        // Vertices run top-left, top-right, bottom-right, bottom-left, with matching texture
        // corners.
        buffer.m_252986_(matrix, x - radius, y + radius, z).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x + radius, y + radius, z).m_85950_(r, g, b, a).m_7421_(1, 0).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x + radius, y - radius, z).m_85950_(r, g, b, a).m_7421_(1, 1).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x - radius, y - radius, z).m_85950_(r, g, b, a).m_7421_(0, 1).m_85969_(light).m_5752_();
    }
}
