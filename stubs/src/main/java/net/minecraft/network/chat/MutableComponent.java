// Stand-in for Minecraft's mutable text component.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}
	public String getKey() { return key; }
	public MutableComponent m_130938_(UnaryOperator<Style> operator) {
		style = operator.apply(style);
		return this;
	}
	@Override public Style m_7383_() { return style; }
	@Override public String getString() {
		StringBuilder out = new StringBuilder(text != null ? text : Language.translate(key, args));
		siblings.forEach(sibling -> out.append(sibling.getString()));
		return out.toString();
	}
	@Override public String toString() { return getString(); }
}
