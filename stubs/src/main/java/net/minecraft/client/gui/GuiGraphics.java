// Stand-in for Minecraft 1.20.1's GuiGraphics (net.minecraft.client.gui): takes the screens' fills and strings, which nothing here shows.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/**
 * Draws nothing here, unlike the game's GuiGraphics: fills and gradients are empty, and string
 * calls only return the end x.
 */
public class GuiGraphics {
	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
	}

	public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
	}

	public void m_280137_(Font font, String text, int x, int y, int color) {
		m_280488_(font, text, x - font.m_92895_(text) / 2, y, color);
	}

	public void m_280653_(Font font, Component text, int x, int y, int color) {
		m_280137_(font, text.getString(), x, y, color);
	}

	public int m_280488_(Font font, String text, int x, int y, int color) {
		return m_280056_(font, text, x, y, color, true);
	}

	public int m_280430_(Font font, Component text, int x, int y, int color) {
		return m_280056_(font, text.getString(), x, y, color, true);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.getString(), x, y, color, shadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		if (text == null) {
			return 0;
		}
		int width = font.m_92895_(text);
		return x + width + (shadow ? 1 : 0);
	}
}
