// Stand-in for Forge 1.20.1's LogicalSide (net.minecraftforge.fml): the client or the (integrated) server side of one game.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT,
	SERVER;

	public boolean isClient() {
		return this == CLIENT;
	}

	public boolean isServer() {
		return this == SERVER;
	}
}
