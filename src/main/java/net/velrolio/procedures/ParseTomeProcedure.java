package net.velrolio.procedures;

import com.google.gson.JsonObject;

import net.velrolio.network.VelroLioModVariables;

public class ParseTomeProcedure {
	public static void execute(JsonObject tome) {
		if (tome == null)
			return;
		JsonObject json = new JsonObject();
		json = tome;
		// Appending to all three lists together keeps one index pointing at the same tome in each.
		VelroLioModVariables.tomes.add(json);
		VelroLioModVariables.tome_names.add(json.get("name").getAsString());
		VelroLioModVariables.tome_types.add(json.get("type").getAsString());
	}
}
