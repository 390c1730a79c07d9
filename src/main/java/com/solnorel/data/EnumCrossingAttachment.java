/*
 * Lists five attachment kinds. Each serializes through StringRepresentable as the fixed lowercase
 * string given to its constructor, not its constant name.
 */
package com.solnorel.data;

import net.minecraft.util.StringRepresentable;

public enum EnumCrossingAttachment implements StringRepresentable {
    NONE("none"),
    SIGN("sign"),
    LIGHT_H("light_h"),
    LIGHT_V("light_v"),
    SPEAKER("speaker");

    private final String name;

    EnumCrossingAttachment(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return name;
    }
}
