// Stand-in for Minecraft 1.20.1's CollisionContext (net.minecraft.world.phys.shapes).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	static CollisionContext m_82749_() { // empty
		return EntityCollisionContext.f_82865_;
	}

	static CollisionContext m_82750_(Entity entity) { // of(entity)
		return new EntityCollisionContext(entity);
	}

	boolean m_6226_(); // isDescending
}
