// Stand-in for Architectury's client tick events (not served here): Minecraft.tick() runs the CLIENT_POST listeners.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.Minecraft;

public interface ClientTickEvent {
    Event<Client> CLIENT_POST = new Event<>();

    interface Client {
        void tick(Minecraft minecraft);
    }
}
