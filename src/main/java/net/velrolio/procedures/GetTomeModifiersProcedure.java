/*
 * Builds one AttributeModifier per entry of a tome's current tier, finding the definition the same
 * way as GetTomeAttributesProcedure so both results line up by index. Each value is interpolated
 * between the entry's min and max by the tome_quality tag. Each id folds the name, tier, value and
 * random tag into a tomes_of_mastery path.
 */
package net.velrolio.procedures;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.velrolio.network.VelroLioModVariables;

public class GetTomeModifiersProcedure {
	public static ArrayList execute(ItemStack itemstack) {
		ArrayList modifiers = new ArrayList();
		JsonArray mods_array = new JsonArray();
		AttributeModifier mod = null;
		String name = "";
		String modifier_name = "";
		JsonObject tome = new JsonObject();
		JsonObject tiers = new JsonObject();
		JsonObject tier = new JsonObject();
		JsonObject modifier = new JsonObject();
		JsonObject value = new JsonObject();
		double tier_num = 0;
		double mod_min = 0;
		double mod_max = 0;
		double calculated_value = 0;
		name = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("tome_name");
		tier_num = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("tome_tier");
		tome = VelroLioModVariables.tomes.get(VelroLioModVariables.tome_names.indexOf(name)) instanceof JsonObject _obj ? _obj : new JsonObject();
		tiers = tome.get("tiers").getAsJsonObject();
		tier = tiers.get(new DecimalFormat("#").format(tier_num)).getAsJsonObject();
		mods_array = tier.get("modifiers").getAsJsonArray();
		for (int index0 = 0; index0 < mods_array.size(); index0++) {
			modifier = mods_array.get(index0).getAsJsonObject();
			value = modifier.get("value").getAsJsonObject();
			// With min 2, max 6 and quality 50, the value computed below is 2 + 4 * 50 * 0.01 =
			// 4.0.
			mod_min = value.get("min").getAsDouble();
			mod_max = value.get("max").getAsDouble();
			// Quality (0-100) interpolates between the tier's min and max value
			calculated_value = mod_min + ((mod_max - mod_min) * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("tome_quality") * 0.01);
			// Example: name x:Y Z, tier 2, value 4.0 and random 3.5 give xYZ24.03.5, lowercased
			// below to xyz24.03.5; a different quality or random therefore gives a different id.
			modifier_name = (name).replace(":", "").replace(" ", "") + new DecimalFormat("#").format(tier_num) + calculated_value + itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("random");
			// Operation addition adds the value as is; any other string gives ADD_MULTIPLIED_TOTAL
			// with the value scaled by 0.01, so 4.0 becomes 0.04.
			mod = modifier.get("operation").getAsString().equals("addition")
					? new AttributeModifier(ResourceLocation.parse(("tomes_of_mastery:" + modifier_name).toLowerCase(java.util.Locale.ENGLISH)), calculated_value, AttributeModifier.Operation.ADD_VALUE)
					: new AttributeModifier(ResourceLocation.parse(("tomes_of_mastery:" + modifier_name).toLowerCase(java.util.Locale.ENGLISH)), calculated_value * 0.01, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
			modifiers.add(mod);
		}
		return modifiers;
	}
}
