// Stand-in for Architectury's command registration event.
package dev.architectury.event.events.common;

import com.mojang.brigadier.*;
import dev.architectury.event.*;
import net.minecraft.commands.*;

public interface CommandRegistrationEvent {
	Event<CommandRegistrationEvent> EVENT = new Event<>();
	void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext, Commands.CommandSelection selection);
}
