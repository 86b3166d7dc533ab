/*
 * Rolls a random tome onto a mastery tome stack the first time attribute modifiers are queried for
 * it. The handler fires for every stack, but only a MASTERY_TOME whose custom data lacks a
 * tome_type is changed. One random index picks a matching entry from the shared tome_types and
 * tome_names lists. Tier, quality and a random value are then rolled and stored in custom data,
 * and the stack gets a tier-coloured custom name.
 */
package net.velrolio.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.velrolio.init.VelroLioModItems;
import net.velrolio.network.VelroLioModVariables;

@EventBusSubscriber
public class RandomizeTomeProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		double random_index = 0;
		double tier = 0;
		double quality = 0;
		String name = "";
		String display_name = "";
		String tier_str = "";
		// A stored tome_type marks a rolled stack, so the roll happens once; if the chosen type
		// string is empty, the stack is rolled again on the next event.
		if (itemstack.getItem() == VelroLioModItems.MASTERY_TOME.get()
				&& (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("tome_type").isEmpty())) {
			// Mth.nextInt is inclusive at both ends, so the index can reach every loaded tome.
			random_index = Mth.nextInt(RandomSource.create(), 0, VelroLioModVariables.tomes.size() - 1);
			{
				String setValue = "tome_type";
				String setValue_value;
				setValue_value = VelroLioModVariables.tome_types.get((int) random_index) instanceof String typeString ? typeString : "";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(setValue, setValue_value));
			}
			name = (VelroLioModVariables.tome_names.get((int) random_index) instanceof String typeString ? typeString : "");
			{
				String setValue = "tome_name";
				String setValue_value = name;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(setValue, setValue_value));
			}
			// Tier is 1 to 3 and quality 1 to 100, both inclusive.
			tier = Mth.nextInt(RandomSource.create(), 1, 3);
			quality = Mth.nextInt(RandomSource.create(), 1, 100);
			{
				String setValue = "tome_tier";
				double setValue_value = tier;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(setValue, setValue_value));
			}
			{
				String setValue = "tome_quality";
				double setValue_value = quality;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(setValue, setValue_value));
			}
			{
				String setValue = "random";
				// Drawn from 1 inclusive to 10 exclusive; stored here but not read by this method.
				double setValue_value = Mth.nextDouble(RandomSource.create(), 1, 10);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(setValue, setValue_value));
			}
			if (tier == 1) {
				display_name = (ChatFormatting.RESET + "" + ChatFormatting.YELLOW);
				tier_str = "I";
			} else if (tier == 2) {
				display_name = (ChatFormatting.RESET + "" + ChatFormatting.AQUA);
				tier_str = "II";
			} else {
				display_name = (ChatFormatting.RESET + "" + ChatFormatting.LIGHT_PURPLE);
				tier_str = "III";
			}
			// Example: tier 2 and quality 57 give the aqua-coloured translated name followed by "
			// II [57%]".
			display_name = display_name + Component.translatable(name).getString() + " " + tier_str + " [" + (new DecimalFormat("###").format(quality)) + "%]";
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal(display_name));
		}
	}
}
