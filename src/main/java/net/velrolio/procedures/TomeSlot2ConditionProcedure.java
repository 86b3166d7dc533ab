/*
 * True when slot 2 of the player's open menu holds no item, or when the entity is no player or its
 * menu isn't a MenuAccessor; false for null.
 */
package net.velrolio.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.velrolio.init.VelroLioModMenus;

public class TomeSlot2ConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VelroLioModMenus.MenuAccessor _menu
				? _menu.getSlots().get(2).getItem()
				: ItemStack.EMPTY).getItem() == (ItemStack.EMPTY).getItem());
	}
}
