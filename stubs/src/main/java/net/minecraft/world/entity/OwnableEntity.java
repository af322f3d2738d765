// Stand-in for Minecraft's ownable entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.level.*;

public interface OwnableEntity {
	UUID m_21805_();
	Level m_9236_();

	default LivingEntity m_269323_() {
		UUID owner = m_21805_();
		return owner == null || m_9236_() == null ? null : m_9236_().m_46003_(owner);
	}
}
