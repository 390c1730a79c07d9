package com.solnorel.data;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * Lower-cased constant name, so MIDDLE yields "middle"; renaming a constant changes this string.
 */
public enum GuideSignType implements StringRepresentable {
SINGLE, LEFT, MIDDLE, RIGHT;
	
	@Override
	public String m_7912_() {
		return this.toString().toLowerCase(Locale.ROOT);
	}
}
