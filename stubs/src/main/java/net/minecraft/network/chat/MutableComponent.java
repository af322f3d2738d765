// Stand-in for Minecraft's mutable text component.
package net.minecraft.network.chat;

import java.util.function.*;
import net.minecraft.locale.*;

/**
 * Translates on each getString call through the stub language table; siblings cannot be appended.
 */
public class MutableComponent implements Component {
	private String text;
	private String key;
	private Object[] args;
	private Style style = Style.f_131099_;

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}
	public MutableComponent m_130938_(UnaryOperator<Style> operator) {
		style = operator.apply(style);
		return this;
	}
	public Style m_7383_() { return style; }
	public String getString() { return text != null ? text : Language.translate(key, args); }
	public String toString() { return getString(); }
}
