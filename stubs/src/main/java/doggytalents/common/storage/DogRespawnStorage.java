// Stand-in for Doggy Talents.
package doggytalents.common.storage;

import doggytalents.common.entity.*;
import java.util.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public class DogRespawnStorage {
	/**
	 * Held in memory per server, not saved with the world.
	 */
	private static final Map<MinecraftServer, DogRespawnStorage> STORES = new WeakHashMap<>();
	private Map<UUID, DogRespawnData> entries = new HashMap<>();
	public static DogRespawnStorage get(ServerLevel level) { return STORES.computeIfAbsent(level.m_7654_(), server -> new DogRespawnStorage()); }
	public void putData(Dog dog) { entries.put(dog.m_20148_(), new DogRespawnData(dog)); }
	public DogRespawnData getData(UUID dogId) { return entries.get(dogId); }
	public void remove(UUID dogId) { entries.remove(dogId); }
}
