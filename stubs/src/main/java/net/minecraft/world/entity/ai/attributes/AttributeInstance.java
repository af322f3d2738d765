// Stand-in for Minecraft's attribute instance.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private double base;
	AttributeInstance(double base) { this.base = base; }
	/**
	 * Base only; Minecraft adds modifiers.
	 */
	public double m_22135_() { return base; }
	public void m_22100_(double base) { this.base = base; }
}
