// Stand-in for Minecraft 1.20.1's LightTexture (net.minecraft.client.renderer): packing of block and sky light.
package net.minecraft.client.renderer;

public class LightTexture {
	public static final int f_173040_ = 15728880; // FULL_BRIGHT
	public static final int f_173041_ = 15728640; // FULL_SKY
	public static final int f_173042_ = 240; // FULL_BLOCK

	public static int m_109885_(int blockLight, int skyLight) {
		return blockLight << 4 | skyLight << 20;
	}

	public static int m_109883_(int packedLight) {
		return packedLight >> 4 & 0xFFFF;
	}

	public static int m_109894_(int packedLight) {
		return packedLight >> 20 & 0xFFFF;
	}
}
