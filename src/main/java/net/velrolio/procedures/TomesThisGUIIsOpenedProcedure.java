/*
 * When the tomes menu opens, slots 0–10 of the player's open menu are refilled from the stored
 * variables tome0..tome10, reversing what the closed procedure saved. Each stored stack is copied
 * before it is placed, so the slot never shares the stored instance. Each copy is also forced to a
 * count of 1, so a slot holds at most one tome.
 */
package net.velrolio.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.velrolio.init.VelroLioModMenus;
import net.velrolio.network.VelroLioModVariables;

public class TomesThisGUIIsOpenedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Nothing is restored unless the player's open menu is a MenuAccessor with at least eleven
		// slots.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VelroLioModMenus.MenuAccessor _ma) {
			ItemStack _setstack = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome0.copy();
			_setstack.setCount(1);
			_ma.getSlots().get(0).set(_setstack);
			ItemStack _setstack2 = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome1.copy();
			_setstack2.setCount(1);
			_ma.getSlots().get(1).set(_setstack2);
			ItemStack _setstack3 = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome2.copy();
			_setstack3.setCount(1);
			_ma.getSlots().get(2).set(_setstack3);
			ItemStack _setstack4 = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome3.copy();
			_setstack4.setCount(1);
			_ma.getSlots().get(3).set(_setstack4);
			ItemStack _setstack5 = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome4.copy();
			_setstack5.setCount(1);
			_ma.getSlots().get(4).set(_setstack5);
			ItemStack _setstack6 = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome5.copy();
			_setstack6.setCount(1);
			_ma.getSlots().get(5).set(_setstack6);
			ItemStack _setstack7 = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome6.copy();
			_setstack7.setCount(1);
			_ma.getSlots().get(6).set(_setstack7);
			ItemStack _setstack8 = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome7.copy();
			_setstack8.setCount(1);
			_ma.getSlots().get(7).set(_setstack8);
			ItemStack _setstack9 = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome8.copy();
			_setstack9.setCount(1);
			_ma.getSlots().get(8).set(_setstack9);
			ItemStack _setstack10 = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome9.copy();
			_setstack10.setCount(1);
			_ma.getSlots().get(9).set(_setstack10);
			ItemStack _setstack11 = entity.getData(VelroLioModVariables.PLAYER_VARIABLES).tome10.copy();
			_setstack11.setCount(1);
			_ma.getSlots().get(10).set(_setstack11);
			// A single broadcast after all eleven slots are set sends the refilled contents to the
			// client.
			_plr.containerMenu.broadcastChanges();
		}
	}
}
