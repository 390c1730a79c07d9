// Stand-in for Minecraft 1.20.1's ItemBlockRenderTypes (net.minecraft.client.renderer) with Forge's setRenderLayer.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
	private static final Map<Block, RenderType> BLOCK_LAYERS = new LinkedHashMap<>();

	/** Forge: sets the chunk layer a block is drawn in. */
	public static synchronized void setRenderLayer(Block block, RenderType type) {
		BLOCK_LAYERS.put(block, type);
	}

	/** getChunkRenderType: the block's layer, solid when none was set. */
	public static RenderType m_109282_(BlockState state) {
		RenderType type = BLOCK_LAYERS.get(state.m_60734_());
		return type == null ? RenderType.m_110451_() : type;
	}

	/** Plain helper: the layer set for a block, or null when none was set. */
	public static RenderType renderLayerOf(Block block) {
		return BLOCK_LAYERS.get(block);
	}

	/** Plain helper: every block given a layer, in the order they were set. */
	public static Map<Block, RenderType> renderLayers() {
		return Collections.unmodifiableMap(BLOCK_LAYERS);
	}

	/** Plain helper for the host: forget every layer (a fresh client start). */
	public static synchronized void clear() {
		BLOCK_LAYERS.clear();
	}
}
