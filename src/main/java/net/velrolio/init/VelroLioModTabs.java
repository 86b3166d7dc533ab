/*
 * Registers one creative tab with a search bar; it shows the mastery tome as its icon and as its
 * only listed item, and its title comes from a translation key.
 */
package net.velrolio.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VelroLioModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "tomes_of_mastery");
	/**
	 * The icon and item list are lambdas, so MASTERY_TOME.get() runs only when the tab is built or
	 * displayed, after items exist.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MASTERY_TOMES = REGISTRY.register("mastery_tomes",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.tomes_of_mastery.mastery_tomes")).icon(() -> new ItemStack(VelroLioModItems.MASTERY_TOME.get())).displayItems((parameters, tabData) -> {
				tabData.accept(VelroLioModItems.MASTERY_TOME.get());
			}).withSearchBar().build());
}
