// Stand-in for Mojang's com.mojang.math.Axis (Minecraft 1.20.1): rotations about the x, y and z axes.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis f_252436_ = radians -> new Quaternionf().rotationY(radians); // YP
	Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians); // ZP

	Quaternionf m_252961_(float radians); // rotation

	default Quaternionf m_252977_(float degrees) { // rotationDegrees
		return m_252961_(degrees * ((float) Math.PI / 180F));
	}
}
