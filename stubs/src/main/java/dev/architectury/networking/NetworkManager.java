// Stand-in for Architectury's networking.
package dev.architectury.networking;

import io.netty.buffer.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public class NetworkManager {
	private static final Map<Side, Map<ResourceLocation, NetworkReceiver>> RECEIVERS = new EnumMap<>(Side.class);
	public enum Side { S2C, C2S }
	public interface NetworkReceiver {
		void receive(FriendlyByteBuf buf, PacketContext context);
	}

	public interface PacketContext {
		Player getPlayer();
		void queue(Runnable runnable);
	}
	public static Side s2c() { return Side.S2C; }
	public static Side c2s() { return Side.C2S; }
	public static void registerReceiver(Side side, ResourceLocation id, NetworkReceiver receiver) { RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).put(id, receiver); }
	/**
	 * Delivers in-process to the integrated server's receiver with a copied buffer, instead of
	 * sending a packet over a connection as Architectury does.
	 */
	public static void sendToServer(ResourceLocation id, FriendlyByteBuf buf) {
		Player client = Minecraft.m_91087_().f_91074_;
		MinecraftServer server = MinecraftServer.running();
		ServerPlayer sender = (ServerPlayer) server.m_129783_().m_46003_(client.m_20148_());
		deliver(Side.C2S, id, buf, sender, server::execute);
	}

	/**
	 * Only the local client's own player receives anything; for other players the packet is
	 * silently dropped.
	 */
	public static void sendToPlayer(ServerPlayer player, ResourceLocation id, FriendlyByteBuf buf) {
		Player client = Minecraft.m_91087_().f_91074_;
		if (client != null && client.m_20148_().equals(player.m_20148_())) { deliver(Side.S2C, id, buf, client, Runnable::run); }
	}

	private static void deliver(Side side, ResourceLocation id, FriendlyByteBuf buf, Player player, java.util.function.Consumer<Runnable> queue) {
		NetworkReceiver receiver = RECEIVERS.getOrDefault(side, Map.of()).get(id);
		if (receiver == null) throw new IllegalStateException("No " + side + " receiver for packet " + id);
		byte[] bytes = new byte[buf.unwrap().readableBytes()];
		buf.unwrap().getBytes(buf.unwrap().readerIndex(), bytes);
		receiver.receive(new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes)), new PacketContext() {
			public Player getPlayer() { return player; }
			public void queue(Runnable runnable) { queue.accept(runnable); }
		});
	}
}
