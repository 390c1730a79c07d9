// Stand-in for Minecraft 1.20.1's BlockEntityType (net.minecraft.world.level.block.entity).
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class BlockEntityType<T extends BlockEntity> {
	private final Set<Block> validBlocks;

	/**
	 * Unlike the game's type, which keeps the factory for creating block entities and the data
	 * type, this stub drops both and keeps only the valid blocks.
	 */
	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, @Nullable Type<?> dataType) {
		this.validBlocks = Collections.unmodifiableSet(new LinkedHashSet<>(validBlocks));
	}

	@Nullable
	public static ResourceLocation m_58954_(BlockEntityType<?> type) { // getKey
		return BuiltInRegistries.f_257049_.m_7981_(type);
	}

	public boolean m_155262_(BlockState state) { // isValid
		return validBlocks.contains(state.m_60734_());
	}

	@Override
	public String toString() {
		ResourceLocation id = m_58954_(this);
		return "BlockEntityType{" + (id == null ? "unregistered" : id) + "}";
	}

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T m_155267_(BlockPos pos, BlockState state); // create
	}

	public static final class Builder<T extends BlockEntity> {
		private final BlockEntitySupplier<? extends T> factory;
		private final Set<Block> validBlocks;

		private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
			this.factory = factory;
			this.validBlocks = validBlocks;
		}

		public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { // of
			Set<Block> set = new LinkedHashSet<>();
			Collections.addAll(set, blocks);
			return new Builder<>(factory, set);
		}

		public BlockEntityType<T> m_58966_(@Nullable Type<?> dataType) { // build
			return new BlockEntityType<>(factory, validBlocks, dataType);
		}
	}
}
