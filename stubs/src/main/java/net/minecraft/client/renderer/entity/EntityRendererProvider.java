// Stand-in for Minecraft 1.20.1's EntityRendererProvider (net.minecraft.client.renderer.entity) and its Context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> m_174009_(Context context);

	class Context {
		public Context(Font font) {
		}
	}
}
