// Stand-in for Minecraft 1.20.1's MutableComponent (net.minecraft.network.chat).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MutableComponent implements Component {
	private final ComponentContents contents;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(ComponentContents contents) {
		this.contents = contents;
	}

	public static MutableComponent m_237204_(ComponentContents contents) { // create
		return new MutableComponent(contents);
	}

	@Override
	public ComponentContents m_214077_() {
		return contents;
	}

	@Override
	public List<Component> m_7360_() {
		// Read-only view here; the game hands out its live sibling list.
		return Collections.unmodifiableList(siblings);
	}

	@Override
	public boolean equals(Object o) {
		// Style is neither kept nor compared here, unlike the game.
		return this == o || o instanceof MutableComponent c && contents.equals(c.contents) && siblings.equals(c.siblings);
	}

	@Override
	public int hashCode() {
		return 31 * contents.hashCode() + siblings.hashCode();
	}

	@Override
	public String toString() {
		return contents + (siblings.isEmpty() ? "" : "+" + siblings);
	}
}
