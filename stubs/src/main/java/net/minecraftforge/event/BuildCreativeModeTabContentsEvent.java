// Stand-in for Forge 1.20.1's BuildCreativeModeTabContentsEvent (net.minecraftforge.event): fills one creative tab's contents.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final List<ItemStack> entries = new ArrayList<>();
	private final List<CreativeModeTab.TabVisibility> visibilities = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, boolean hasPermissions) {
		this.tabKey = tabKey;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	// The tab's stacks in the order they were added; a stack equal to one already there is not added twice.
	public List<ItemStack> getEntries() {
		return Collections.unmodifiableList(entries);
	}

	@Override
	public void m_246267_(ItemStack stack, CreativeModeTab.TabVisibility visibility) { // accept(stack, visibility)
		for (int i = 0; i < entries.size(); i++) {
			ItemStack e = entries.get(i);
			if (e.m_41720_() == stack.m_41720_() && Objects.equals(e.m_41783_(), stack.m_41783_())) {
				visibilities.set(i, visibility);
				return;
			}
		}
		entries.add(stack);
		visibilities.add(visibility);
	}
}
