/*
 * Draws one sagging black wire from each communication insulator block entity to each connected
 * position. m_6922_ translates to a fixed point in the block and draws each span once.
 * renderSingleWire turns the span into a parabolic polyline. drawLineSegment and addQuad build
 * every segment from two crossed, double-sided quads in one buffer textured with black concrete.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityCommunicationInsulator;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mtr.mappings.RenderLayerMapper;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class RenderCommunicationInsulator implements BlockEntityRenderer<TileEntityCommunicationInsulator> {

    // 使う色を指定
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/block/black_concrete.png");

    public RenderCommunicationInsulator(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public boolean m_5932_(TileEntityCommunicationInsulator blockEntity) {
        // 遠くからでも線を描画するためにtrueにする
        return true;
    }

    public int m_142163_() {
        return 256; // 描画距離を伸ばす
    }

    @Override
    public void m_6922_(TileEntityCommunicationInsulator entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        BlockPos startPos = entity.m_58899_(); // ケーブルを開始するBlockPos
        if (entity.connections.isEmpty()) {
            return; // 何もなければ何もしない
        }

        VertexConsumer buffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110452_(TEXTURE));

        // The push comes after the early return, so it is always matched by the pop at the end.
        matrices.m_85836_();
        // 碍子のつけ根
        matrices.m_85837_(0.5, 0.25, 0.5);

        for (BlockPos endPos : entity.connections) {
            // Only the end with the smaller m_121878_ value draws, so two insulators listing each
            // other give one wire, not two.
            if (startPos.m_121878_() < endPos.m_121878_()) {
                renderSingleWire(startPos, endPos, matrices, buffer, light );
            }
        }

        matrices.m_85849_();
    }

    /**
     * The block delta is used unchanged because both ends share the (0.5, 0.25, 0.5) attachment
     * point. Example: an end 10 blocks east gives a distance of 10, 20 segments and a sag of 0.2,
     * with the wire's middle hanging 0.2 below the straight line.
     */
    private void renderSingleWire(BlockPos startPos, BlockPos endPos, PoseStack matrices, VertexConsumer buffer, int light) {
        // 座標のずれ (dx, dy, dz) を計算
        double dx = endPos.m_123341_() - startPos.m_123341_();
        double dy = endPos.m_123342_() - startPos.m_123342_();
        double dz = endPos.m_123343_() - startPos.m_123343_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // 線の細分化 (距離に応じて増やす)
        int segments = (int) Math.max(1, distance * 2);

        // 線の垂れ下がり
        double sag = distance * 0.02;

        // 線の太さ
        float width = 0.04f;

        // 頂点色 RGBA (白 = テクスチャの色をそのまま使う)
        float r = 1.0f, g = 1.0f, b = 1.0f, a = 1.0f;

        // カテナリー曲線の描画
        Vec3 prevPos = new Vec3(0, 0, 0);

        // Point i sits at t = i/segments and reaches (dx, dy, dz) at t = 1, the far block's
        // attachment point.
        for (int i = 1; i <= segments; i++) {
            double t = (double) i / segments; // 0.0 ~ 1.0
            double x = dx * t;
            double z = dz * t;

            // 放物線による垂れ下がりを計算
            double parabolicY = 4 * sag * (t - t * t);
            // The sag term is zero at both ends and equals sag at t = 0.5.
            double y = dy * t - parabolicY;

            Vec3 currentPos = new Vec3(x, y, z);

            // 線分を描画
            drawLineSegment(matrices, buffer, prevPos, currentPos, width, r, g, b, a, light);

            // Each segment starts where the previous one ended, so the wire has no gaps.
            prevPos = currentPos;
        }
    }

    // 点A(p1)から点B(p2)へ立体的な線分（四角柱のような見た目）を描画
    private void drawLineSegment(PoseStack matrices, VertexConsumer buffer, Vec3 p1, Vec3 p2, float width, float r, float g, float b, float a, int light) {
        Matrix4f matrix = matrices.m_85850_().m_252922_();
        Matrix3f normalMatrix = matrices.m_85850_().m_252943_();

        // 点A-B間のベクトルに対し、Y軸上方向と垂直な2D回転ベクトルを求めてリボン状にする
        Vec3 diff = p2.m_82546_(p1);
        Vec3 up = new Vec3(0, 1, 0);
        // The cross product with straight up gives a horizontal vector perpendicular to the
        // segment.
        Vec3 side = diff.m_82537_(up);
        
        // 直線が完全に垂直(Y軸と平行)の場合のフォールバック
        if (side.m_82556_() < 0.00001) {
            // A segment straight up or down, as between stacked insulators, has a zero cross
            // product with up, so the z axis is crossed instead.
            side = diff.m_82537_(new Vec3(0, 0, 1));
        }
        
        // Half the width on each side makes each quad the full width across. The second vector,
        // diff crossed with side, is perpendicular to both, so the quads cross at right angles.
        side = side.m_82541_().m_82490_(width / 2.0);

        // 前後の面をつくる用のベクトル
        Vec3 vert = diff.m_82537_(side).m_82541_().m_82490_(width / 2.0);

        // サイド1枚目 (横の板)
        addQuad(buffer, matrix, normalMatrix, p1, p2, side, r, g, b, a, light);
        // サイド2枚目 (縦の板)
        addQuad(buffer, matrix, normalMatrix, p1, p2, vert, r, g, b, a, light);
    }

    // 4点から1つの四角形（両面）を追加
    private void addQuad(VertexConsumer buffer, Matrix4f matrix, Matrix3f normalMatrix, Vec3 p1, Vec3 p2, Vec3 offset, float r, float g, float b, float a, int light) {
        // The corners are p1 and p2 each shifted by plus and minus offset, a strip twice the
        // offset wide.
        Vec3 v1 = p1.m_82549_(offset);
        Vec3 v2 = p2.m_82549_(offset);
        Vec3 v3 = p2.m_82546_(offset);
        Vec3 v4 = p1.m_82546_(offset);

        // This constant is used in place of the overlay value that m_6922_ receives.
        int overlay = OverlayTexture.f_118083_;

        // 法線方向や表裏問わず表示されるように、表と裏(逆順)の両方の面を描く

        // 表 (Front)
        buffer.m_252986_(matrix, (float)v1.f_82479_, (float)v1.f_82480_, (float)v1.f_82481_).m_85950_(r, g, b, a).m_7421_(0, 0).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, 1, 0).m_5752_();
        buffer.m_252986_(matrix, (float)v2.f_82479_, (float)v2.f_82480_, (float)v2.f_82481_).m_85950_(r, g, b, a).m_7421_(0, 1).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, 1, 0).m_5752_();
        buffer.m_252986_(matrix, (float)v3.f_82479_, (float)v3.f_82480_, (float)v3.f_82481_).m_85950_(r, g, b, a).m_7421_(1, 1).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, 1, 0).m_5752_();
        buffer.m_252986_(matrix, (float)v4.f_82479_, (float)v4.f_82480_, (float)v4.f_82481_).m_85950_(r, g, b, a).m_7421_(1, 0).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, 1, 0).m_5752_();

        // 裏 (Back) - 描画順が逆
        buffer.m_252986_(matrix, (float)v4.f_82479_, (float)v4.f_82480_, (float)v4.f_82481_).m_85950_(r, g, b, a).m_7421_(1, 0).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, -1, 0).m_5752_();
        // The back face lists the corners in reverse winding with the opposite normal, so the
        // strip shows from either side. Normals stay straight up or down whatever the segment's
        // direction, and UVs 0 to 1 stretch the whole texture over each quad.
        buffer.m_252986_(matrix, (float)v3.f_82479_, (float)v3.f_82480_, (float)v3.f_82481_).m_85950_(r, g, b, a).m_7421_(1, 1).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, -1, 0).m_5752_();
        buffer.m_252986_(matrix, (float)v2.f_82479_, (float)v2.f_82480_, (float)v2.f_82481_).m_85950_(r, g, b, a).m_7421_(0, 1).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, -1, 0).m_5752_();
        buffer.m_252986_(matrix, (float)v1.f_82479_, (float)v1.f_82480_, (float)v1.f_82481_).m_85950_(r, g, b, a).m_7421_(0, 0).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, -1, 0).m_5752_();
    }

}
