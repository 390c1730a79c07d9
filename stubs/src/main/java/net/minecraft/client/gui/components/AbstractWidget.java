// Stand-in for Minecraft 1.20.1's AbstractWidget (net.minecraft.client.gui.components): a box on a screen that takes clicks.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	protected int f_93618_; // width
	protected int f_93619_; // height
	private int x;
	private int y;
	private Component message;
	protected boolean f_93622_; // isHovered
	public boolean f_93623_ = true; // active
	public boolean f_93624_ = true; // visible
	private boolean focused;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
	}

	/**
	 * Unlike the game's AbstractWidget, whose render also updates the widget's tooltip after
	 * drawing it, this stub only sets the hover flag and draws the widget.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (f_93624_) {
			f_93622_ = mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
			m_87963_(guiGraphics, mouseX, mouseY, partialTick);
		}
	}

	protected abstract void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

	public int m_252754_() {
		return x;
	}

	public int m_252907_() {
		return y;
	}

	public void m_252865_(int x) {
		this.x = x;
	}

	public void m_253211_(int y) {
		this.y = y;
	}

	public void m_93674_(int width) {
		this.f_93618_ = width;
	}

	public void m_93666_(Component message) {
		this.message = message;
	}

	public Component m_6035_() {
		return message;
	}

	public boolean m_198029_() {
		return f_93622_ || focused;
	}

	@Override
	public boolean m_93696_() {
		return focused;
	}

	@Override
	public void m_93692_(boolean focused) {
		this.focused = focused;
	}

	public void m_5716_(double mouseX, double mouseY) {
	}

	public void m_7691_(double mouseX, double mouseY) {
	}

	protected boolean m_7972_(int button) {
		return button == 0;
	}

	protected boolean m_93680_(double mouseX, double mouseY) {
		return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
	}

	@Override
	public boolean m_5953_(double mouseX, double mouseY) {
		return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (f_93623_ && f_93624_ && m_7972_(button) && m_93680_(mouseX, mouseY)) {
			m_7435_(Minecraft.m_91087_().m_91106_());
			m_5716_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		if (m_7972_(button)) {
			m_7691_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	public void m_7435_(SoundManager soundManager) {
		soundManager.m_120367_(SimpleSoundInstance.forUI(new ResourceLocation("minecraft", "ui.button.click"), 1.0F));
	}

	/** Plain helper: the centre of the widget, where a player clicks it. */
	public double centerX() {
		return x + f_93618_ / 2.0;
	}

	/** Plain helper: the centre of the widget, where a player clicks it. */
	public double centerY() {
		return y + f_93619_ / 2.0;
	}
}
