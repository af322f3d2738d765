// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
	private int clicks;
	/**
	 * Ignores all three arguments.
	 */
	public KeyMapping(String name, int keyCode, String category) {}
	public void press() { clicks++; }
	public boolean m_90859_() {
		if (clicks == 0) return false;
		clicks--;
		return true;
	}
}
