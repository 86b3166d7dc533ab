/*
 * Registers the Tomes menu type under the mod's namespace. IMenuTypeExtension.create makes the
 * client-side TomesMenu constructor receive the extra buffer that the server writes when it opens
 * the menu.
 */
package net.velrolio.init;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.velrolio.world.inventory.TomesMenu;

public class VelroLioModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "tomes_of_mastery");
	public static final DeferredHolder<MenuType<?>, MenuType<TomesMenu>> TOMES = REGISTRY.register("tomes", () -> IMenuTypeExtension.create(TomesMenu::new));

	/**
	 * Gives the procedures a mod menu's slots by index.
	 */
	public interface MenuAccessor {
		/**
		 * TomesMenu returns its own slot list, not a copy.
		 */
		List<Slot> getSlots();
	}
}
