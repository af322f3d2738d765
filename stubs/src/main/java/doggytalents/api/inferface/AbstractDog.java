// Stand-in for Doggy Talents.
package doggytalents.api.inferface;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class AbstractDog extends TamableAnimal {
	protected AbstractDog(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
}
