// Stand-in for Minecraft 1.20.1's EntityType (net.minecraft.world.entity).
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> f_20532_ = register("player", new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F, false, "player")); // PLAYER

	@Nullable
	private final EntityFactory<T> factory;
	private final float height;
	private final String name;

	public EntityType(@Nullable EntityFactory<T> factory, MobCategory category, float width, float height, boolean canSummon, String name) {
		// Category, width and canSummon are dropped here; the game keeps them for getCategory,
		// getWidth and canSummon.
		this.factory = factory;
		this.height = height;
		this.name = name;
	}

	private static <T extends Entity> EntityType<T> register(String path, EntityType<T> type) {
		BuiltInRegistries.f_256780_.register(new ResourceLocation("minecraft", path), type);
		return type;
	}

	@Nullable
	public T m_20615_(Level level) { // create
		return factory == null ? null : factory.m_20721_(this, level);
	}

	public float m_20679_() { // getHeight
		return height;
	}

	@Override
	public String toString() {
		ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(this);
		return "EntityType{" + (id == null ? name : id.toString()) + "}";
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level); // create
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F;
		private float height = 1.8F;
		private boolean canSummon = true;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
			return new Builder<>(factory, category);
		}

		public Builder<T> m_20699_(float width, float height) { // sized
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> m_20716_() { // noSummon
			this.canSummon = false;
			return this;
		}

		public EntityType<T> m_20712_(String name) { // build
			return new EntityType<>(factory, category, width, height, canSummon, name);
		}
	}
}
