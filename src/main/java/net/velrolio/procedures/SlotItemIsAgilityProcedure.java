/*
 * Returns true unless the stack's custom data tome_type is exactly "agility"; stacks with no
 * tome_type also return true.
 */
package net.velrolio.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SlotItemIsAgilityProcedure {
	public static boolean execute(ItemStack itemstack) {
		return !((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("tome_type")).equals("agility"));
	}
}
