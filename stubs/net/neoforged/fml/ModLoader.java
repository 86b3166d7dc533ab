// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The loader: finds each mod by its META-INF/neoforge.mods.toml, constructs its @Mod class with
 * the mod bus, registers its @EventBusSubscriber classes, then runs registration and setup.
 */
public final class ModLoader {
	/**
	 * One bus is shared by every mod, unlike NeoForge, which gives each mod its own.
	 */
	private static IEventBus modBus;

	/** Loads the mods once a JVM; a second call does nothing. */
	public static synchronized void load(Dist side) {
		if (modBus != null)
			return;
		// The game logs through log4j's own simple logger here, to the console.
		System.setProperty("log4j.provider", "org.apache.logging.log4j.simple.internal.SimpleProvider");
		modBus = BusBuilder.builder().build();
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		List<String> namespaces = new ArrayList<>(List.of("minecraft"));
		try {
			for (URL descriptor : Collections.list(classLoader.getResources("META-INF/neoforge.mods.toml"))) {
				List<Class<?>> classes = scan(descriptor.toURI(), classLoader);
				String toml;
				try (InputStream in = descriptor.openStream()) {
					toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
				Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
				while (modId.find()) {
					namespaces.add(modId.group(1));
					construct(modId.group(1), classes);
				}
				for (Class<?> c : classes) {
					EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
					// The whole class is registered on both buses, while NeoForge puts each
					// listener only on the bus its event belongs to.
					if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
						NeoForge.EVENT_BUS.register(c);
						modBus.register(c);
					}
				}
			}
			Language.getInstance().load(classLoader, namespaces);
		} catch (Exception e) {
			throw new IllegalStateException("Loading the mods failed", e);
		}
		modBus.post(new RegisterEvent());
		// Listeners run one after another on this thread, while NeoForge runs each mod's setup in
		// parallel.
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		if (side == Dist.CLIENT) {
			modBus.post(new FMLClientSetupEvent());
			modBus.post(new RegisterMenuScreensEvent());
		}
	}

	/** Every class in the mod file that holds the descriptor. */
	private static List<Class<?>> scan(URI descriptor, ClassLoader classLoader) throws IOException, ClassNotFoundException {
		if (descriptor.getScheme().equals("jar"))
			FileSystems.newFileSystem(descriptor, Map.of());
		Path root = Path.of(descriptor).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class") && !f.endsWith("module-info.class")).toList()) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
			}
		}
		return classes;
	}

	private static void construct(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId)) {
				// Only a public constructor taking exactly an IEventBus works here; NeoForge also
				// accepts ModContainer and Dist parameters.
				Constructor<?> constructor = c.getConstructor(IEventBus.class);
				constructor.newInstance(modBus);
				return;
			}
		}
		throw new IllegalStateException("No @Mod class for the mod id " + modId);
	}

	/** Posts an event on every mod's bus. */
	public static void postEvent(Event event) {
		modBus.post(event);
	}
}
