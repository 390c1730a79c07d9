/*
 * Draws a hanging station sign on both sides of its block. render turns to the block's FACING and
 * calls renderSignFace twice, the second time under an extra 180 turn with isBack true.
 * renderSignFace reads the station names, neighbours, colours and arrow type from the entity, and
 * on the back it swaps previous and next. It then layers a coloured band with optional arrow tips,
 * a station-colour block, the centred name lines, the neighbour names and a numbered badge. The
 * helpers all build their geometry against the current matrix, so where each piece lands depends
 * on the offsets set just before each call.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityHangingStationSign;
import com.solnorel.blockentities.TileEntityHangingStationSign.ArrowType;
import com.solnorel.blocks.BlockHangingStationSign;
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

import org.joml.Matrix4f;

public class RenderHangingStationSign extends BlockEntityRendererMapper<TileEntityHangingStationSign> {

    /**
     * Taken once at construction and used by every text draw in this renderer.
     */
    private final Font tr;

    public RenderHangingStationSign(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_());
        this.tr = Minecraft.m_91087_().f_91062_;
    }

    @Override
    public void m_6922_(TileEntityHangingStationSign entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        // Returns early, drawing nothing, when m_58904_ yields null.
        if (entity.m_58904_() == null) return;

        Direction facing = entity.m_58900_().m_61143_(BlockHangingStationSign.FACING);

        matrices.m_85836_();
        matrices.m_85837_(0.5, 0.5, 0.5);
        // Only the negated facing value is used here, with no 180 offset; a value of 90 gives a
        // turn of -90.
        matrices.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));

        matrices.m_85836_();
        matrices.m_85837_(0, 0, -0.05);
        renderSignFace(entity, matrices, vertexConsumers, light, false);
        matrices.m_85849_();

        matrices.m_85836_();
        // The back face is turned 180 first and then given the same -0.05 offset as the front, so
        // that offset acts in the turned frame.
        matrices.m_252781_(Axis.f_252436_.m_252977_(180.0f));
        matrices.m_85837_(0, 0, -0.05);
        renderSignFace(entity, matrices, vertexConsumers, light, true);
        matrices.m_85849_();

        matrices.m_85849_();
    }

    /**
     * Shared factor for the face; renderSignFace negates it on X and Y and keeps it positive on Z.
     */
    private static final float SCALE = 0.015f;

    private void renderSignFace(TileEntityHangingStationSign entity, PoseStack matrices, MultiBufferSource vc, int light, boolean isBack) {
        matrices.m_85836_();
        matrices.m_85841_(-SCALE, -SCALE, SCALE);

        String centerTextJpn = entity.stationName;
        String centerTextHira = entity.stationHiragana;
        String centerTextRoma = entity.stationRomaji;
        
        // On the back, the left side shows nextStation and the right side shows prevStation; the
        // front uses the reverse pairing.
        String leftTextJpn = isBack ? entity.nextStation : entity.prevStation;
        String leftTextRoma = isBack ? entity.nextStationRomaji : entity.prevStationRomaji;
        
        String rightTextJpn = isBack ? entity.prevStation : entity.nextStation;
        String rightTextRoma = isBack ? entity.prevStationRomaji : entity.nextStationRomaji;
        int lineColor = entity.lineColor;
        int stationColor = entity.stationColor;

        // Despite its name, frontArrow holds arrowTypeBack when isBack is true.
        ArrowType frontArrow = isBack ? entity.arrowTypeBack : entity.arrowTypeFront;

        // Neighbour names on the band are black when isBrightColor finds the line colour bright,
        // and white otherwise.
        boolean highContrast = isBrightColor(lineColor);
        int leftRightTextColor = highContrast ? 0 : 0xFFFFFF;

        // The band spans y 12 to 20 and x -82 to 82; the station-colour block sits at its centre
        // over the same rows.
        float yTop = 12;
        float yBottom = yTop + 8;
        float bandMinX = -82;
        float bandMaxX = 82;
        
        drawArrowBand(matrices, vc, bandMinX, yTop, bandMaxX, yBottom, lineColor, light, frontArrow);

        matrices.m_85836_();
        // Each overlay after the band gets a small negative z step, so later layers do not share
        // the band's plane.
        matrices.m_252880_(0, 0, -0.001f);
        // Integer division: 8 / 2 is 4, so the block spans x -4 to 4.
        float rectMinX = -8 / 2;
        float rectMaxX = 8 / 2;
        drawColorRect(matrices, vc, rectMinX, yTop, rectMaxX, yBottom, stationColor, light);
        matrices.m_85849_();

        matrices.m_85836_();
        matrices.m_252880_(0, 0, -0.002f);

        // Name rows start at y -14 and step by 19 and then 17, giving rows at -14, 5 and 22, each
        // with its own width cap and scale.
        float currentYTop = -14;
        drawTextFit(matrices, vc, centerTextJpn, 0, currentYTop, 0, light, 80f, 2.0f);

        currentYTop += 19;
        drawTextFit(matrices, vc, centerTextHira, 0, currentYTop, 0, light, 85f, 0.7f);

        currentYTop += 17;
        drawTextFit(matrices, vc, centerTextRoma, 0, currentYTop, 0, light, 90f, 0.8f);

        float xPos = 55;
        float staggered = 1;
        // Neighbour names sit 55 either side of centre. The main name is at y 13 on the band and
        // the romaji is at y 21, just below the band's lower edge at 20.
        drawTextFit(matrices, vc, leftTextJpn, -xPos, yTop + staggered, leftRightTextColor, light, 45f, 0.7f);
        drawTextFit(matrices, vc, leftTextRoma, -xPos, yTop + 8 + staggered, 0, light, 45f, 0.5f);

        drawTextFit(matrices, vc, rightTextJpn, xPos, yTop + staggered, leftRightTextColor, light, 45f, 0.7f);
        drawTextFit(matrices, vc, rightTextRoma, xPos, yTop + 8 + staggered, 0, light, 45f, 0.5f);

        matrices.m_85849_();

        matrices.m_85836_();
        float numX = -48;
        float numY = -5;

        matrices.m_252880_(0, 0, -0.005f);
        // The badge is nested squares around (-48, -5): a dark border 12 wide, a white face 10
        // wide, and a station-colour strip over the face's top rows from y -10 to -6. Each layer
        // is stepped forward in z.
        drawColorRect(matrices, vc, numX - 6, numY - 6, numX + 6, numY + 6, 0xFF222222, light);
        matrices.m_252880_(0, 0, -0.001f); 
        drawColorRect(matrices, vc, numX - 5, numY - 5, numX + 5, numY + 5, 0xFFFFFFFF, light);

        matrices.m_252880_(0, 0, -0.001f); 
        drawColorRect(matrices, vc, numX - 5, numY - 5, numX + 5, numY - 1, stationColor, light);
        
        matrices.m_252880_(0, 0, -0.001f);
        // The prefix starts at y -10 in white on the coloured strip, and the number starts at y -5
        // in black.
        drawTextFit(matrices, vc, entity.stationNumberPrefix, numX, numY - 5, 0xFFFFFF, light, 9f, 0.45f);
        drawTextFit(matrices, vc, entity.stationNumber, numX, numY - 5 + 5, 0, light, 9f, 0.6f);
        
        matrices.m_85849_(); 

        matrices.m_85849_(); 
    }

    /**
     * Null or empty text draws nothing. Both axes start at maxHeightScale, and X alone is narrowed
     * when the scaled width would exceed maxWidth. For width 60, scale 2.0 and maxWidth 80, 120 is
     * over 80, so scaleX becomes 80 / 60 ≈ 1.33 while scaleY stays 2.0.
     */
    private void drawTextFit(PoseStack matrices, MultiBufferSource vc, String text, float x, float y, int color, int light, float maxWidth, float maxHeightScale) {
        if (text == null || text.isEmpty()) return;
        matrices.m_85836_();
        int width = this.tr.m_92895_(text);
        matrices.m_252880_(x, y, 0.0f);
        
        float scaleY = maxHeightScale;
        float scaleX = maxHeightScale;
        if (width * scaleX > maxWidth) {
            scaleX = maxWidth / width;
        }

        matrices.m_85841_(scaleX, scaleY, 1.0f);
        this.tr.m_272077_(Component.m_237113_(text), -width / 2.0f, 0.0f, color, false, matrices.m_85850_().m_252922_(), vc, Font.DisplayMode.NORMAL, 0, light);
        matrices.m_85849_();
    }

    /**
     * Pulls each arrowed end of the rectangle in by half its height and fills the gap with a
     * triangle. For y 12 to 20 the tip is 4 long, so LEFT starts the body at -78 and draws the
     * point from -82 at y 16. NONE or any other value draws the full rectangle with no tips.
     */
    private void drawArrowBand(PoseStack matrices, MultiBufferSource vc, float x1, float y1, float x2, float y2, int color, int light, ArrowType arrowType) {
        float arrowWidth = (y2 - y1) / 2;
        float rectX1 = x1;
        float rectX2 = x2;

        if (arrowType == ArrowType.LEFT || arrowType == ArrowType.BOTH) {
            rectX1 += arrowWidth;
        }
        if (arrowType == ArrowType.RIGHT || arrowType == ArrowType.BOTH) {
            rectX2 -= arrowWidth;
        }

        drawColorRect(matrices, vc, rectX1, y1, rectX2, y2, color, light);

        if (arrowType == ArrowType.LEFT || arrowType == ArrowType.BOTH) {
            float yCenter = (y1 + y2) / 2;
            // The left tip's point is at (x1, yCenter), and its base runs along the body's left
            // edge from y2 to y1.
            drawTriangleAsRect(matrices, vc, x1, yCenter, rectX1, y2, rectX1, y1, color, light);
        }
        if (arrowType == ArrowType.RIGHT || arrowType == ArrowType.BOTH) {
            float yCenter = (y1 + y2) / 2;
            drawTriangleAsRect(matrices, vc, rectX2, y2, x2, yCenter, rectX2, y1, color, light);
        }
    }
    
    /**
     * Emits a triangle as four vertices by repeating the first corner, so it goes through the same
     * four-vertex path as drawColorRect.
     */
    private void drawTriangleAsRect(PoseStack matrices, MultiBufferSource vc, float x1, float y1, float x2, float y2, float x3, float y3, int color, int light) {
        Matrix4f matrix = matrices.m_85850_().m_252922_();
        VertexConsumer vertexConsumer = vc.m_6299_(RenderLayerMapper.m_110497_(new ResourceLocation("minecraft", "textures/block/white_concrete.png")));
        // Only the low 24 bits of color are read and alpha is fixed at 1, so any alpha byte in
        // color, such as the FF in 0xFF222222, is ignored.
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        float a = 1.0f;
        
        vertexConsumer.m_252986_(matrix, x1, y1, 0).m_85950_(r, g, b, a).m_7421_(0, 0.5f).m_85969_(light).m_5752_();
        vertexConsumer.m_252986_(matrix, x2, y2, 0).m_85950_(r, g, b, a).m_7421_(1, 1).m_85969_(light).m_5752_();
        vertexConsumer.m_252986_(matrix, x3, y3, 0).m_85950_(r, g, b, a).m_7421_(1, 0).m_85969_(light).m_5752_();
        vertexConsumer.m_252986_(matrix, x1, y1, 0).m_85950_(r, g, b, a).m_7421_(0, 0.5f).m_85969_(light).m_5752_();
    }

    private void drawColorRect(PoseStack matrices, MultiBufferSource vc, float x1, float y1, float x2, float y2, int color, int light) {
        Matrix4f matrix = matrices.m_85850_().m_252922_();
        VertexConsumer vertexConsumer = vc.m_6299_(RenderLayerMapper.m_110497_(new ResourceLocation("minecraft", "textures/block/white_concrete.png")));
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        float a = 1.0f;
        // All texture coordinates are zero, so every corner reads the same point of the texture
        // and the visible colour comes from r, g and b.
        float uMin = 0, vMin = 0, uMax = 0, vMax = 0;

        // The corners go in this order in (x, y) terms: (x1, y2), (x2, y2), (x2, y1), (x1, y1).
        vertexConsumer.m_252986_(matrix, x1, y2, 0).m_85950_(r, g, b, a).m_7421_(uMin, vMax).m_85969_(light).m_5752_();
        vertexConsumer.m_252986_(matrix, x2, y2, 0).m_85950_(r, g, b, a).m_7421_(uMax, vMax).m_85969_(light).m_5752_();
        vertexConsumer.m_252986_(matrix, x2, y1, 0).m_85950_(r, g, b, a).m_7421_(uMax, vMin).m_85969_(light).m_5752_();
        vertexConsumer.m_252986_(matrix, x1, y1, 0).m_85950_(r, g, b, a).m_7421_(uMin, vMin).m_85969_(light).m_5752_();
    }

    private boolean isBrightColor(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        // Weighted sum of the three channels on a 0 to 255 scale, compared against 140. Pure
        // yellow 0xFFFF00 gives about 225.9 and counts as bright; pure blue 0x0000FF gives about
        // 29.1 and does not.
        double luminance = (0.299 * r + 0.587 * g + 0.114 * b);
        return luminance > 140;
    }
}
