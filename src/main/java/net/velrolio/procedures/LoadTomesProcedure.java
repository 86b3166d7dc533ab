package net.velrolio.procedures;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.velrolio.network.VelroLioModVariables;

/**
 * At server start, reads the tome definitions (a JSON array) from the config folder. Where the
 * file is not there yet, the default definitions that ship with the mod are written there first,
 * so that a server's operator can change them.
 */
@EventBusSubscriber
public class LoadTomesProcedure {
	@SubscribeEvent
	public static void onServerStarting(ServerStartingEvent event) {
		execute();
	}

	public static void execute() {
		Path file = FMLPaths.CONFIGDIR.get().resolve("tomes_of_mastery_tomes.json");
		try {
			if (!Files.exists(file)) {
				Files.createDirectories(file.getParent());
				try (InputStream defaults = LoadTomesProcedure.class.getResourceAsStream("/tomes_of_mastery/default_tomes.json")) {
					Files.copy(defaults, file);
				}
			}
			VelroLioModVariables.tomes.clear();
			VelroLioModVariables.tome_names.clear();
			VelroLioModVariables.tome_types.clear();
			for (JsonElement tome : JsonParser.parseString(Files.readString(file)).getAsJsonArray())
				ParseTomeProcedure.execute(tome.getAsJsonObject());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
