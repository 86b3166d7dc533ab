// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The vanilla registries, with the few vanilla entries that the mod and the host need. */
public final class BuiltInRegistries {
	public static final Registry<Attribute> ATTRIBUTE = Registry.byKey(Registries.ATTRIBUTE);
	public static final Registry<Block> BLOCK = Registry.byKey(Registries.BLOCK);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = Registry.byKey(Registries.CREATIVE_MODE_TAB);
	public static final Registry<Item> ITEM = Registry.byKey(Registries.ITEM);
	public static final Registry<MenuType<?>> MENU = Registry.byKey(Registries.MENU);

	static {
		// Only these entries exist here, so any other vanilla id gives null from get, unlike in
		// the game.
		ITEM.register(ResourceLocation.withDefaultNamespace("air"), Items.AIR);
		BLOCK.register(ResourceLocation.withDefaultNamespace("air"), Blocks.AIR);
		BLOCK.register(ResourceLocation.withDefaultNamespace("stone"), Blocks.STONE);
		attribute("attack_damage", 1.0);
		attribute("attack_speed", 4.0);
		attribute("armor", 0.0);
		attribute("armor_toughness", 0.0);
		attribute("movement_speed", 0.1);
		attribute("max_health", 20.0);
		attribute("luck", 0.0);
	}

	private static void attribute(String name, double playerBase) {
		ATTRIBUTE.register(ResourceLocation.withDefaultNamespace("generic." + name), new Attribute("attribute.name.generic." + name, playerBase));
	}
}
