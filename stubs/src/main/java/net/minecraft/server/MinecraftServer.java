// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import com.mojang.brigadier.*;
import dev.architectury.event.events.common.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.*;

/**
 * A test harness rather than a running server: start fires lifecycle and command events and joins
 * the client, execute only queues tasks until runTasks, and stop drains them before saving.
 */
public class MinecraftServer {
	private static MinecraftServer running;
	private Path worldDir;
	private Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	private ServerLevel overworld;
	public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }
	public static MinecraftServer running() { return running; }

	public void start() {
		running = this;
		LifecycleEvent.SERVER_BEFORE_START.listeners().forEach(listener -> listener.stateChanged(this));
		CommandRegistrationEvent.EVENT.listeners().forEach(listener -> listener.register(commands, new CommandBuildContext() {}, Commands.CommandSelection.INTEGRATED));
		overworld = new ServerLevel(this);
		Minecraft.m_91087_().joinWorld(overworld);
		LifecycleEvent.SERVER_LEVEL_LOAD.listeners().forEach(listener -> listener.act(overworld));
		LifecycleEvent.SERVER_STARTED.listeners().forEach(listener -> listener.stateChanged(this));
	}

	public ServerPlayer addPlayer(String name) {
		ServerPlayer player = new ServerPlayer(this, overworld, name);
		overworld.m_7967_(player);
		Minecraft.m_91087_().joinAs(player);
		return player;
	}
	public ServerLevel m_129783_() { return overworld; }
	public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.m_78306_()); }
	public void execute(Runnable task) { tasks.add(task); }

	public void runTasks() { for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) task.run(); }
	public int runCommand(ServerPlayer player, String command) { return commands.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(player)); }
	public void save() { LifecycleEvent.SERVER_LEVEL_SAVE.listeners().forEach(listener -> listener.act(overworld)); }
	public void stop() {
		runTasks();
		LifecycleEvent.SERVER_STOPPING.listeners().forEach(listener -> listener.stateChanged(this));
		save();
		running = null;
	}
}
