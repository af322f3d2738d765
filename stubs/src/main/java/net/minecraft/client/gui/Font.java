// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import net.minecraft.util.*;

public class Font {
	public final int f_92710_ = 9;
	/**
	 * Fixed six per character.
	 */
	public int m_92724_(FormattedCharSequence text) { return 6 * text.text().length(); }
}
