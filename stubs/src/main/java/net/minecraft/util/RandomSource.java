// Stand-in for Minecraft 1.20.1's RandomSource (net.minecraft.util).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource m_216327_() { // create
		return m_216335_(new Random().nextLong());
	}

	static RandomSource m_216335_(long seed) { // create(seed)
		Random random = new Random(seed);
		return new RandomSource() {
		};
	}
}
