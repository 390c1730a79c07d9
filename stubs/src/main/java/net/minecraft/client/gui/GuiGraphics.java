// Stand-in for Minecraft 1.20.1's GuiGraphics (net.minecraft.client.gui): records each fill and string drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
	/** One draw call: kind is "fill", "gradient" or "string"; text is null for fills; x2/y2 are the far corner (string: x + width, y + lineHeight). */
	public record Draw(String kind, String text, int x, int y, int x2, int y2, int color) {
	}

	private final Minecraft minecraft;
	private final MultiBufferSource.BufferSource bufferSource;
	private final PoseStack pose = new PoseStack();
	private final List<Draw> draws = new ArrayList<>();

	public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
		this.minecraft = minecraft;
		this.bufferSource = bufferSource;
	}

	/** Plain constructor: a recording GuiGraphics over the current Minecraft. */
	public GuiGraphics() {
		this(Minecraft.m_91087_(), new MultiBufferSource.BufferSource());
	}

	public int m_280182_() {
		return minecraft.windowWidth();
	}

	public int m_280206_() {
		return minecraft.windowHeight();
	}

	public PoseStack m_280168_() {
		return pose;
	}

	public MultiBufferSource.BufferSource m_280091_() {
		return bufferSource;
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		if (x1 > x2) {
			int t = x1;
			x1 = x2;
			x2 = t;
		}
		if (y1 > y2) {
			int t = y1;
			y1 = y2;
			y2 = t;
		}
		draws.add(new Draw("fill", null, x1, y1, x2, y2, color));
	}

	public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
		draws.add(new Draw("gradient", null, x1, y1, x2, y2, colorFrom));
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
		int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
		draws.add(new Draw("string", text, x, y, x + width, y + font.f_92710_, argb));
		return x + width + (shadow ? 1 : 0);
	}

	/** Plain helper: the draws recorded so far, in order. */
	public List<Draw> draws() {
		return Collections.unmodifiableList(draws);
	}

	/** Plain helper: the texts drawn, in order. */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		for (Draw draw : draws) {
			if (draw.text() != null) {
				texts.add(draw.text());
			}
		}
		return texts;
	}
}
