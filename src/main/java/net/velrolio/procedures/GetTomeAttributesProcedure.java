/*
 * Lists the attribute ids targeted by a tome's current tier, in the order of that tier's modifiers
 * array, so entry i pairs with entry i of GetTomeModifiersProcedure's result. The definition is
 * taken from VelroLioModVariables.tomes at the index tome_name has in tome_names.
 */
package net.velrolio.procedures;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.velrolio.network.VelroLioModVariables;

public class GetTomeAttributesProcedure {
	public static ArrayList execute(ItemStack itemstack) {
		ArrayList attributes = new ArrayList();
		JsonArray mods_array = new JsonArray();
		JsonObject tome = new JsonObject();
		JsonObject tiers = new JsonObject();
		JsonObject tier = new JsonObject();
		JsonObject modifier = new JsonObject();
		tome = VelroLioModVariables.tomes.get(VelroLioModVariables.tome_names.indexOf(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("tome_name"))) instanceof JsonObject _obj ? _obj : new JsonObject();
		tiers = tome.get("tiers").getAsJsonObject();
		// DecimalFormat # writes the stored double tier without decimals, so 2.0 becomes the key
		// "2".
		tier = tiers.get(new DecimalFormat("#").format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("tome_tier"))).getAsJsonObject();
		mods_array = tier.get("modifiers").getAsJsonArray();
		for (int index0 = 0; index0 < mods_array.size(); index0++) {
			modifier = mods_array.get(index0).getAsJsonObject();
			attributes.add(modifier.get("attribute").getAsString());
		}
		return attributes;
	}
}
