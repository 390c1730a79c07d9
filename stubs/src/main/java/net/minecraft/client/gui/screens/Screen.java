// Stand-in for Minecraft 1.20.1's Screen (net.minecraft.client.gui.screens): a GUI screen with widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
	protected final Component f_96539_; // title
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<Renderable> renderables = new ArrayList<>();
	protected Minecraft f_96541_; // minecraft
	public int f_96543_; // width
	public int f_96544_; // height
	protected Font f_96547_; // font
	private boolean initialized;

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : List.copyOf(renderables)) {
			renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		}
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 256 && m_6913_()) {
			m_7379_();
			return true;
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	public boolean m_6913_() {
		return true;
	}

	public void m_7379_() {
		f_96541_.m_91152_(null);
	}

	protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
		renderables.add(widget);
		return m_7787_(widget);
	}

	protected <T extends GuiEventListener> T m_7787_(T listener) {
		children.add(listener);
		return listener;
	}

	protected void m_169413_() {
		renderables.clear();
		children.clear();
	}

	@Override
	public List<? extends GuiEventListener> m_6702_() {
		return children;
	}

	public final void m_96606_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		if (!initialized) {
			m_7856_();
		} else {
			m_267719_();
		}
		initialized = true;
	}

	protected void m_232761_() {
		m_169413_();
		m_7522_(null);
		m_7856_();
	}

	protected void m_267719_() {
		m_232761_();
	}

	protected void m_7856_() {
	}

	public void m_7861_() {
	}

	public void m_280273_(GuiGraphics guiGraphics) {
		guiGraphics.m_280024_(0, 0, f_96543_, f_96544_, -1072689136, -804253680);
	}

	/** Plain helper: the widgets among the children, in the order they were added. */
	public List<AbstractWidget> widgets() {
		List<AbstractWidget> widgets = new ArrayList<>();
		for (GuiEventListener child : children) {
			if (child instanceof AbstractWidget widget) {
				widgets.add(widget);
			}
		}
		return widgets;
	}

	/** Plain helper: the first widget whose message reads the given text, or null. */
	public AbstractWidget findWidget(String message) {
		for (AbstractWidget widget : widgets()) {
			Component text = widget.m_6035_();
			if (text != null && message.equals(text.getString())) {
				return widget;
			}
		}
		return null;
	}

	/** Plain helper: a left click at the widget's centre, as a player clicks it (press then release). */
	public boolean click(AbstractWidget widget) {
		return click(widget.centerX(), widget.centerY(), 0);
	}

	/** Plain helper: a click at a point with a mouse button (0 left, 1 right), press then release. */
	public boolean click(double x, double y, int button) {
		boolean handled = m_6375_(x, y, button);
		m_6348_(x, y, button);
		return handled;
	}

	/** Plain helper: types each character into the focused widget, as the keyboard does. */
	public void type(String text) {
		for (char c : text.toCharArray()) {
			m_5534_(c, 0);
		}
	}

	/** Plain helper: presses a key (GLFW code, e.g. 259 backspace, 256 escape). */
	public boolean pressKey(int keyCode) {
		return m_7933_(keyCode, 0, 0);
	}
}
