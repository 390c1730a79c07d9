package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntitySignalPlate;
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

public class RenderSignalPlate extends BlockEntityRendererMapper<TileEntitySignalPlate> {

    private static final int CHARACTER_HEIGHT = 9;

    public RenderSignalPlate(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_());
    }

    @Override
    public void m_6922_(TileEntitySignalPlate entity, float tickDelta, PoseStack matrices,
                        MultiBufferSource vertexConsumers, int light, int overlay) {
        if (entity.m_58904_() == null) return;
        // The plate is 14 high, 1 to 15.
        drawTextDown(matrices, vertexConsumers, entity.m_58900_().m_61143_(HorizontalDirectionalBlock.f_54117_), entity.message, 0.0, 0.8f, 0xFFFFFFFF, light);
    }

    /**
     * Draws the text on the front of a plate against the back edge, one character under the
     * other, centred on centerY and shrunk so all of it fits in height (both in blocks).
     */
    static void drawTextDown(PoseStack matrices, MultiBufferSource vertexConsumers, Direction facing, String text,
                             double centerY, float height, int color, int light) {
        if (text == null || text.isEmpty()) return;

        matrices.m_85836_();
        matrices.m_85837_(0.5, 0.5 + centerY, 0.5);
        matrices.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_() + 180.0f));
        matrices.m_252781_(Axis.f_252403_.m_252977_(180.0f));
        matrices.m_85837_(0, 0, 0.43);

        // At most 0.02 block per font unit; longer text is made smaller to fit the plate.
        float scale = Math.min(0.02f, height / (text.length() * CHARACTER_HEIGHT));
        matrices.m_85841_(scale, scale, scale);

        Font font = Minecraft.m_91087_().f_91062_;
        float top = -text.length() * CHARACTER_HEIGHT / 2f;
        for (int i = 0; i < text.length(); i++) {
            String character = String.valueOf(text.charAt(i));
            font.m_272077_(Component.m_237113_(character), -font.m_92895_(character) / 2f, top + i * CHARACTER_HEIGHT,
                    color, false, matrices.m_85850_().m_252922_(), vertexConsumers, Font.DisplayMode.NORMAL, 0, light);
        }

        matrices.m_85849_();
    }
}
