// Stand-in for Forge 1.20.1's FMLEnvironment (net.minecraftforge.fml.loading): the side this game runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	// The host is a client with its integrated server, as a player's game is.
	public static Dist dist = Dist.CLIENT;
}
