/*
 * Updates the client's shared tome lists from one inbound string: the literal CLEAR_TOMES empties
 * all three lists, and anything else is parsed as tome JSON and appended like ParseTome.
 */
package net.velrolio.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.velrolio.VelroLioMod;
import net.velrolio.network.VelroLioModVariables;

public class SendTomeToClientReceivedByClientProcedure {
	public static void execute(String inboundString) {
		if (inboundString == null)
			return;
		JsonObject tome = new JsonObject();
		if ((inboundString).equals("CLEAR_TOMES")) {
			VelroLioModVariables.tomes.clear();
			VelroLioModVariables.tome_names.clear();
			VelroLioModVariables.tome_types.clear();
		} else {
			tome = new Object() {
				public JsonObject parse(String jsonstr) {
					try {
						return new Gson().fromJson(jsonstr, JsonObject.class);
					} catch (Exception e) {
						VelroLioMod.LOGGER.error(e);
						return new Gson().fromJson("{}", JsonObject.class);
					}
				}
			}.parse(inboundString);
			VelroLioModVariables.tomes.add(tome);
			VelroLioModVariables.tome_names.add(tome.get("name").getAsString());
			VelroLioModVariables.tome_types.add(tome.get("type").getAsString());
		}
	}
}
