// Stand-in for MTR's CreativeModeTabs (mtr): the Wrapper an addon names its creative tab with.
package mtr;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import java.util.function.Supplier;

public interface CreativeModeTabs {

	class Wrapper {

		public final ResourceLocation resourceLocation;
		public final Supplier<ItemStack> itemSupplier;
		private CreativeModeTab creativeModeTab;

		public Wrapper(ResourceLocation resourceLocation, Supplier<ItemStack> itemSupplier) {
			this.resourceLocation = resourceLocation;
			this.itemSupplier = itemSupplier;
		}

		// The tab itself, built on first use, titled itemGroup.<namespace>.<path>.
		public CreativeModeTab get() {
			if (creativeModeTab == null) {
				creativeModeTab = CreativeModeTab.builder()
						.m_257941_(Component.m_237115_("itemGroup." + resourceLocation.m_135827_() + "." + resourceLocation.m_135815_()))
						.m_257737_(itemSupplier)
						.m_257652_();
			}
			return creativeModeTab;
		}
	}
}
