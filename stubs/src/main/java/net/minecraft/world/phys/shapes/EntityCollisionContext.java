// Stand-in for Minecraft 1.20.1's EntityCollisionContext (net.minecraft.world.phys.shapes).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
	protected static final CollisionContext f_82865_ = new EntityCollisionContext(null); // EMPTY

	private final Entity entity;

	protected EntityCollisionContext(Entity entity) {
		this.entity = entity;
	}

	@Override
	public boolean m_6226_() {
		return false;
	}

	public Entity m_193113_() { // getEntity: null for the empty context
		return entity;
	}
}
