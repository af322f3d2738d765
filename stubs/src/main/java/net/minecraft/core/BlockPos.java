// Stand-in for Minecraft's block position.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
	public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_ + dx, m_123342_ + dy, m_123343_ + dz); }
	public BlockPos m_121945_(Direction direction) { return m_5484_(direction, 1); }
	public BlockPos m_5484_(Direction direction, int distance) { return m_7918_(direction.x * distance, direction.y * distance, direction.z * distance); }
	public BlockPos m_7494_() { return m_121945_(Direction.UP); }
}
