/*
 * Fills the mastery-tomes creative tab with three mastery-tome stacks (tiers I, II and III, all at
 * quality 100) for each name in the shared tome_names list. Each stack gets custom data holding
 * type, name, tier and quality, its own custom model data number and a colored display name. The
 * type comes from tome_types at the same position as the name, so the two lists must stay
 * parallel. Repeated names are skipped within one build through addedNames.
 */
package net.velrolio.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.velrolio.init.VelroLioModItems;
import net.velrolio.init.VelroLioModTabs;
import net.velrolio.network.VelroLioModVariables;

@EventBusSubscriber
public class TomesCreativeNbtProcedure {
	/**
	 * Holds names only for the length of one build; it is cleared at the end so the next build of
	 * the tab starts empty.
	 */
	private static List<String> addedNames = new ArrayList<>();

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Every other tab passes through untouched.
		if (tabData.getTabKey() == VelroLioModTabs.MASTERY_TOMES.getKey()) {
			// index counts every entry, skipped duplicates included, so tome_types stays aligned
			// with tome_names. model_index advances only for stacks actually added, three per
			// unique name. With names [a, b, a, c], a gets models 0–2, b gets 3–5, the second a is
			// skipped, and c gets 6–8 while reading tome_types.get(3).
			int index = 0;
			int model_index = 0;
			for (Object tome : VelroLioModVariables.tome_names) {
				String name = (String) tome;
				if (!addedNames.contains(name)) {
					addedNames.add(name);
					ItemStack itemstack_1 = new ItemStack(VelroLioModItems.MASTERY_TOME.get());
					CompoundTag tag_1 = new CompoundTag();
					tag_1.putString("tome_type", (String) VelroLioModVariables.tome_types.get(index));
					tag_1.putString("tome_name", name);
					tag_1.putDouble("tome_tier", 1);
					tag_1.putDouble("tome_quality", 100);
					itemstack_1.set(DataComponents.CUSTOM_DATA, CustomData.of(tag_1));
					itemstack_1.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(model_index));
					model_index++;
					// The translation is resolved when the tab is built. The § codes reset
					// formatting and set the tier color before the "I [100%]" suffix.
					itemstack_1.set(DataComponents.CUSTOM_NAME, Component.literal(("§r§e" + Component.translatable(name).getString() + " I [100%]")));
					tabData.accept(itemstack_1);
					CompoundTag tag_2 = new CompoundTag();
					tag_2.putString("tome_type", (String) VelroLioModVariables.tome_types.get(index));
					tag_2.putString("tome_name", name);
					tag_2.putDouble("tome_tier", 2);
					tag_2.putDouble("tome_quality", 100);
					ItemStack itemstack_2 = new ItemStack(VelroLioModItems.MASTERY_TOME.get());
					itemstack_2.set(DataComponents.CUSTOM_DATA, CustomData.of(tag_2));
					itemstack_2.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(model_index));
					model_index++;
					itemstack_2.set(DataComponents.CUSTOM_NAME, Component.literal(("§r§b" + Component.translatable(name).getString() + " II [100%]")));
					tabData.accept(itemstack_2);
					CompoundTag tag_3 = new CompoundTag();
					tag_3.putString("tome_type", (String) VelroLioModVariables.tome_types.get(index));
					tag_3.putString("tome_name", name);
					tag_3.putDouble("tome_tier", 3);
					tag_3.putDouble("tome_quality", 100);
					ItemStack itemstack_3 = new ItemStack(VelroLioModItems.MASTERY_TOME.get());
					itemstack_3.set(DataComponents.CUSTOM_DATA, CustomData.of(tag_3));
					itemstack_3.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(model_index));
					model_index++;
					itemstack_3.set(DataComponents.CUSTOM_NAME, Component.literal(("§r§d" + Component.translatable(name).getString() + " III [100%]")));
					tabData.accept(itemstack_3);
				}
				// This sits outside the duplicate check so that skipped names still move the type
				// lookup forward.
				index++;
			}
			addedNames.clear();
		}
	}
}
