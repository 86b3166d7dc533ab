/*
 * Reports whether a tome is at tier 3; a missing tome_tier reads as 0, so untagged stacks return
 * false.
 */
package net.velrolio.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class MasteryTomeHasItemGlowingEffectProcedure {
	public static boolean execute(ItemStack itemstack) {
		return itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("tome_tier") == 3;
	}
}
