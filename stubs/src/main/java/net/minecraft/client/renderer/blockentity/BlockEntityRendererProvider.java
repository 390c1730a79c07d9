// Stand-in for Minecraft 1.20.1's BlockEntityRendererProvider (net.minecraft.client.renderer.blockentity) and its Context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> m_173570_(Context context);

	class Context {
		private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;

		/**
		 * The font argument is dropped, while the game's Context keeps it for getFont.
		 */
		public Context(BlockEntityRenderDispatcher blockEntityRenderDispatcher, Font font) {
			this.blockEntityRenderDispatcher = blockEntityRenderDispatcher;
		}

		public BlockEntityRenderDispatcher m_173581_() {
			return blockEntityRenderDispatcher;
		}
	}
}
