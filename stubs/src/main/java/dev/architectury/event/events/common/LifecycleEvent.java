// Stand-in for Architectury's lifecycle events.
package dev.architectury.event.events.common;

import dev.architectury.event.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public interface LifecycleEvent {
	Event<ServerState> SERVER_BEFORE_START = new Event<>();
	Event<ServerState> SERVER_STARTED = new Event<>();
	Event<ServerState> SERVER_STOPPING = new Event<>();
	Event<ServerLevelState> SERVER_LEVEL_LOAD = new Event<>();
	Event<ServerLevelState> SERVER_LEVEL_SAVE = new Event<>();

	interface ServerState {
		void stateChanged(MinecraftServer server);
	}

	interface ServerLevelState {
		void act(ServerLevel level);
	}
}
