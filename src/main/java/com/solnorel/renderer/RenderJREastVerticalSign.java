/*
 * Each frame looks up the station again in ClientData and hands its first name to
 * RenderSignalPlate.drawTextDown, which centres the name on the block in black and fits it to at
 * most 1.1 blocks.
 */
package com.solnorel.renderer;

import com.solnorel.blocks.BlockJREastVerticalSign;
import com.mojang.blaze3d.vertex.PoseStack;

import mtr.client.ClientData;
import mtr.data.RailwayData;
import mtr.data.Station;
import mtr.mappings.BlockEntityRendererMapper;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;

/**
 * Draws the name of the station whose area holds the sign, top to bottom.
 */
public class RenderJREastVerticalSign extends BlockEntityRendererMapper<BlockJREastVerticalSign.TileEntityJREastVerticalSign> {

    public RenderJREastVerticalSign(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_());
    }

    /**
     * For a two-character name the font scale is min(0.02, 1.1 / (2 × 9)) = 0.02, so the name
     * keeps full size. From 7 characters on, the name shrinks: 1.1 / 63 ≈ 0.0175.
     */
    @Override
    public void m_6922_(BlockJREastVerticalSign.TileEntityJREastVerticalSign entity, float tickDelta, PoseStack matrices,
                        MultiBufferSource vertexConsumers, int light, int overlay) {
        if (entity.m_58904_() == null) return;
        final Station station = RailwayData.getStation(ClientData.STATIONS, ClientData.DATA_CACHE, entity.m_58899_());
        // Outside every station area nothing is drawn, as DrawnTest checks.
        if (station == null) return;
        // Only the first of the '|'-separated names; the plate runs from -2 to 18, 20 high.
        RenderSignalPlate.drawTextDown(matrices, vertexConsumers, entity.m_58900_().m_61143_(HorizontalDirectionalBlock.f_54117_),
                station.name.split("\\|")[0], 0.0, 1.1f, 0xFF000000, light);
    }
}
