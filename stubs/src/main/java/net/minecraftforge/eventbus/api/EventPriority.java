// Stand-in for Forge 1.20.1's EventPriority (net.minecraftforge.eventbus.api): the one priority listeners take here.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	NORMAL
}
