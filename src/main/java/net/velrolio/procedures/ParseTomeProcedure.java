/*
 * Appends a tome JSON object and its "name" and "type" strings to three shared lists, keeping them
 * index-aligned; null is ignored.
 */
package net.velrolio.procedures;

import com.google.gson.JsonObject;

import net.velrolio.network.VelroLioModVariables;

public class ParseTomeProcedure {
	public static void execute(JsonObject tome) {
		if (tome == null)
			return;
		VelroLioModVariables.tomes.add(tome);
		VelroLioModVariables.tome_names.add(tome.get("name").getAsString());
		VelroLioModVariables.tome_types.add(tome.get("type").getAsString());
	}
}
