// Stand-in for Minecraft 1.20.1's LightTexture (net.minecraft.client.renderer): packing of block and sky light.
package net.minecraft.client.renderer;

public class LightTexture {
	public static final int f_173040_ = 15728880; // FULL_BRIGHT

	public static int m_109885_(int blockLight, int skyLight) {
		return blockLight << 4 | skyLight << 20;
	}
}
