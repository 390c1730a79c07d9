// Stand-in for Minecraft 1.20.1's EditBox (net.minecraft.client.gui.components): a one-line text field.
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget implements Renderable {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private boolean bordered = true;
	private boolean canLoseFocus = true;
	private boolean isEditable = true;
	private int cursorPos;
	private int highlightPos;
	private int textColor = 14737632;
	private int textColorUneditable = 7368816;
	private Consumer<String> responder;
	private Predicate<String> filter = Objects::nonNull;
	private Component hint;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		this(font, x, y, width, height, null, message);
	}

	public EditBox(Font font, int x, int y, int width, int height, EditBox previous, Component message) {
		super(x, y, width, height, message);
		this.font = font;
		if (previous != null) {
			m_94144_(previous.m_94155_());
		}
	}

	public void m_94151_(Consumer<String> responder) {
		this.responder = responder;
	}

	public void m_94144_(String text) {
		if (filter.test(text)) {
			value = text.length() > maxLength ? text.substring(0, maxLength) : text;
			m_94201_();
			m_94208_(cursorPos);
			onValueChange(text);
		}
	}

	public String m_94155_() {
		return value;
	}

	public void m_94164_(String text) {
		int start = Math.min(cursorPos, highlightPos);
		int end = Math.max(cursorPos, highlightPos);
		int room = maxLength - value.length() - (start - end);
		String typed = filterText(text);
		int length = typed.length();
		if (room < length) {
			typed = typed.substring(0, Math.max(0, room));
			length = typed.length();
		}
		String result = new StringBuilder(value).replace(start, end, typed).toString();
		if (filter.test(result)) {
			value = result;
			m_94196_(start + length);
			m_94208_(cursorPos);
			onValueChange(value);
		}
	}

	private void onValueChange(String text) {
		if (responder != null) {
			responder.accept(text);
		}
	}

	/** deleteChars: removes count characters before (negative) or after (positive) the cursor, or the selection. */
	public void m_94180_(int count) {
		if (value.isEmpty()) {
			return;
		}
		if (highlightPos != cursorPos) {
			m_94164_("");
			return;
		}
		int target = Math.max(0, Math.min(value.length(), cursorPos + count));
		int start = Math.min(target, cursorPos);
		int end = Math.max(target, cursorPos);
		if (start != end) {
			String result = new StringBuilder(value).delete(start, end).toString();
			if (filter.test(result)) {
				value = result;
				m_94192_(start);
				onValueChange(value);
			}
		}
	}

	public void m_94192_(int pos) {
		m_94196_(pos);
		m_94208_(cursorPos);
	}

	public void m_94196_(int pos) {
		cursorPos = Math.max(0, Math.min(value.length(), pos));
	}

	public void m_94208_(int pos) {
		highlightPos = Math.max(0, Math.min(value.length(), pos));
	}

	public void m_94198_() {
		m_94192_(0);
	}

	public void m_94201_() {
		m_94192_(value.length());
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!m_94204_()) {
			return false;
		}
		// Ctrl is read from the modifiers bit here, while the game's box checks the keys held at
		// that moment.
		boolean control = (modifiers & 2) != 0;
		// Only select-all, backspace, delete, left, right, Home and End are handled here. The
		// game's box also copies, cuts and pastes, moves and deletes by word, and extends the
		// selection with Shift.
		switch (keyCode) {
			case 65: // A
				if (control) {
					m_94201_();
					m_94208_(0);
					return true;
				}
				return false;
			case 259: // backspace
				if (isEditable) {
					m_94180_(-1);
				}
				return true;
			case 261: // delete
				if (isEditable) {
					m_94180_(1);
				}
				return true;
			case 262: // right
				m_94192_(cursorPos + 1);
				return true;
			case 263: // left
				m_94192_(cursorPos - 1);
				return true;
			case 268: // home
				m_94198_();
				return true;
			case 269: // end
				m_94201_();
				return true;
			default:
				return false;
		}
	}

	public boolean m_94204_() {
		return m_94213_() && m_93696_() && m_94222_();
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		if (!m_94204_()) {
			return false;
		}
		if (isAllowedChatCharacter(codePoint)) {
			if (isEditable) {
				m_94164_(Character.toString(codePoint));
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (!m_94213_()) {
			return false;
		}
		boolean inside = mouseX >= m_252754_() && mouseX < m_252754_() + f_93618_ && mouseY >= m_252907_() && mouseY < m_252907_() + f_93619_;
		if (canLoseFocus) {
			m_93692_(inside);
		}
		if (m_93696_() && inside && button == 0) {
			int offset = (int) Math.floor(mouseX) - m_252754_() - (bordered ? 4 : 0);
			// The offset counts from the first character, since this stub keeps no scroll
			// position.
			m_94192_(font.m_92834_(value, offset).length());
			return true;
		}
		return false;
	}

	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (!m_94213_()) {
			return;
		}
		if (bordered) {
			int border = m_93696_() ? -1 : -6250336;
			guiGraphics.m_280509_(m_252754_() - 1, m_252907_() - 1, m_252754_() + f_93618_ + 1, m_252907_() + f_93619_ + 1, border);
			guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, -16777216);
		}
		int x = bordered ? m_252754_() + 4 : m_252754_();
		int y = bordered ? m_252907_() + (f_93619_ - 8) / 2 : m_252907_();
		int color = isEditable ? textColor : textColorUneditable;
		// Shows only the leading text that fits, with no cursor or selection. The game's box
		// scrolls to keep the cursor in view.
		String shown = font.m_92834_(value, m_94210_());
		if (!shown.isEmpty()) {
			guiGraphics.m_280056_(font, shown, x, y, color, true);
		} else if (hint != null && !m_93696_()) {
			guiGraphics.m_280614_(font, hint, x, y, color, true);
		}
	}

	public void m_94199_(int length) {
		maxLength = length;
		if (value.length() > length) {
			value = value.substring(0, length);
			onValueChange(value);
		}
	}

	public void m_94186_(boolean editable) {
		isEditable = editable;
	}

	public boolean m_94222_() {
		return isEditable;
	}

	public int m_94210_() {
		return bordered ? f_93618_ - 8 : f_93618_;
	}

	public boolean m_94213_() {
		return f_93624_;
	}

	public void m_94194_(boolean visible) {
		f_93624_ = visible;
	}

	static boolean isAllowedChatCharacter(char c) {
		return c != 167 && c >= ' ' && c != 127;
	}

	static String filterText(String text) {
		StringBuilder out = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (isAllowedChatCharacter(c)) {
				out.append(c);
			}
		}
		return out.toString();
	}
}
