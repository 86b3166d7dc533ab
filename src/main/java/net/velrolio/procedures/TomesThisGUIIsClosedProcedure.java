/*
 * When the tomes menu closes, the stacks in slots 0–10 of the player's open menu are copied into
 * the player's stored variables tome0..tome10, with slot number matching field number. The
 * variables are then marked for sync and the slots are emptied. Copying must come before clearing,
 * or the saved stacks would be the emptied ones. The opened procedure restores the stacks from
 * these same fields.
 */
package net.velrolio.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.velrolio.init.VelroLioModMenus;
import net.velrolio.network.VelroLioModVariables;

public class TomesThisGUIIsClosedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// Reads the player's attached variables, which hold the saved tome stacks.
			VelroLioModVariables.PlayerVariables _vars = entity.getData(VelroLioModVariables.PLAYER_VARIABLES);
			// If the entity is not a player or the open menu is not a MenuAccessor, the field is
			// overwritten with an empty stack. The copy keeps the stored stack separate from the
			// slot stack that is cleared below.
			_vars.tome0 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
			_vars.tome1 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
			_vars.tome2 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
			_vars.tome3 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
			_vars.tome4 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
			_vars.tome5 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
			_vars.tome6 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
			_vars.tome7 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
			_vars.tome8 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(8).getItem() : ItemStack.EMPTY).copy();
			_vars.tome9 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(9).getItem() : ItemStack.EMPTY).copy();
			_vars.tome10 = (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma ? _ma.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
			// Called once, after all eleven fields are written.
			_vars.markSyncDirty();
		}
		// The bound of 11 matches the fields tome0..tome10. broadcastChanges runs after each slot
		// is cleared, so every change is pushed to the client.
		for (int index0 = 0; index0 < 11; index0++) {
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma) {
				_ma.getSlots().get(index0).set(ItemStack.EMPTY);
				_plr.containerMenu.broadcastChanges();
			}
		}
	}
}
