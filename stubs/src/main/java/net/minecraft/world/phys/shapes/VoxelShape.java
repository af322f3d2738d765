// Stand-in for Minecraft's collision shape.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.*;

public record VoxelShape(List<AABB> boxes) {
	public static final VoxelShape EMPTY = new VoxelShape(List.of());
	public static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
	public boolean m_83281_() { return boxes.isEmpty(); }
}
