// Stand-in for Minecraft 1.20.1's Component (net.minecraft.network.chat): text made of contents and siblings.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

import java.util.List;

public interface Component {
	ComponentContents m_214077_(); // getContents

	List<Component> m_7360_(); // getSiblings

	// The plain text: contents then siblings (colour codes such as §a are kept, as in the game).
	default String getString() {
		StringBuilder b = new StringBuilder(m_214077_().text());
		for (Component c : m_7360_()) b.append(c.getString());
		return b.toString();
	}

	static MutableComponent m_237113_(String text) { // literal
		return MutableComponent.m_237204_(new LiteralContents(text));
	}

	static MutableComponent m_237115_(String key) { // translatable
		return MutableComponent.m_237204_(new TranslatableContents(key, null, new Object[0]));
	}

	static MutableComponent m_237119_() { // empty
		return MutableComponent.m_237204_(ComponentContents.f_237124_);
	}
}
