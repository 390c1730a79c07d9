// Stand-in for MTR's RenderSignalBase (mtr.render): draws a signal's face with the aspect it shows.
// The aspect comes from the rail ahead: a train drives toward the signal's face and on past it, so the rail ahead lies
// behind the signal, in the row of block positions from the signal away from its facing. Signals in that row facing the
// same way split it into sections (the first runs to the next such signal). A position taken by a train is one held in
// ClientData.OCCUPIED_RAILS. Aspect n (1 <= n < aspects) means section n-1 holds a train (1: the very next section, stop);
// 0 means the first aspects-1 sections are clear. The row is searched up to MAX_DISTANCE blocks.
// The pose handed to the render hooks has its origin at the bottom centre of the block, turned so that -z points out of the face.
package mtr.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import mtr.block.BlockSignalLightBase;
import mtr.block.IBlock;
import mtr.client.ClientData;
import mtr.mappings.BlockEntityMapper;
import mtr.mappings.BlockEntityRendererMapper;
import mtr.mappings.RenderLayerMapper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RenderSignalBase<T extends BlockEntityMapper> extends BlockEntityRendererMapper<T> {

	public static final int MAX_DISTANCE = 128;
	private static final ResourceLocation WHITE = new ResourceLocation("mtr", "textures/block/white.png");

	protected final boolean isSingleSided;
	protected final int aspects;

	public RenderSignalBase(BlockEntityRenderDispatcher dispatcher, boolean isSingleSided, int aspects) {
		super(dispatcher);
		this.isSingleSided = isSingleSided;
		this.aspects = aspects;
	}

	@Override
	public void m_6922_(T entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
		final Level level = entity.m_58904_();
		if (level == null) {
			return;
		}
		final BlockPos pos = entity.m_58899_();
		final Direction facing = IBlock.getStatePropertySafe(entity.m_58900_(), HorizontalDirectionalBlock.f_54117_);
		final VertexConsumer vertexConsumer = vertexConsumers.m_6299_(RenderLayerMapper.m_110497_(WHITE));

		for (int side = 0; side < (isSingleSided ? 1 : 2); side++) {
			final boolean isBackSide = side == 1;
			final Direction sideFacing = isBackSide ? facing.m_122424_() : facing;
			final int occupiedAspect = getOccupiedAspect(level, pos, sideFacing, aspects);

			matrices.m_85836_();
			matrices.m_85837_(0.5, 0, 0.5);
			matrices.m_252781_(Axis.f_252436_.m_252977_(180 - sideFacing.m_122435_()));
			if (aspects > 1) {
				render(matrices, vertexConsumers, vertexConsumer, entity, tickDelta, sideFacing, occupiedAspect, isBackSide);
			} else {
				render(matrices, vertexConsumers, vertexConsumer, entity, tickDelta, sideFacing, occupiedAspect > 0, isBackSide);
			}
			matrices.m_85849_();
		}
	}

	// The aspect shown toward the given facing by a signal at pos with the given number of aspects (see the top of the file).
	public static int getOccupiedAspect(Level level, BlockPos pos, Direction facing, int aspects) {
		final Direction ahead = facing.m_122424_();
		final int sections = Math.max(1, aspects - 1);
		int section = 0;
		for (int distance = 1; distance <= MAX_DISTANCE; distance++) {
			final BlockPos checkPos = pos.m_5484_(ahead, distance);
			final BlockState state = level.m_8055_(checkPos);
			if (state.m_60734_() instanceof BlockSignalLightBase && IBlock.getStatePropertySafe(state, HorizontalDirectionalBlock.f_54117_) == facing) {
				section++;
				if (section >= sections) {
					return 0;
				}
			}
			if (ClientData.OCCUPIED_RAILS.contains(checkPos)) {
				return section + 1;
			}
		}
		return 0;
	}

	protected abstract void render(PoseStack matrices, MultiBufferSource vertexConsumers, VertexConsumer vertexConsumer, T entity, float tickDelta, Direction facing, int occupiedAspect, boolean isBackSide);

	protected abstract void render(PoseStack matrices, MultiBufferSource vertexConsumers, VertexConsumer vertexConsumer, T entity, float tickDelta, Direction facing, boolean isOccupied, boolean isBackSide);
}
