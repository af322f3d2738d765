// Stand-in for Doggy Talents.
package doggytalents.common.storage;

import doggytalents.common.entity.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public class DogRespawnData {
	private UUID dogId;
	private CompoundTag data;
	public DogRespawnData(Dog dog) {
		dogId = dog.m_20148_();
		data = dog.m_20240_(new CompoundTag());
	}
	public UUID getDogId() { return dogId; }
	public CompoundTag write(CompoundTag tag) {
		tag.m_128362_("DogId", dogId);
		tag.m_128365_("data", data);
		return tag;
	}

	public void read(CompoundTag tag) {
		dogId = tag.m_128342_("DogId");
		data = tag.m_128469_("data");
	}

	public Dog respawn(ServerLevel level, Player player, BlockPos pos) {
		Dog dog = Dog.TYPE.m_20615_(level);
		dog.m_20258_(data);
		dog.m_146884_(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5));
		dog.f_20919_ = 0;
		dog.m_21153_(dog.m_21233_());
		return level.m_7967_(dog) ? dog : null;
	}
}
