// Stand-in for Minecraft 1.20.1's ItemBlockRenderTypes (net.minecraft.client.renderer) with Forge's setRenderLayer.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
	private static final Map<Block, RenderType> BLOCK_LAYERS = new LinkedHashMap<>();

	/** Forge: sets the chunk layer a block is drawn in. */
	public static synchronized void setRenderLayer(Block block, RenderType type) {
		BLOCK_LAYERS.put(block, type);
	}

	/** Plain helper: every block given a layer, in the order they were set. */
	public static Map<Block, RenderType> renderLayers() {
		return Collections.unmodifiableMap(BLOCK_LAYERS);
	}
}
