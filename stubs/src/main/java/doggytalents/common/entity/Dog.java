// Stand-in for Doggy Talents.
package doggytalents.common.entity;

import doggytalents.api.inferface.*;
import doggytalents.common.storage.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Dog extends AbstractDog {
	public static final EntityType<Dog> TYPE = EntityType.m_20634_("doggytalents:dog", Dog::new, 0.6F, 0.85F);
	public Dog(EntityType<? extends Dog> type, Level level) { super(type, level); }
	public void m_142687_(Entity.RemovalReason reason) {
		if (!m_9236_().f_46443_ && m_21805_() != null) DogRespawnStorage.get((ServerLevel) m_9236_()).putData(this);
		super.m_142687_(reason);
	}
}
