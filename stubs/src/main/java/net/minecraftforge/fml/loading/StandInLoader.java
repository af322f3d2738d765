// Stand-in for Forge's mod loading (FML/ModLauncher).
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import org.objectweb.asm.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public final class StandInLoader {
	public static final List<Throwable> FAILURES = Collections.synchronizedList(new ArrayList<>());
	private static final Pattern SKIP = Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google)/.*");
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static final ThreadLocal<Boolean> BUSY = new ThreadLocal<>();
	private static boolean modsLoaded;
	public static void premain(String configs, Instrumentation inst) throws Exception {
		MixinBootstrap.init();
		// Always the CLIENT side in this stub, while under ModLauncher the side follows the
		// running dist.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (String c : configs == null ? new String[0] : configs.split(",")) if (!c.isBlank()) Mixins.addConfiguration(c.trim());
		Method go = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		go.setAccessible(true);
		go.invoke(null, MixinEnvironment.Phase.INIT);
		go.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer mixer = StandInMixinService.factory.createTransformer();
		inst.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> c, ProtectionDomain pd, byte[] bytes) {
				if (loader == null || name == null || BUSY.get() != null || SKIP.matcher(name).matches()) return null;
				BUSY.set(true);
				try { return mixer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes); } catch (Throwable t) {
					FAILURES.add(t);
					t.printStackTrace();
					return null;
				} finally {
					BUSY.remove();
				}
			}
		});
	}

	public static synchronized void loadMods() {
		if (modsLoaded) return;
		modsLoaded = true;
		Set<String> mods = new TreeSet<>();
		try {
			for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
				try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
					for (Path p : (Iterable<Path>) files::iterator) if (p.toString().endsWith(".class")) scan(Files.readAllBytes(p), mods);
				}
			}
			// Mods are built in class-name order by no-arg constructor; Forge sorts them by
			// declared dependencies instead.
			for (String mod : mods) Class.forName(mod).getConstructor().newInstance();
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void scan(byte[] bytes, Set<String> mods) {
		ClassReader reader = new ClassReader(bytes);
		reader.accept(new ClassVisitor(Opcodes.ASM9) {
			public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
				if (desc.equals("Lnet/minecraftforge/fml/common/Mod;")) mods.add(reader.getClassName().replace('/', '.'));
				return null;
			}
		}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}

	public static Set<String> loadedMods() {
		Set<String> ids = new LinkedHashSet<>();
		try {
			for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
				try (InputStream in = toml.openStream()) {
					for (String mod : new String(in.readAllBytes()).split("\\[\\[mods]]")) {
						Matcher m = MOD_ID.matcher(mod.split("\\[\\[")[0]);
						if (m.find()) ids.add(m.group(1));
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		for (String id : System.getProperty("standin.mods", "").split(",")) if (!id.isBlank()) ids.add(id.trim());
		return ids;
	}
}
