/*
 * Turns a stack's tome_type tag into a numeric code: strength 1, omniscience 2, dexterity 3,
 * defense 4 and agility 5. Any other or missing type gives 0, since an absent tag reads as an
 * empty string.
 */
package net.velrolio.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class MasteryTomePropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		String tome_type = "";
		tome_type = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("tome_type");
		if (tome_type.equals("strength"))
			return 1;
		if (tome_type.equals("omniscience"))
			return 2;
		if (tome_type.equals("dexterity"))
			return 3;
		if (tome_type.equals("defense"))
			return 4;
		if (tome_type.equals("agility"))
			return 5;
		return 0;
	}
}
