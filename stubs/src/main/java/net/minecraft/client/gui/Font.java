// Stand-in for Minecraft 1.20.1's Font (net.minecraft.client.gui): glyph widths and text drawing, recorded.
package net.minecraft.client.gui;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

public class Font {
	/** A text drawn by drawInBatch: colour ARGB, start and end of its baseline-top edge after the matrix. */
	public record DrawnText(String text, int color, Vector3f position, Vector3f end) {
	}

	/** Advance of one character in font pixels: the default font's widths for ASCII, 9 for wide glyphs. */
	public static int charWidth(int c) {
		if (c > 0xFF) {
			return 9;
		}
		switch (c) {
			case ' ':
				return 4;
			case '!': case '\'': case ',': case '.': case ':': case ';': case 'i': case '|':
				return 2;
			case '`': case 'l':
				return 3;
			case '"': case '(': case ')': case '*': case 'I': case '[': case ']': case 't': case '{': case '}':
				return 4;
			case '<': case '>': case 'f': case 'k':
				return 5;
			case '@': case '~':
				return 7;
			default:
				return c < ' ' ? 0 : 6;
		}
	}

	public int m_92895_(String text) {
		if (text == null) {
			return 0;
		}
		int width = 0;
		for (int i = 0; i < text.length(); ) {
			int c = text.codePointAt(i);
			width += charWidth(c);
			i += Character.charCount(c);
		}
		return width;
	}

	/** plainSubstrByWidth: the longest start of the text no wider than maxWidth. */
	public String m_92834_(String text, int maxWidth) {
		int width = 0;
		int i = 0;
		while (i < text.length()) {
			int c = text.codePointAt(i);
			width += charWidth(c);
			if (width > maxWidth) {
				break;
			}
			i += Character.charCount(c);
		}
		return text.substring(0, i);
	}

	public int m_272077_(Component text, float x, float y, int color, boolean shadow, Matrix4f matrix,
			MultiBufferSource buffers, DisplayMode mode, int background, int light) {
		return draw(text.getString(), x, y, color, shadow, matrix, buffers);
	}

	private int draw(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffers) {
		int width = m_92895_(text);
		// As the game does: a colour with no alpha bits is drawn opaque.
		int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
		Vector3f start = matrix.transformPosition(new Vector3f(x, y, 0));
		Vector3f end = matrix.transformPosition(new Vector3f(x + width, y, 0));
		DrawnText record = new DrawnText(text, argb, start, end);
		if (buffers instanceof MultiBufferSource.BufferSource source) {
			source.addText(record);
		}
		return (int) (x + width + (shadow ? 1 : 0));
	}

	public enum DisplayMode {
		NORMAL
	}
}
