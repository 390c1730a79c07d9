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

	default MutableComponent m_6879_() { // plainCopy
		return MutableComponent.m_237204_(m_214077_());
	}

	default MutableComponent m_6881_() { // copy
		MutableComponent c = m_6879_();
		for (Component s : m_7360_()) c.m_7220_(s);
		return c;
	}

	static MutableComponent m_237113_(String text) { // literal
		return MutableComponent.m_237204_(new LiteralContents(text));
	}

	static MutableComponent m_237115_(String key) { // translatable
		return MutableComponent.m_237204_(new TranslatableContents(key, null, new Object[0]));
	}

	static MutableComponent m_237110_(String key, Object... args) { // translatable(key, args)
		return MutableComponent.m_237204_(new TranslatableContents(key, null, args));
	}

	static MutableComponent m_264568_(String key, String fallback) { // translatableWithFallback
		return MutableComponent.m_237204_(new TranslatableContents(key, fallback, new Object[0]));
	}

	static MutableComponent m_237119_() { // empty
		return MutableComponent.m_237204_(ComponentContents.f_237124_);
	}

	static Component m_130674_(String text) { // nullToEmpty
		return text != null ? m_237113_(text) : m_237119_();
	}
}
