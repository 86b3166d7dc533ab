/*
 * Adds one formatted line per attribute modifier to the tooltip of rolled mastery tomes on the
 * client. A stack counts as rolled once its custom data has a non-empty tome_name. Modifiers and
 * attribute ids come from two procedures as separate lists read by the same index, so each
 * modifier is paired with the attribute at its position.
 */
package net.velrolio.procedures;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.velrolio.init.VelroLioModItems;

@EventBusSubscriber(Dist.CLIENT)
public class RenderTomeTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		if (tooltip == null)
			return;
		ArrayList<Object> modifiers = new ArrayList<>();
		ArrayList<Object> attributes = new ArrayList<>();
		String tooltip_content = "";
		AttributeModifier modifier = null;
		double amount = 0;
		if (itemstack.getItem() == VelroLioModItems.MASTERY_TOME.get()
				&& !(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("tome_name").isEmpty())) {
			// attributes must have an entry at every index of modifiers; a non-string entry gives
			// an empty attribute key.
			modifiers = GetTomeModifiersProcedure.execute(itemstack);
			attributes = GetTomeAttributesProcedure.execute(itemstack);
			for (int index0 = 0; index0 < modifiers.size(); index0++) {
				modifier = (AttributeModifier) modifiers.get(index0);
				// ADD_VALUE amounts show as-is, while other operations are fractions shown as
				// percentages, so 0.125 becomes 12.5.
				amount = modifier.operation() == AttributeModifier.Operation.ADD_VALUE ? modifier.amount() : modifier.amount() * 100;
				// Whole numbers print without decimals and others with up to three; the operation
				// picks a trailing space or "% ", giving for example "+12.5% " followed by the
				// translated attribute name.
				tooltip_content = "\u00A79+" + (amount % 1 == 0 ? new DecimalFormat("###").format(amount) : new DecimalFormat("###.###").format(amount))
						+ (modifier.operation() == AttributeModifier.Operation.ADD_VALUE ? " " : "% ")
						+ Component.translatable(GetAttributeNameProcedure.execute(attributes.get(index0) instanceof String attributeString ? attributeString : ""))
								.getString();
				tooltip.add(Component.literal(tooltip_content));
			}
		}
	}
}
