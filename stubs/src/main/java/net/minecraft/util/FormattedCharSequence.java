// Stand-in for Minecraft's formatted text run (not served here): the plain text it shows.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
    public static FormattedCharSequence forward(String text) {
        return new FormattedCharSequence(text);
    }
}
