// Stand-in for Architectury's client tick events.
package dev.architectury.event.events.client;

import dev.architectury.event.*;
import net.minecraft.client.*;

public interface ClientTickEvent {
	Event<Client> CLIENT_POST = new Event<>();

	interface Client {
		void tick(Minecraft minecraft);
	}
}
