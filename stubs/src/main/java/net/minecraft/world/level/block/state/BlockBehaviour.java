// Stand-in for Minecraft's block behaviour and its properties.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	public static class Properties {
		boolean air;
		boolean hasCollision = true;
		float strength;
		public static Properties m_284310_() { return new Properties(); }
		/**
		 * Drops explosionResistance, which Minecraft's Properties keep as the explosion
		 * resistance.
		 */
		public Properties m_60913_(float destroyTime, float explosionResistance) {
			strength = destroyTime;
			return this;
		}
		public Properties m_60955_() { return this; }
		public Properties air() {
			air = true;
			hasCollision = false;
			return this;
		}
	}
}
