// Stand-in for Minecraft 1.20.1's EntityCollisionContext (net.minecraft.world.phys.shapes).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
	protected static final CollisionContext f_82865_ = new EntityCollisionContext(null); // EMPTY

	/**
	 * Ignores the entity, which Minecraft's constructor keeps.
	 */
	protected EntityCollisionContext(Entity entity) {
	}
}
