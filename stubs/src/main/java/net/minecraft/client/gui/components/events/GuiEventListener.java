// Stand-in for Minecraft 1.20.1's GuiEventListener (net.minecraft.client.gui.components.events): mouse and key input.
package net.minecraft.client.gui.components.events;

/**
 * Has no move, drag or scroll input, unlike the game's interface.
 */
public interface GuiEventListener {
	default boolean m_6375_(double mouseX, double mouseY, int button) {
		return false;
	}

	default boolean m_6348_(double mouseX, double mouseY, int button) {
		return false;
	}

	default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	default boolean m_5534_(char codePoint, int modifiers) {
		return false;
	}

	default boolean m_5953_(double mouseX, double mouseY) {
		return false;
	}

	void m_93692_(boolean focused);

	boolean m_93696_();
}
