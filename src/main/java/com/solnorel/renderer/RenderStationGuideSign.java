/*
 * Draws a two-sided station guide panel from the block entity's settings. Each face gets a
 * coloured background, an optional icon (a texture chosen by id, or a plain coloured bar) and
 * optional main text with an optional smaller English line. The renderer orients the pose to the
 * block's facing and calls renderFace for the front, then turns 180 degrees and calls it again
 * with the back-side values. renderFace lays everything out in text units at scale 0.03 through
 * drawColorRect, drawTextureRect and drawTextFit, which all draw with whatever pose the caller has
 * set up.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityStationGuideSign;
import com.solnorel.blocks.BlockStationGuideSign;
import com.solnorel.data.GuideSignType;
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
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;

public class RenderStationGuideSign extends BlockEntityRendererMapper<TileEntityStationGuideSign> {

    public RenderStationGuideSign(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_());
    }

    @Override
    public void m_6922_(TileEntityStationGuideSign entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        if(entity.m_58904_() == null) return;

        BlockState state = entity.m_58900_();
        Direction facing = state.m_61143_(HorizontalDirectionalBlock.f_54117_);
        GuideSignType type = state.m_61143_(BlockStationGuideSign.TYPE);

        matrices.m_85836_();
        matrices.m_85837_(0.5, 0.5, 0.5);
        matrices.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));
        matrices.m_252781_(Axis.f_252403_.m_252977_(180.0f));

        renderFace(matrices, vertexConsumers, light, type, false,
                entity.getBackgroundColor(), entity.getSignText(), entity.getSignTextEnglish(),
                entity.getIconId(), entity.getIconAlign(),
                entity.getLineColor(), entity.isTextBlack());

        // The further 180-degree turn places the back face opposite the front. renderFace's own
        // save and restore keep its offsets from piling up across the two calls.
        matrices.m_252781_(Axis.f_252436_.m_252977_(180.0f));
        renderFace(matrices, vertexConsumers, light, type, true,
                entity.getBackgroundColorBack(), entity.getSignTextBack(), entity.getSignTextEnglishBack(),
                entity.getIconIdBack(), entity.getIconAlignBack(),
                entity.getLineColorBack(), entity.isTextBlackBack());

        matrices.m_85849_();
    }

    /**
     * Lays out one face in a 33.4 by 32.5 unit panel centred on the origin. The icon alignment
     * decides where the icon sits and how far the text moves sideways to make room for it.
     */
    private void renderFace(PoseStack matrices, MultiBufferSource vertexConsumers, int light,
                            GuideSignType type, boolean isBack,
                            int bgColor, String text, String textEnglish,
                            String iconId, int align,
                            int lineColor, boolean isTextBlack) {
        matrices.m_85836_();

        float xShift = 0.0f;
        float shiftAmount = -0.09f;

        // LEFT panels move +0.09 on the front and -0.09 on the back, and RIGHT panels the reverse.
        // The back is drawn after a 180-degree turn that reverses local x, so the opposite signs
        // shift both faces the same way in the world.
        if (type == GuideSignType.LEFT) {
            xShift = isBack ? shiftAmount : -shiftAmount;
        } else if (type == GuideSignType.RIGHT) {
            xShift = isBack ? -shiftAmount : shiftAmount;
        }

        // The shift comes before the 0.03 scale, so it is in block units, while everything after
        // it is in text units.
        matrices.m_252880_(xShift, 0.0f, -0.05f);

        float scale = 0.03f;
        matrices.m_85841_(scale, scale, scale);

        // The same black or white colour tints both the icon texture and the text.
        int contentColor = isTextBlack ? 0xff000000 : 0xffffffff;

        // At scale 0.03 the panel covers about 1.0 by 0.98 blocks.
        float width = 33.4f;
        float height = 32.5f;
        drawColorRect(matrices, vertexConsumers, -width / 2, -height / 2, width, height, bgColor, light);

        float textXOffset = 0;

        // A null, empty or "none" id skips the icon and leaves the text unshifted.
        if (iconId != null && !iconId.isEmpty() && !iconId.equals("none")) {

            float iconX = 0;
            boolean isLineIcon = iconId.equals("line_icon");

            float iconWidth = isLineIcon ? 4.0f : 27.0f;
            float iconHeight = 27.0f;

            // Alignment 0 puts a 27-unit icon at x = -16.7 + 5 = -11.7 and moves the text 10
            // right. Alignment 2 puts it at 16.7 - 27 - 5 = -15.3 and moves the text 10 left.
            // Alignment 1 centres the icon and leaves the text in place. The 4-unit line bar
            // halves the text shift to 5, and any other value leaves the icon at x = 0 with the
            // text unmoved.
            switch (align) {
                case 0:
                    iconX = -width / 2 + 5.0f;

                    textXOffset = isLineIcon ? 5.0f : 10.0f;
                    break;

                case 1:
                    iconX = -iconWidth / 2;
                    textXOffset = -0;
                    break;

                case 2:
                    iconX = width / 2 - iconWidth - 5.0f;

                    textXOffset = -(isLineIcon ? 5.0f : 10.0f);
                    break;
            }

            matrices.m_85836_();
            // The icon sits 0.01 off the background in z and the text 0.04 off in total, so the
            // layers never share a depth.
            matrices.m_85837_(0, 0, -0.01);

            if (isLineIcon) {
                drawColorRect(matrices, vertexConsumers, iconX, -iconHeight / 2, iconWidth, iconHeight, lineColor, light);
            } else {
                // Each icon id needs a matching icon_<id>.png texture under this namespace.
                ResourceLocation textureId = new ResourceLocation("mtr-east-japan-railway-addon", "textures/block/icon_" + iconId + ".png");
                drawTextureRect(matrices, vertexConsumers, textureId, iconX, -iconHeight / 2, iconWidth, iconHeight, contentColor, light);
            }

            matrices.m_85849_();
        }

        if (text != null && !text.isEmpty()) {
            Font font = Minecraft.m_91087_().f_91062_;
            matrices.m_85836_();

            // Strings made only of digits and the listed middle-dot characters count as numbers
            // and are drawn larger.
            boolean isNumber = text.matches("^[0-9·・･]+$");

            matrices.m_85837_(0, 0, -0.02);

            if (textEnglish != null && !textEnglish.isEmpty()) {

                // ==========================================
                // 1. 日本語エリア
                // ==========================================
                matrices.m_85836_();
                matrices.m_85837_(textXOffset, -6, -0.02);

                // Doubling the scale first makes drawTextFit's 8-unit limit worth 16 panel units.
                if (isNumber) {
                    matrices.m_85841_(2.0f, 2.0f, 1.0f);

                    drawTextFit(matrices, font, vertexConsumers, text, 0, 0, contentColor, light, 8.0f);
                } else {
                    drawTextFit(matrices, font, vertexConsumers, text, 0, 0, contentColor, light, 29.0f);
                }
                matrices.m_85849_();


                // ==========================================
                // 2. 英語エリア (最下部)
                // ==========================================
                matrices.m_85836_();
                // The y of 2 is applied before halving, so the English line starts 8 panel units
                // from the main text at -6. Its 50-unit limit is 25 panel units wide.
                matrices.m_85837_(textXOffset, 2, -0.02);

                float subScale = 0.5f;
                matrices.m_85841_(subScale, subScale, 1.0f);

                drawTextFit(matrices, font, vertexConsumers, textEnglish, 0, 0, contentColor, light, 50.0f);

                matrices.m_85849_();

            } else {
                matrices.m_85837_(0, 0, -0.02);

                if (isNumber) {
                    // 英語がない場合（数字のみ）も、単独で中央に来るように調整
                    matrices.m_85837_(textXOffset, -13, 0);

                    float numberScale = 3.0f;
                    matrices.m_85841_(numberScale, numberScale, 1.0f);

                    drawTextFit(matrices, font, vertexConsumers, text, 0, 0, contentColor, light, 8.0f);
                } else {
                    // drawTextFit applies these offsets before its squeeze, so the 29-unit limit
                    // stays in panel units.
                    drawTextFit(matrices, font, vertexConsumers, text, textXOffset, -4, contentColor, light, 29.0f);
                }
            }

            matrices.m_85849_();
        }

        matrices.m_85849_();
    }

    /**
     * Returns black or white from brightness weighted 0.299/0.587/0.114, ignoring the alpha byte.
     * For 0xFFFF0000 the brightness is about 76, which is not above 128, so white is returned.
     */
    private int getContrastColor(int argb) {
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        double brightness = (0.299 * r + 0.587 * g + 0.114 * b);
        return brightness > 128 ? 0xff000000 : 0xffffffff;
    }

    /**
     * Emits one quad from (x, y) to (x + width, y + height), tinted by the colour's RGB bytes.
     * Alpha is fixed at 1, so the top byte of colorRGB has no effect.
     */
    private void drawColorRect(PoseStack matrices, MultiBufferSource vertexConsumers, float x, float y, float width, float height, int colorRGB, int light) {
        VertexConsumer buffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110497_(new ResourceLocation("minecraft", "textures/block/white_concrete.png")));
        Matrix4f matrix = matrices.m_85850_().m_252922_();

        float r = ((colorRGB >> 16) & 0xFF) / 255.0f;
        float g = ((colorRGB >> 8) & 0xFF) / 255.0f;
        float b = (colorRGB & 0xFF) / 255.0f;
        float a = 1.0f;

        buffer.m_252986_(matrix, x, y + height, 0).m_85950_(r, g, b, a).m_7421_(0, 1).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x + width, y + height, 0).m_85950_(r, g, b, a).m_7421_(1, 1).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x + width, y, 0).m_85950_(r, g, b, a).m_7421_(1, 0).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x, y, 0).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
    }

    /**
     * Draws the same quad as drawColorRect but textured with textureId, and takes alpha from the
     * top byte. 0xff000000 gives an opaque black tint, while 0xffffffff leaves the texture's
     * colours as they are.
     */
    private void drawTextureRect(PoseStack matrices, MultiBufferSource vertexConsumers, ResourceLocation textureId, float x, float y, float width, float height, int colorRGB, int light) {
        VertexConsumer buffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110497_(textureId));
        Matrix4f matrix = matrices.m_85850_().m_252922_();

        float r = ((colorRGB >> 16) & 0xFF) / 255.0f;
        float g = ((colorRGB >> 8) & 0xFF) / 255.0f;
        float b = (colorRGB & 0xFF) / 255.0f;
        float a = ((colorRGB >> 24) & 0xFF) / 255.0f;

        buffer.m_252986_(matrix, x, y + height, 0).m_85950_(r, g, b, a).m_7421_(0, 1).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x + width, y + height, 0).m_85950_(r, g, b, a).m_7421_(1, 1).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x + width, y, 0).m_85950_(r, g, b, a).m_7421_(1, 0).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x, y, 0).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
    }

    /**
     * Centres text on x by shifting it left by half its width, with no squeeze and no pose change.
     */
    private void drawCenteredText(PoseStack matrices, Font font, MultiBufferSource vertexConsumers, String text, float x, float y, int color, int light) {
        float width = font.m_92895_(text);
        font.m_272077_(
                Component.m_237113_(text),
                x - width / 2,
                y,
                color,
                false, matrices.m_85850_().m_252922_(), vertexConsumers,
                Font.DisplayMode.NORMAL, 0, light
        );
    }

    private void drawTextFit(PoseStack matrices, Font font, MultiBufferSource vertexConsumers,
                             String text, float x, float y, int color, int light, float maxWidth) {
        if(text == null || text.isEmpty()) return;

        matrices.m_85836_();
        int textWidth = font.m_92895_(text);

        matrices.m_252880_(x, y, 0);

        float baseScale = 1.0f;
        float scaleX = baseScale;
        float scaleY = baseScale;

        // With baseScale 1 this is a plain width check. A 58-unit line against a 29-unit limit
        // gets scaleX 0.5, and scaleY stays 1.
        if(textWidth * baseScale > maxWidth) {
            scaleX = maxWidth / textWidth;
        }

        matrices.m_85841_(scaleX, scaleY, 1.0f);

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
