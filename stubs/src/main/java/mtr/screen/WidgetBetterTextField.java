// Stand-in for MTR's WidgetBetterTextField (mtr.screen): an edit box with a maximum length and a filter, a regular
// expression of what may not be typed (matches are removed as the text changes; "" keeps everything).
package mtr.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

import java.util.function.Consumer;

public class WidgetBetterTextField extends EditBox {

	private final String filter;
	private Consumer<String> responder;

	public WidgetBetterTextField(String filter, String text, int maxLength) {
		super(Minecraft.m_91087_().f_91062_, 0, 0, 0, 20, Component.m_237113_(""));
		this.filter = filter == null ? "" : filter;
		m_94199_(maxLength);
		super.m_94151_(this::onChanged);
		m_94144_(text == null ? "" : text);
	}

	@Override
	public void m_94151_(Consumer<String> responder) {
		this.responder = responder;
	}

	private void onChanged(String text) {
		if (!filter.isEmpty()) {
			final String filtered = text.replaceAll(filter, "");
			if (!filtered.equals(text)) {
				m_94144_(filtered);
				return;
			}
		}
		if (responder != null) {
			responder.accept(text);
		}
	}
}
