// Stand-in for Minecraft 1.20.1's LivingEntity (net.minecraft.world.entity): an entity with hands.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.EnumMap;
import java.util.Map;

public abstract class LivingEntity extends Entity {
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
		ItemStack stack = hands.get(hand);
		return stack == null ? ItemStack.f_41583_ : stack;
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
		// Kept in this map only; the game's Player writes the main hand into its inventory's
		// selected slot.
		hands.put(hand, stack);
	}

	public ItemStack m_21205_() { // getMainHandItem
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	public ItemStack m_21206_() { // getOffhandItem
		return m_21120_(InteractionHand.OFF_HAND);
	}
}
