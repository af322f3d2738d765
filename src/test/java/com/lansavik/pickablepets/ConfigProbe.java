package com.lansavik.pickablepets;

import java.nio.file.*;

import net.minecraftforge.fml.loading.*;

/** Starts the mod in a game of its own (a new JVM on a game folder) and prints the configured pickup cost. */
public class ConfigProbe {
	public static void main(String[] args) {
		StandInLoader.loadMods();
		System.out.println("PickupCost=" + PickablePets.CONFIG.PickupCost);
	}

	static String run(Path gameDir) throws Exception {
		String agent = Path.of("stubs/target/stubs.jar").toAbsolutePath() + "=pickablepets.mixins.json";
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-javaagent:" + agent, "-Dstandin.gameDir=" + gameDir, "-cp", System.getProperty("java.class.path"), ConfigProbe.class.getName())
				.redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		process.waitFor();
		return output.lines().filter(line -> line.startsWith("PickupCost=")).map(line -> line.substring(11)).findFirst().orElse(output);
	}
}
