// Stand-in for MTR's mappings.BlockEntityRendererMapper (mtr.mappings): the base of block-entity renderers.
package mtr.mappings;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;

public abstract class BlockEntityRendererMapper<T extends BlockEntityMapper> implements BlockEntityRenderer<T> {

	public BlockEntityRendererMapper(BlockEntityRenderDispatcher dispatcher) {
	}
}
