// Stand-in for Minecraft's text style.
package net.minecraft.network.chat;

/**
 * Holds only click and hover events.
 */
public record Style(ClickEvent m_131182_, HoverEvent m_131186_) {
	public static final Style f_131099_ = new Style(null, null);
	public Style m_131142_(ClickEvent clickEvent) { return new Style(clickEvent, m_131186_); }
	public Style m_131144_(HoverEvent hoverEvent) { return new Style(m_131182_, hoverEvent); }
}
