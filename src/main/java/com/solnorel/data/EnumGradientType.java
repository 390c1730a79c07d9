/*
 * Three gradient kinds. Each serializes through StringRepresentable as the lowercase string passed
 * to its constructor.
 */
package com.solnorel.data;

import net.minecraft.util.StringRepresentable;

public enum EnumGradientType implements StringRepresentable {
    UP("up"), DOWN("down"), LEVEL("level");

    private final String name;

    EnumGradientType(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return name;
    }
}
