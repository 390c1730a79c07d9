// Stand-in for Minecraft 1.20.1's MinecraftServer (net.minecraft.server): the integrated server holding the overworld.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

import java.util.concurrent.Executor;

public class MinecraftServer implements Executor {
	private final ServerLevel overworld;

	public MinecraftServer() {
		this.overworld = new ServerLevel(this);
	}

	public ServerLevel m_129783_() { // overworld
		return overworld;
	}

	// execute: the stand-in runs on one thread, so the task runs now.
	@Override
	public void execute(Runnable task) {
		task.run();
	}

	// Plain helper: one server tick (the overworld, then its client copy).
	public void tick() {
		overworld.tick();
	}
}
