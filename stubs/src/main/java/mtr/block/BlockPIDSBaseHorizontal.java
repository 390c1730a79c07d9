// Stand-in for MTR's BlockPIDSBaseHorizontal (mtr.block): a passenger information display facing the player who places it,
// with its block entity: the platforms it is set to show (none chosen: those of the station around it).
package mtr.block;

import mtr.data.DataCache;
import mtr.data.Platform;
import mtr.data.Station;
import mtr.mappings.BlockEntityMapper;
import mtr.mappings.EntityBlockMapper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class BlockPIDSBaseHorizontal extends HorizontalDirectionalBlock implements EntityBlockMapper, IBlock {

	public BlockPIDSBaseHorizontal() {
		super(Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60999_().m_60978_(2).m_60953_(state -> 5).m_60955_());
		m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		return m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return IBlock.getVoxelShapeByDirection(0, 4, 6, 16, 14, 10, IBlock.getStatePropertySafe(state, f_54117_));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_54117_);
	}

	public static class TileEntityBlockPIDSBaseHorizontal extends BlockEntityMapper {

		private static final String KEY_PLATFORM_IDS = "platform_ids";
		private final Set<Long> platformIds = new LinkedHashSet<>();

		public TileEntityBlockPIDSBaseHorizontal(BlockEntityType<?> type, BlockPos pos, BlockState state) {
			super(type, pos, state);
		}

		// The platforms chosen for this display (empty: none chosen).
		public Set<Long> getPlatformIds() {
			return platformIds;
		}

		// Of the given platforms, the one nearest this display among those in the station whose area holds it; 0 when none.
		public long getPlatformId(Set<Platform> platforms, DataCache dataCache) {
			final BlockPos pos = m_58899_();
			long nearestId = 0;
			double nearestDistance = Double.MAX_VALUE;
			for (final Platform platform : platforms) {
				final Station station = dataCache.platformIdToStation.get(platform.id);
				if (station == null || !station.inArea(pos.m_123341_(), pos.m_123343_())) {
					continue;
				}
				final BlockPos mid = platform.getMidPos();
				final double dx = mid.m_123341_() - pos.m_123341_(), dy = mid.m_123342_() - pos.m_123342_(), dz = mid.m_123343_() - pos.m_123343_();
				final double distance = dx * dx + dy * dy + dz * dz;
				if (distance < nearestDistance) {
					nearestDistance = distance;
					nearestId = platform.id;
				}
			}
			return nearestId;
		}

		/**
		 * This is always 3 in this stub, for every display. In MTR each display type sets its own
		 * number of arrivals.
		 */
		public int getMaxArrivals() {
			return 3;
		}

		@Override
		public void readCompoundTag(CompoundTag compoundTag) {
			super.readCompoundTag(compoundTag);
			platformIds.clear();
			for (final String id : compoundTag.m_128461_(KEY_PLATFORM_IDS).split(",")) {
				if (!id.isEmpty()) {
					platformIds.add(Long.parseLong(id));
				}
			}
		}

		@Override
		public void writeCompoundTag(CompoundTag compoundTag) {
			super.writeCompoundTag(compoundTag);
			final StringBuilder ids = new StringBuilder();
			platformIds.forEach(id -> ids.append(ids.length() == 0 ? "" : ",").append(id));
			compoundTag.m_128359_(KEY_PLATFORM_IDS, ids.toString());
		}
	}
}
