// Stand-in for Minecraft 1.20.1's CollisionContext (net.minecraft.world.phys.shapes).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
	static CollisionContext m_82749_() { // empty
		return EntityCollisionContext.f_82865_;
	}
}
