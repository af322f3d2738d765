// Stand-in for Minecraft's formatted text run.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
	public static FormattedCharSequence forward(String text) { return new FormattedCharSequence(text); }
}
