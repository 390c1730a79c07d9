// Stand-in for Forge 1.20.1's BuildCreativeModeTabContentsEvent (net.minecraftforge.event): fills one creative tab's contents.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final CreativeModeTab tab;
	private final ResourceKey<CreativeModeTab> tabKey;
	private final boolean hasPermissions;
	private final List<ItemStack> entries = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, boolean hasPermissions) {
		this.tab = tab;
		this.tabKey = tabKey;
		this.hasPermissions = hasPermissions;
	}

	public CreativeModeTab getTab() {
		return tab;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public boolean hasPermissions() {
		return hasPermissions;
	}

	// The tab's stacks in the order they were added; a stack equal to one already there is not added twice.
	public List<ItemStack> getEntries() {
		return Collections.unmodifiableList(entries);
	}

	public void m_246342_(ItemStack stack) { // accept(ItemStack)
		for (ItemStack e : entries) {
			if (e.m_41720_() == stack.m_41720_() && Objects.equals(e.m_41783_(), stack.m_41783_())) return;
		}
		entries.add(stack);
	}

	public void m_246326_(ItemLike item) { // accept(ItemLike)
		m_246342_(new ItemStack(item));
	}
}
