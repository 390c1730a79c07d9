// Stand-in for Minecraft 1.20.1's ComponentContents (net.minecraft.network.chat): what a component holds before its siblings.
package net.minecraft.network.chat;

public interface ComponentContents {
	ComponentContents f_237124_ = () -> ""; // EMPTY

	// Plain helper: the text these contents give (a translatable gives its key, or its fallback, with %s filled).
	String text();
}
