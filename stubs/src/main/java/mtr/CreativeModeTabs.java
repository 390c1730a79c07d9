// Stand-in for MTR's CreativeModeTabs (mtr): the Wrapper an addon names its creative tab with.
package mtr;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import java.util.function.Supplier;

public interface CreativeModeTabs {

	class Wrapper {

		public Wrapper(ResourceLocation resourceLocation, Supplier<ItemStack> itemSupplier) {
		}
	}
}
