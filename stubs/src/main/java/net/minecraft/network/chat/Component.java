// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import net.minecraft.util.*;

/**
 * Builds only literal or translated text; sibling components do not exist here.
 */
public interface Component {
	String getString();
	Style m_7383_();
	static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }
	static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
	static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
	static MutableComponent m_237119_() { return m_237113_(""); }
	default FormattedCharSequence m_7532_() { return FormattedCharSequence.forward(getString()); }
}
