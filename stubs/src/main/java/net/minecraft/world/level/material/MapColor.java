// Stand-in for Minecraft 1.20.1's MapColor (net.minecraft.world.level.material): a block's colour on maps.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor f_283825_ = new MapColor(13, 9402184); // WOOD
	public static final MapColor f_283906_ = new MapColor(6, 10987431); // METAL
	public static final MapColor f_283947_ = new MapColor(11, 7368816); // STONE
	public static final MapColor f_283913_ = new MapColor(4, 16711680); // ~ FIRE, a red (the redstone block's colour)

	private MapColor(int id, int col) {
	}
}
