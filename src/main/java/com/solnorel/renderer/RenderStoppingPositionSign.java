/*
 * Draws the entity's sign value as small black text on its block face. It orients the pose to the
 * facing, shrinks it, then centres the text and squeezes it sideways in drawTextFit. The scale,
 * offset and width limit are smaller than the speed limit sign's.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityStoppingPositionSign;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import mtr.mappings.BlockEntityRendererMapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

public class RenderStoppingPositionSign extends BlockEntityRendererMapper<TileEntityStoppingPositionSign> {

    public RenderStoppingPositionSign(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_());
    }

    @Override
    public void m_6922_(TileEntityStoppingPositionSign entity, float tickDelta, PoseStack matrices,
                        MultiBufferSource vertexConsumers, int light, int overlay) {

        if(entity.m_58904_() == null) return;

        BlockState state = entity.m_58900_();
        Direction facing = state.m_61143_(HorizontalDirectionalBlock.f_54117_);
        String text = entity.getSignValue();
        // Missing or empty text returns before the pose is touched, so no save is ever left
        // without its restore.
        if(text == null || text.isEmpty()) return;

        matrices.m_85836_();
        matrices.m_85837_(0.5, 0.5, 0.5);
        matrices.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_() + 180.0f));
        matrices.m_252781_(Axis.f_252403_.m_252977_(180.0f));
        matrices.m_85837_(0.0125, -0.045, -0.04750f);

        // At 0.02 per text unit, the 10-unit limit passed below is 0.2 blocks wide.
        float scale = 0.02f;
        matrices.m_85841_(scale, scale, scale);

        Font font = Minecraft.m_91087_().f_91062_;

        drawTextFit(matrices, font, vertexConsumers, text, 0, -4, 0xff000000, light, 10);

        matrices.m_85849_();
    }

    // Draws text centered at (x, y), squeezed horizontally to fit maxWidth
    private void drawTextFit(PoseStack matrices, Font font, MultiBufferSource vertexConsumers,
                             String text, float x, float y, int color, int light, float maxWidth) {
        if(text == null || text.isEmpty()) return;

        matrices.m_85836_();
        int textWidth = font.m_92895_(text);

        matrices.m_252880_(x, y, 0);

        float scaleX = 1.0f;
        // A 25-unit string gets scaleX 10/25 = 0.4, and anything 10 units or narrower is drawn at
        // full width.
        if(textWidth > maxWidth) {
            scaleX = maxWidth / textWidth;
        }

        matrices.m_85841_(scaleX, 1.0f, 1.0f);

        // Centring uses the unsqueezed width because the squeeze applies to the whole pose after
        // the move to (x, y), which keeps the text centred there.
        font.m_272077_(
                Component.m_237113_(text),
                -textWidth / 2f,
                0,
                color,
                false, matrices.m_85850_().m_252922_(), vertexConsumers,
                Font.DisplayMode.NORMAL, 0, light
        );

        matrices.m_85849_();
    }
}
