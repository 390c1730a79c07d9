// Stand-in for Mojang's com.mojang.math.Axis (Minecraft 1.20.1): rotations about the x, y and z axes.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@FunctionalInterface
public interface Axis {
	Axis f_252495_ = radians -> new Quaternionf().rotationX(-radians); // XN
	Axis f_252529_ = radians -> new Quaternionf().rotationX(radians); // XP
	Axis f_252392_ = radians -> new Quaternionf().rotationY(-radians); // YN
	Axis f_252436_ = radians -> new Quaternionf().rotationY(radians); // YP
	Axis f_252393_ = radians -> new Quaternionf().rotationZ(-radians); // ZN
	Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians); // ZP

	static Axis m_253057_(Vector3f axis) { // of
		return radians -> new Quaternionf().rotationAxis(radians, axis);
	}

	Quaternionf m_252961_(float radians); // rotation

	default Quaternionf m_252977_(float degrees) { // rotationDegrees
		return m_252961_(degrees * ((float) Math.PI / 180F));
	}
}
