/*
 * Defines the mastery tome item, which stacks to at most one; a procedure decides per stack
 * whether it draws the enchantment glint.
 */
package net.velrolio.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.velrolio.procedures.MasteryTomeHasItemGlowingEffectProcedure;

public class MasteryTomeItem extends Item {
	public MasteryTomeItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean isFoil(ItemStack itemstack) {
		return MasteryTomeHasItemGlowingEffectProcedure.execute(itemstack);
	}
}
