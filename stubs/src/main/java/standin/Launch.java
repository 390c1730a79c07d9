// Stand-in for launching the Forge client: loads the mods found on the class path and prints what they registered.
package standin;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class Launch {
	/**
	 * Unlike the Forge client, no window, world or game loop follows here: it only loads the mods
	 * and prints what they registered.
	 */
	public static void main(String[] args) {
		String namespace = args.length > 0 ? args[0] : Host.NAMESPACE;
		Host.start();
		ModLoader loader = Host.loader();

		for (ModLoader.LoadedMod mod : loader.mods()) {
			System.out.println("Loaded mod " + mod.modId() + " (" + mod.displayName() + ") from " + mod.modClass().getName());
		}
		System.out.println("Registered under " + namespace + ":");
		for (Registry<?> registry : BuiltInRegistries.all()) {
			System.out.printf("  %-20s %d%n", registry.m_123023_().m_135782_().m_135815_(), Host.idsIn(registry, namespace).size());
		}
		for (Map.Entry<ResourceLocation, List<ItemStack>> tab : Host.tabContents().entrySet()) {
			if (tab.getKey().m_135827_().equals(namespace)) {
				System.out.println("Creative tab " + tab.getKey() + ": " + tab.getValue().size() + " items");
			}
		}
		System.out.println("Block entity renderers: " + BlockEntityRenderers.providers().size());
		System.out.println("Entity renderers: " + EntityRenderers.providers().size());
		System.out.println("Blocks with a render layer: " + ItemBlockRenderTypes.renderLayers().size());
		System.out.println("Items in the game, MTR's brush included: " + BuiltInRegistries.f_257033_.m_13562_());
	}
}
