// Stand-in for Brigadier's command context (not served here).
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource, String getInput) {
}
