// Stand-in for Minecraft 1.20.1's AbstractButton (net.minecraft.client.gui.components): a widget pressed by click or Enter.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
	public AbstractButton(int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public abstract void m_5691_();

	@Override
	public void m_5716_(double mouseX, double mouseY) {
		m_5691_();
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (f_93623_ && f_93624_ && (keyCode == 257 || keyCode == 32 || keyCode == 335)) {
			m_7435_(Minecraft.m_91087_().m_91106_());
			m_5691_();
			return true;
		}
		return false;
	}

	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Fills a plain coloured box where the game draws the button's texture, and that fill is
		// empty in this stub.
		guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_,
				!f_93623_ ? 0xFF404040 : m_198029_() ? 0xFF8080A0 : 0xFF606060);
		Minecraft minecraft = Minecraft.m_91087_();
		guiGraphics.m_280653_(minecraft.f_91062_, m_6035_(), m_252754_() + f_93618_ / 2, m_252907_() + (f_93619_ - 8) / 2,
				f_93623_ ? 0xFFFFFF : 0xA0A0A0);
	}
}
