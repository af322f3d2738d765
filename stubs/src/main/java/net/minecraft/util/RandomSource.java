// Stand-in for Minecraft's random source.
package net.minecraft.util;

import java.util.*;

/**
 * Backed by java.util.Random.
 */
public class RandomSource {
	private Random random = new Random();
	public static RandomSource m_216327_() { return new RandomSource(); }
	public float m_188501_() { return random.nextFloat(); }
}
