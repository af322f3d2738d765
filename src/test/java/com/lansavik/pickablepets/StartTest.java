/*
 * Checks start-up: the registry entries, the written default config, a config edit surviving a
 * restart, and the /getnbt command. The restart runs this class's main in a child JVM with the
 * stubs jar as agent and its own game folder. main loads the mods and prints PickupCost, which
 * pickupCostAfterStart picks out of the output.
 */
package com.lansavik.pickablepets;

import static com.lansavik.pickablepets.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.loading.*;
import org.junit.jupiter.api.*;

class StartTest {
	@Test
	void startRegistersTheModAndWritesItsConfig() throws Exception {
		start();
		assertNotNull(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("pickablepets:pet_item")));
		// The altar id must exist in each of these four registries.
		for (Registry<?> registry : List.of(BuiltInRegistries.f_256975_, BuiltInRegistries.f_257033_, BuiltInRegistries.f_257049_, BuiltInRegistries.f_256818_))
			assertNotNull(registry.m_7745_(new ResourceLocation("pickablepets:altar")));
		// The config file lives under the game folder that the standin.gameDir property names.
		String config = Files.readString(Path.of(System.getProperty("standin.gameDir"), "config", "pickablepets.json5"));
		assertTrue(config.contains("Enable / Disable sneak + right-Click pickup ability."), config);
		assertTrue(config.contains("\"PickupCost\": 2"), config);
	}

	/** A value changed in the file is the mod's after a restart: a new game (JVM) on the same game folder. */
	@Test
	void editedConfigIsReadAfterRestart() throws Exception {
		Path gameDir = Files.createTempDirectory("game");
		assertEquals("2", pickupCostAfterStart(gameDir));
		Path file = gameDir.resolve("config/pickablepets.json5");
		// Only the text of the default line is changed, so the rest of the file stays as written.
		Files.writeString(file, Files.readString(file).replace("\"PickupCost\": 2", "\"PickupCost\": 7"));
		assertEquals("7", pickupCostAfterStart(gameDir));
	}

	public static void main(String[] args) {
		StandInLoader.loadMods();
		System.out.println("PickupCost=" + PickablePets.CONFIG.PickupCost);
	}

	static String pickupCostAfterStart(Path gameDir) throws Exception {
		String agent = Path.of("stubs/target/stubs.jar").toAbsolutePath() + "=pickablepets.mixins.json";
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-javaagent:" + agent, "-Dstandin.gameDir=" + gameDir, "-cp", System.getProperty("java.class.path"), StartTest.class.getName())
				.redirectErrorStream(true).start();
		// The output is read to the end before waiting, so a full pipe cannot stall the child.
		String output = new String(process.getInputStream().readAllBytes());
		process.waitFor();
		// 11 is the length of PickupCost=; with no such line the whole output is returned, so the
		// failed assert shows it.
		return output.lines().filter(line -> line.startsWith("PickupCost=")).map(line -> line.substring(11)).findFirst().orElse(output);
	}

	@Test
	void getNbtShowsTheHeldItemsTagToCopy() {
		ServerPlayer player = start();
		ItemStack stack = new ItemStack(Items.f_42415_);
		stack.m_41784_().m_128359_("Label", "gift");
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		server.runCommand(player, "/getnbt");
		Component message = player.messages.get(player.messages.size() - 1);
		assertEquals("{Label:\"gift\"}", message.getString());
		// Clicking the message copies the same tag text that is shown.
		assertEquals(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, "{Label:\"gift\"}"), message.m_7383_().m_131182_());
		HoverEvent hover = message.m_7383_().m_131186_();
		assertEquals(HoverEvent.Action.f_130831_, hover.m_130820_());
		assertEquals("Click to copy", ((Component) hover.value()).getString());
	}
}
