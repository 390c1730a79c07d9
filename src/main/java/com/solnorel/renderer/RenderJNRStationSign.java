/*
 * Draws a station name board on both sides of its block. render turns to the block's facing and
 * sets the origin 1.25 up. For each side it applies the same offset and a 0.015 factor with Y
 * negated, then calls renderFace; the back gets an extra 180 turn and isBack true. renderFace
 * stacks the hiragana, kanji, English and location lines down the centre, each with its own factor
 * and width cap. It then places the neighbouring stations' names left and right, swapping previous
 * and next on the back. drawTextFit centres each string and only narrows it horizontally.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityJNRStationSign;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import mtr.mappings.BlockEntityRendererMapper;
import mtr.mappings.RenderLayerMapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;

import org.joml.Matrix4f;

public class RenderJNRStationSign extends BlockEntityRendererMapper<TileEntityJNRStationSign> {

    /**
     * Taken once at construction and passed to every drawTextFit call.
     */
    private final Font tr;

    public RenderJNRStationSign(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_());
        this.tr = Minecraft.m_91087_().f_91062_;
    }

    @Override
    public void m_6922_(TileEntityJNRStationSign entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        // Returns early, drawing nothing, when m_58904_ yields null.
        if (entity.m_58904_() == null) return;

        Direction facing = entity.m_58900_().m_61143_(HorizontalDirectionalBlock.f_54117_);

        matrices.m_85836_();

        matrices.m_85837_(0.5, 1.25, 0.5);

        matrices.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));

        matrices.m_85836_();
        matrices.m_85837_(0.0, 0.0, 0.0485);
        matrices.m_85841_(0.015f, -0.015f, 0.015f);
        renderFace(matrices, vertexConsumers, light, entity, false);
        matrices.m_85849_();

        matrices.m_85836_();
        // The back face is turned 180 first, so the same 0.0485 offset and factors that follow act
        // in the turned frame.
        matrices.m_252781_(Axis.f_252436_.m_252977_(180));
        matrices.m_85837_(0.0, 0.0, 0.0485);
        matrices.m_85841_(0.015f, -0.015f, 0.015f);
        renderFace(matrices, vertexConsumers, light, entity, true);
        matrices.m_85849_();
        matrices.m_85849_();
    }

    private void renderFace(PoseStack matrices, MultiBufferSource vc, int light, TileEntityJNRStationSign entity, boolean isBack) {
        // Every string on the board uses this one colour value, alpha byte included.
        int textColor = 0xFF000000;

        matrices.m_85836_();
        matrices.m_85837_(0, -22.0, -0.1);
        // The factor of 3 applies on top of the fit in drawTextFit, which checks the 34 cap
        // against the unscaled font width.
        matrices.m_85841_(3.0f, 3.0f, 1.0f);
        drawTextFit(matrices, tr, vc, entity.stationHiragana, 0, 0, textColor, light, 34f);
        matrices.m_85849_();

        matrices.m_85836_();
        matrices.m_85837_(0, -6.0, -0.1);
        matrices.m_85841_(1.0f, 1.0f, 1.0f);
        drawTextFit(matrices, tr, vc, entity.stationKanji, 0, 0, textColor, light, 72f);
        matrices.m_85849_();

        matrices.m_85836_();
        matrices.m_85837_(0.0, 3.0, -0.1);
        matrices.m_85841_(1.4f, 1.4f, 1.0f);
        drawTextFit(matrices, tr, vc, entity.stationEnglish, 0, 0, textColor, light, 50f);
        matrices.m_85849_();

        matrices.m_85836_();
        matrices.m_85837_(0.0, 13.0, -0.1);
        matrices.m_85841_(0.65f, 0.65f, 1.0f);
        drawTextFit(matrices, tr, vc, entity.location, 0, 0, textColor, light, 80f);
        matrices.m_85849_();

        // On the back, the left side shows the next station and the right side shows the previous
        // one; the front uses the reverse.
        String leftHira = isBack ? entity.nextStationHiragana : entity.prevStationHiragana;
        String leftEng = isBack ? entity.nextStationEnglish : entity.prevStationEnglish;

        String rightHira = isBack ? entity.prevStationHiragana : entity.nextStationHiragana;
        String rightEng = isBack ? entity.prevStationEnglish : entity.nextStationEnglish;

        matrices.m_85836_();
        // The left neighbour block is centred at x -25 and the right at x 27, both at y 33, so the
        // two are not exactly symmetric.
        matrices.m_85837_(-25, 33, -0.1);
        matrices.m_85841_(1.3f, 1.3f, 1.0f);
        drawTextFit(matrices, tr, vc, leftHira, 0, -3, textColor, light, 30f);

        // This factor compounds with the 1.3 set above, so the English line uses 1.3 × 0.4 = 0.52,
        // and its y of 6 is measured in that combined frame.
        matrices.m_85841_(0.4f, 0.4f, 1.0f);
        drawTextFit(matrices, tr, vc, leftEng, 0, 6, textColor, light, 40f);
        matrices.m_85849_();

        matrices.m_85836_();
        matrices.m_85837_(27, 33, -0.1);
        matrices.m_85841_(1.3f, 1.3f, 1.0f);
        drawTextFit(matrices, tr, vc, rightHira, 0, -3, textColor, light, 30f);

        matrices.m_85841_(0.4f, 0.4f, 1.0f);
        drawTextFit(matrices, tr, vc, rightEng, 0, 6, textColor, light, 40f);
        matrices.m_85849_();

    }

    /**
     * Fills an axis-aligned rectangle in one colour. Alpha is fixed at 1 and all texture
     * coordinates are 0, so only the low 24 bits of color matter.
     */
    private void drawColorRect(PoseStack matrices, MultiBufferSource vc, float x1, float y1, float x2, float y2, int color, int light) {
        Matrix4f matrix = matrices.m_85850_().m_252922_();
        VertexConsumer vertexConsumer = vc.m_6299_(RenderLayerMapper.m_110497_(new ResourceLocation("minecraft", "textures/block/white_concrete.png")));
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        float a = 1.0f;

        vertexConsumer.m_252986_(matrix, x1, y2, 0).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
        vertexConsumer.m_252986_(matrix, x2, y2, 0).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
        vertexConsumer.m_252986_(matrix, x2, y1, 0).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
        vertexConsumer.m_252986_(matrix, x1, y1, 0).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
    }

    /**
     * Null or empty text draws nothing. Wide text is narrowed only horizontally: width 100 against
     * maxWidth 50 gives scaleX 0.5, while text within the cap keeps 1.
     */
    private void drawTextFit(PoseStack matrices, Font tr, MultiBufferSource vc, String text, float x, float y, int color, int light, float maxWidth)
    {
        if (text == null || text.isEmpty()) return;

        matrices.m_85836_();

        int width = tr.m_92895_(text);

        float scaleX = 1.0f;
        if (width > maxWidth)
        {
            scaleX = maxWidth / width;
        }

        matrices.m_252880_(x, y, 0.0f);
        matrices.m_85841_(scaleX, 1.0f, 1.0f);
        // Each string is drawn at -4 in y and at -width / 2 in x, both on top of the offset passed
        // in, and the unscaled width keeps it centred.
        tr.m_272077_(Component.m_237113_(text), -width / 2.0f, -4, color, false, matrices.m_85850_().m_252922_(), vc, Font.DisplayMode.NORMAL, 0, light);

        matrices.m_85849_();
    }
}
