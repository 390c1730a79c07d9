// Stand-in for Minecraft 1.20.1's CreativeModeTab (net.minecraft.world.item), with Forge's plain builder().
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

import java.util.function.Supplier;

public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private ItemStack iconItemStack;

	CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator) {
		this.displayName = displayName;
		this.iconGenerator = iconGenerator;
	}

	// Forge: a builder for a tab in the top row.
	public static Builder builder() {
		return new Builder();
	}

	public Component m_40786_() { // getDisplayName
		return displayName;
	}

	public ItemStack m_40787_() { // getIconItem: made from the icon supplier on first call
		if (iconItemStack == null) iconItemStack = iconGenerator.get();
		return iconItemStack;
	}

	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS
	}

	public interface Output {
		void m_246267_(ItemStack stack, TabVisibility visibility); // accept(stack, visibility)

		default void m_246326_(ItemLike item) { // accept(item)
			m_246267_(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS);
		}
	}

	public static class Builder {
		private Component displayName = Component.m_237119_();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;

		public Builder m_257941_(Component title) { // title
			this.displayName = title;
			return this;
		}

		public Builder m_257737_(Supplier<ItemStack> icon) { // icon
			this.iconGenerator = icon;
			return this;
		}

		public CreativeModeTab m_257652_() { // build
			return new CreativeModeTab(displayName, iconGenerator);
		}
	}
}
