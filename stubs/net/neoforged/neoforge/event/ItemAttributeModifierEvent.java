// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

/** Posted when a stack's attribute modifiers are gathered: a changed main hand, a tooltip. */
public class ItemAttributeModifierEvent extends Event {
	private final ItemStack stack;

	public ItemAttributeModifierEvent(ItemStack stack) {
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}
}
