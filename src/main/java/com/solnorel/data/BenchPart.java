/*
 * Names the four positions of a bench piece, each serialized as its constant name lowercased with
 * Locale.ROOT, so MIDDLE gives middle.
 */
package com.solnorel.data;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum BenchPart implements StringRepresentable {
	SINGLE, LEFT, MIDDLE, RIGHT;
	
	@Override
	public String m_7912_() {
		return this.toString().toLowerCase(Locale.ROOT);
	}

    
}
