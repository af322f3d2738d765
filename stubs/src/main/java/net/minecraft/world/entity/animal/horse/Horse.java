// Stand-in for Minecraft's horse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Horse extends AbstractHorse {
	public Horse(EntityType<? extends Horse> type, Level level) { super(type, level); }
}
