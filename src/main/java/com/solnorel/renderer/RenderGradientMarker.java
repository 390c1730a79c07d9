/*
 * Draws a gradient marker block's two labels. render reads the facing and the front and back
 * EnumGradientType values from the block state, then calls renderText once per side with the
 * matching value from the entity; the back side gets an extra 180 turn and isBack true. renderText
 * picks a tilt and start offset for each type and mirrors them for the back. It then hands the
 * string to drawTextFit, which centres it and narrows it when it is too wide.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityGradientMarker;
import com.solnorel.blocks.BlockGradientMarker;
import com.solnorel.data.EnumGradientType;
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

public class RenderGradientMarker extends BlockEntityRendererMapper<TileEntityGradientMarker> {

    public RenderGradientMarker(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_());
    }

    @Override
    public void m_6922_(TileEntityGradientMarker entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        // Returns early, drawing nothing, when m_58904_ yields null, so the block state is never
        // read in that case.
        if (entity.m_58904_() == null) return;

        BlockState state = entity.m_58900_();
        Direction facing = state.m_61143_(HorizontalDirectionalBlock.f_54117_);
        EnumGradientType frontType = state.m_61143_(BlockGradientMarker.FRONT_TYPE);
        EnumGradientType backType = state.m_61143_(BlockGradientMarker.BACK_TYPE);

        matrices.m_85836_();
        matrices.m_85837_(0.5, 0.0, 0.5);

        // The facing value is negated and offset by 180: if m_122435_ gives 90, the angle is -90 +
        // 180 = 90.
        float rotationAngle = -facing.m_122435_() + 180;
        matrices.m_252781_(Axis.f_252436_.m_252977_(rotationAngle));

        // 前面のみ描画
        matrices.m_85836_();
        matrices.m_85837_(0.0, 0.9, -0.0685);
        renderText(matrices, vertexConsumers, light, frontType, entity.getValueFront(), false);
        matrices.m_85849_();

        // 裏面のみ描画
        matrices.m_85836_();
        // The 180 turn comes before the same offsets the front uses, so those offsets act in the
        // turned frame and the back label lands on the opposite side.
        matrices.m_252781_(Axis.f_252436_.m_252977_(180.0f));
        matrices.m_85837_(0.0, 0.9, -0.0685);
        renderText(matrices, vertexConsumers, light, backType, entity.getValueBack(), true);
        matrices.m_85849_();

        matrices.m_85849_();
    }

    private void renderText(PoseStack matrices, MultiBufferSource vertexConsumers, int light, EnumGradientType type, String value, boolean isBack) {
        matrices.m_85836_();

        float rotX = 0;
        float sX = 0.0f;
        float sY = 0.0f;

        // Each known type has its own tilt and start offset; any other type keeps zero tilt and
        // zero offset.
        if (type == EnumGradientType.UP) {
            rotX = 202.5f;
            sX = -0.29f;
            sY = 0.205f;
        } else if (type == EnumGradientType.DOWN) {
            rotX = -202.5f;
            sX = -0.48f;
            sY = 0.200f;
        } else if (type == EnumGradientType.LEVEL) {
            rotX = 180.0f;
            sX = -0.40f;
            sY = 0.225f;
        }

        // The back mirrors the tilt and the horizontal offset but not the vertical one: UP on the
        // back becomes -202.5 with sX 0.29, while sY stays 0.205.
        if (isBack) {
            rotX = -rotX;
            sX = -sX;
        }

        matrices.m_252781_(Axis.f_252403_.m_252977_(rotX));
        matrices.m_85837_(sX, sY, -0.01);

        int color = 0xFF000000;
        // LEVEL always shows the letter L and ignores the stored value; the other types show value
        // as given.
        String text = (type == EnumGradientType.LEVEL) ? "L" : value;

        float s = 0.02f;
        matrices.m_85841_(s, s, s);

        Font font = Minecraft.m_91087_().f_91062_;
        drawTextFit(matrices, font, vertexConsumers, text, 0, -4, color, light, 9);

        matrices.m_85849_();
    }

    /**
     * Null or empty text draws nothing. Only the horizontal factor changes: a width of 18 against
     * maxWidth 9 gives scaleX 0.5, while text 9 wide or less keeps 1.
     */
    private void drawTextFit(PoseStack matrices, Font tr, MultiBufferSource vc, String text, float x, float y, int color, int light, float maxWidth) {
        if (text == null || text.isEmpty()) return;
        matrices.m_85836_();
        int width = tr.m_92895_(text);
        matrices.m_252880_(x, y, 0.0f);
        
        float scaleX = 1.0f;
        if (width > maxWidth) {
            scaleX = maxWidth / width;
        }
        matrices.m_85841_(scaleX, 1.0f, 1.0f);
        
        // The start x of -width / 2 uses the unscaled width, which keeps the string centred on x
        // because the horizontal factor scales it about that point.
        tr.m_272077_(Component.m_237113_(text), -width / 2.0f, 0.0f, color, false, matrices.m_85850_().m_252922_(), vc, Font.DisplayMode.NORMAL, 0, light);
        matrices.m_85849_();
    }
}
