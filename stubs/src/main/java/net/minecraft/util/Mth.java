// Stand-in for Minecraft 1.20.1's Mth (net.minecraft.util): the few maths helpers other stand-ins use.
package net.minecraft.util;

public final class Mth {
	private Mth() {
	}

	public static int m_14107_(double v) { // floor
		return (int) Math.floor(v);
	}

	public static int m_14045_(int v, int min, int max) { // clamp(int)
		return Math.min(Math.max(v, min), max);
	}

	public static float m_14036_(float v, float min, float max) { // clamp(float)
		return Math.min(Math.max(v, min), max);
	}

	public static double m_14008_(double v, double min, double max) { // clamp(double)
		return Math.min(Math.max(v, min), max);
	}

	public static float m_14179_(float delta, float start, float end) { // lerp(float)
		return start + delta * (end - start);
	}

	public static double m_14139_(double delta, double start, double end) { // lerp(double)
		return start + delta * (end - start);
	}

	public static float m_14031_(float v) { // sin
		return (float) Math.sin(v);
	}

	public static float m_14089_(float v) { // cos
		return (float) Math.cos(v);
	}

	public static float m_14116_(float v) { // sqrt
		return (float) Math.sqrt(v);
	}
}
