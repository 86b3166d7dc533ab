// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** English text: every assets/<namespace>/lang/en_us.json on the class path, for the namespaces loaded. */
public final class Language {
	private static final Language INSTANCE = new Language();
	private final Map<String, String> storage = new HashMap<>();

	public static Language getInstance() {
		return INSTANCE;
	}

	/**
	 * Unlike the game, which fills its table from resource packs, this table stays empty until
	 * this is called and is never cleared.
	 */
	public void load(ClassLoader classLoader, Iterable<String> namespaces) throws IOException {
		for (String namespace : namespaces)
			for (URL url : Collections.list(classLoader.getResources("assets/" + namespace + "/lang/en_us.json")))
				try (InputStream in = url.openStream()) {
					JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
							.entrySet().forEach(e -> storage.put(e.getKey(), e.getValue().getAsString()));
				}
	}

	public String getOrDefault(String key) {
		return storage.getOrDefault(key, key);
	}
}
