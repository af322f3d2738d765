// Stand-in for Minecraft's hover event.
package net.minecraft.network.chat;

public record HoverEvent(Action<?> m_130820_, Object value) {
	public static class Action<T> {
		public static final Action<Component> f_130831_ = new Action<>();
	}
}
