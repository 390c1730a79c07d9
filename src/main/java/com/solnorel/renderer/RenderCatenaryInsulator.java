/*
 * Draws overhead wiring from each catenary insulator block entity to every connected position: a
 * messenger wire, a contact wire hung one block below it, and vertical hangers between them.
 * m_6922_ moves the pose to this block's attachment point and picks each span once. It hands the
 * span to renderCatenarySystem, which works out the span vector and the sags, calls
 * drawCatenaryCurve for each wire and places the hangers. Every piece ends in drawLineSegment and
 * addQuad, which write two crossed, double-sided quads per segment into one buffer textured with
 * white concrete.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityCatenaryInsulator;
import com.solnorel.blocks.BlockMovableBracket;
import com.solnorel.blocks.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mtr.mappings.RenderLayerMapper;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class RenderCatenaryInsulator implements BlockEntityRenderer<TileEntityCatenaryInsulator> {

    // 使う色を指定（たとえば白系）
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/block/white_concrete.png");

    public RenderCatenaryInsulator(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public boolean m_5932_(TileEntityCatenaryInsulator blockEntity) {
        // 遠くからでも線を描画するためにtrueにする
        return true;
    }

    public int m_142163_() {
        return 256; // 描画距離を伸ばす
    }

    @Override
    public void m_6922_(TileEntityCatenaryInsulator entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        BlockPos startPos = entity.m_58899_(); // ケーブルを開始するBlockPos
        if (entity.connections.isEmpty()) {
            return; // 何もなければ何もしない
        }

        VertexConsumer buffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110452_(TEXTURE));

        // 自身の根元オフセット（本体の少し下につけるなど）。ブラケットならアームの先端
        Vec3 startOffset = getWireOffset(entity.m_58900_());

        // The push comes after the early return, so it is always matched by the pop at the end;
        // all span coordinates below are relative to this translated origin.
        matrices.m_85836_();
        matrices.m_85837_(startOffset.f_82479_, startOffset.f_82480_, startOffset.f_82481_);

        for (BlockPos endPos : entity.connections) {
            // Only the end with the smaller m_121878_ value draws a span, so two insulators that
            // list each other produce one set of wires, not two overlapping ones.
            if (startPos.m_121878_() < endPos.m_121878_()) {
                // The far block's state decides its attachment point, so a span ending at a
                // movable bracket meets the arm tip rather than the block centre.
                BlockState endState = entity.m_58904_().m_8055_(endPos);

                // 相手側のオフセットを計算
                Vec3 endOffset = getWireOffset(endState);

                // 各カテナリーで描画
                renderCatenarySystem(startPos, endPos, startOffset, endOffset, matrices, buffer, light);
            }
        }

        matrices.m_85849_();
    }

    // オフセットを計算する
    private Vec3 getWireOffset(BlockState state) {
        // デフォルト（真ん中）
        double x = 0.5;
        double y = 0.3;
        double z = 0.5;

        // Only MOVABLE_BRACKET states move the point; any other state keeps the default (0.5, 0.3,
        // 0.5).
        if (state.m_60734_() == ModBlocks.MOVABLE_BRACKET.get()) {
            Direction facing = state.m_61143_(BlockMovableBracket.FACING);

            // 向いている方向に対してアームの長さ（腕の先端）に移動
            double armLength = 1.0;

            // Y座標はブロックの上端
            y = 1.0;

            // 向き(facing)に基づいて座標をずらす
            x += facing.m_122429_() * armLength; // 東西
            // Example: a bracket whose facing steps +1 in x gives (1.5, 1.0, 0.5), one block out
            // from the centre and at the block's top.
            z += facing.m_122431_() * armLength; // 南北
        }

        return new Vec3(x,y,z);
    }

    /**
     * Builds the span vector in start-local coordinates as the block delta plus the difference of
     * the two attachment offsets. Example: an end 10 blocks east at a bracket offset (1.5, 1.0,
     * 0.5), seen from a default start (0.5, 0.3, 0.5), gives dx = 11, dy = 0.7, dz = 0.
     */
    private void renderCatenarySystem(BlockPos startPos, BlockPos endPos, Vec3 startOffset, Vec3 endOffset, PoseStack matrices, VertexConsumer buffer, int light) {
        // 2つのBlockPosの相対位置を計算して補正する
        double dx = endPos.m_123341_() - startPos.m_123341_();
        double dy = endPos.m_123342_() - startPos.m_123342_();
        double dz = endPos.m_123343_() - startPos.m_123343_();

        // オフセットの差を加える
        dx += (endOffset.f_82479_ - startOffset.f_82479_);
        dy += (endOffset.f_82480_ - startOffset.f_82480_);
        dz += (endOffset.f_82481_ - startOffset.f_82481_);

        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // 線の垂れ下がり（サグ）
        double sagMessenger = distance * 0.015;
        // The messenger sags 1.5% of the span and the contact wire only 0.2%, so the contact wire
        // stays nearly straight; a 20-block span gives sags of 0.3 and 0.04.
        double sagContact = distance * 0.002;

        // 接触線とちょう架線の距離 (下駄の高さ)
        double contactOffset = 1.0;

        // ハンガーの設置間隔
        double hangerInterval = 1.65;

        // 線の太さ
        float widthWire = 0.05f;
        float widthHanger = 0.03f;

        // 色 (RGBA 黒に近いグレー)
        float r = 0.15f, g = 0.15f, b = 0.15f, a = 1.0f;

        // Two segments per block of span, with at least one for very short spans; a 20-block span
        // gets 40.
        int segments = (int) Math.max(1, distance * 2);

        // 1. ちょう架線を描画 (yOffset = 0)
        drawCatenaryCurve(matrices, buffer, dx, dy, dz, segments, sagMessenger, 0, widthWire, r, g, b, a, light);

        // 2. 接触線を描画 (yOffset = -contactOffsetに下げる)
        drawCatenaryCurve(matrices, buffer, dx, dy, dz, segments, sagContact, -contactOffset, widthWire, r, g, b, a, light);

        // 3. 2本の線をつなぐ垂直なハンガー（図の縦線）を描画
        // ちょう架線と接触線の間をhangerInterval間隔で結ぶ
        for (double currentDist = hangerInterval; currentDist < distance - 0.1; currentDist += hangerInterval) {
            // Hangers start 1.65 from the start and stop more than 0.1 before the end, so a
            // 20-block span gets twelve, at 1.65, 3.30 and so on up to 19.80. The y formulas
            // repeat drawCatenaryCurve's, so each hanger's ends lie on the parabolas the two wires
            // follow.
            double t = currentDist / distance; // 0~1の割合
            
            // 中間点のXZ座標
            double x = dx * t;
            double z = dz * t;
            
            // ちょう架線のY座標
            double yMessenger = dy * t - 4 * sagMessenger * (t - t * t);
            
            // 接触線のY座標 (contactOffset分下げる)
            double yContact = dy * t - contactOffset - 4 * sagContact * (t - t * t);

            // Top and bottom share x and z, so every hanger is exactly vertical and
            // drawLineSegment takes its fallback axis.
            Vec3 topPos = new Vec3(x, yMessenger, z);
            Vec3 bottomPos = new Vec3(x, yContact, z);

            // 鉛直方向の線分を描画
            drawLineSegment(matrices, buffer, topPos, bottomPos, widthHanger, r, g, b, a, light);
        }
    }

    // カテナリー曲線を生成して描画する補助メソッド
    // yOffset: 開始位置からYをどれだけ下げるか（ちょう架線は0、接触線は負の値）
    private void drawCatenaryCurve(PoseStack matrices, VertexConsumer buffer, double dx, double dy, double dz, int segments, double sag, double yOffset, float width, float r, float g, float b, float a, int light) {
        // The curve starts at (0, yOffset, 0) and reaches (dx, dy + yOffset, dz) at t = 1, so the
        // gap between the two wires is the same at both ends. The sag term 4·sag·(t − t²) is zero
        // at both ends and equals sag at t = 0.5.
        Vec3 prevPos = new Vec3(0, yOffset, 0);

        for (int i = 1; i <= segments; i++) {
            double t = (double) i / segments; // 0.0 ~ 1.0
            double x = dx * t;
            double z = dz * t;
            
            // 放物線による垂れ下がりを計算
            double parabolicY = 4 * sag * (t - t * t);

            // 最終的なY = 終点の高さ - 上からの垂れ下がり + 開始位置のオフセット
            double y = dy * t + yOffset - parabolicY;

            Vec3 currentPos = new Vec3(x, y, z);

            // 線分を描画
            drawLineSegment(matrices, buffer, prevPos, currentPos, width, r, g, b, a, light);

            // Each segment starts where the previous one ended, so the polyline has no gaps.
            prevPos = currentPos;
        }
    }

    // 点A(p1)から点B(p2)へ立体的な線分（四角柱のような見た目）を描画
    private void drawLineSegment(PoseStack matrices, VertexConsumer buffer, Vec3 p1, Vec3 p2, float width, float r, float g, float b, float a, int light) {
        // Vertices are transformed by the current pose, which still carries the translation
        // applied in m_6922_.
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
            // A vertical segment, such as any hanger, has a zero cross product with up, so the z
            // axis is crossed instead.
            side = diff.m_82537_(new Vec3(0, 0, 1));
        }
        
        // Half the width on each side makes the quad the full width across. The second vector,
        // diff crossed with side, is perpendicular to both, so the two quads cross at right
        // angles.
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
        // The corners are p1 and p2 each shifted by plus and minus offset, giving a strip along
        // the segment twice the offset wide.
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
        // direction. UVs 0 to 1 stretch the whole texture over each quad, and the 0.15 vertex
        // colour darkens the white texture.
        buffer.m_252986_(matrix, (float)v3.f_82479_, (float)v3.f_82480_, (float)v3.f_82481_).m_85950_(r, g, b, a).m_7421_(1, 1).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, -1, 0).m_5752_();
        buffer.m_252986_(matrix, (float)v2.f_82479_, (float)v2.f_82480_, (float)v2.f_82481_).m_85950_(r, g, b, a).m_7421_(0, 1).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, -1, 0).m_5752_();
        buffer.m_252986_(matrix, (float)v1.f_82479_, (float)v1.f_82480_, (float)v1.f_82481_).m_85950_(r, g, b, a).m_7421_(0, 0).m_86008_(overlay).m_85969_(light).m_252939_(normalMatrix, 0, -1, 0).m_5752_();
    }

}
