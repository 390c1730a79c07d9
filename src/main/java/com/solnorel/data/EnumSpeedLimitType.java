/*
 * Three speed-limit variants. Each serializes through StringRepresentable as the fixed lowercase
 * string given to its constructor.
 */
package com.solnorel.data;

import net.minecraft.util.StringRepresentable;

public enum EnumSpeedLimitType implements StringRepresentable {
    NORMAL("normal"), LEFT("left"), RIGHT("right");

    private final String name;

    EnumSpeedLimitType(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return name;
    }
}
