/*
 * Checks the Mastery Tome item itself. A fresh tome is rolled in the player's hand and then keeps
 * its roll. Its name, tooltip, glint and model property follow type, tier and quality. The
 * creative tab lists each configured name at three tiers, and the modifiers built from a tome
 * carry ids of their own.
 */
package net.velrolio;

import static net.velrolio.Tomes.data;
import static net.velrolio.Tomes.tome;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.StandInHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.velrolio.init.VelroLioModItems;
import net.velrolio.init.VelroLioModTabs;
import net.velrolio.network.VelroLioModVariables;
import net.velrolio.procedures.GetTomeModifiersProcedure;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TomeItemTest {
	@TempDir
	Path gameDir;

	@Test
	void aFreshTomeInHandIsRolled() {
		StandInHost host = new StandInHost(gameDir);
		ServerPlayer player = host.login("Player", true);
		// A plain tome with no custom data goes into an empty inventory, so it lands in the
		// selected hotbar slot and is rolled one tick later.
		player.getInventory().add(new ItemStack(VelroLioModItems.MASTERY_TOME.get()));
		host.tick(1);
		CompoundTag tome = data(player.getMainHandItem());
		// The rolled name must be the one at the same index as the rolled type.
		int index = VelroLioModVariables.tome_types.indexOf(tome.getString("tome_type"));
		assertEquals(VelroLioModVariables.tome_names.get(index), tome.getString("tome_name"));
		int tier = (int) tome.getDouble("tome_tier"), quality = (int) tome.getDouble("tome_quality");
		assertTrue(tier >= 1 && tier <= 3 && quality >= 1 && quality <= 100);
		assertTrue(tome.getDouble("random") >= 1 && tome.getDouble("random") < 10);
		String colour = List.of("\u00A7e", "\u00A7b", "\u00A7d").get(tier - 1);
		String name = Component.translatable(tome.getString("tome_name")).getString();
		// For example, tier 2 at quality 40 gives the two prefixes, then the translated name, then
		// II [40%].
		assertEquals("\u00A7r" + colour + name + " " + "I".repeat(tier) + " [" + quality + "%]", player.getMainHandItem().getHoverName().getString());
		host.tick(1);
		assertEquals(tome, data(player.getMainHandItem()), "a rolled tome keeps its roll");
		// The client's copy of the held stack shows the same name.
		assertEquals(player.getMainHandItem().getHoverName(), Minecraft.getInstance().player.getMainHandItem().getHoverName());
	}

	@Test
	void tooltipListsTheTiersBonusesByQuality() {
		new StandInHost(gameDir).login("Player", true);
		List<String> lines = Screen.getTooltipFromItem(Minecraft.getInstance(), tome("strength", 3, 50)).stream().map(Component::getString).toList();
		// Tier 3 strength at quality 50 gives 5 attack damage and 7.5% attack speed, listed after
		// the name line.
		assertEquals(List.of("Mastery Tome", "\u00A79+5 Attack Damage", "\u00A79+7.5% Attack Speed"), lines);
	}

	@Test
	void onlyTierThreeGlints() {
		new StandInHost(gameDir);
		// Glint depends only on tier: tier 3 at quality 1 glints, while tier 2 at quality 100 and
		// an unrolled tome do not.
		assertTrue(VelroLioModItems.MASTERY_TOME.get().isFoil(tome("defense", 3, 1)));
		assertFalse(VelroLioModItems.MASTERY_TOME.get().isFoil(tome("defense", 2, 100)));
		assertFalse(VelroLioModItems.MASTERY_TOME.get().isFoil(new ItemStack(VelroLioModItems.MASTERY_TOME.get())));
	}

	@Test
	void modelPropertyGivesTheType() {
		new StandInHost(gameDir);
		ResourceLocation property = ResourceLocation.parse("tomes_of_mastery:mastery_tome_type");
		List<Float> values = new ArrayList<>();
		// The five types map to 1 to 5 in this order, and an empty type gives 0.
		for (String type : List.of("strength", "omniscience", "dexterity", "defense", "agility", ""))
			values.add(ItemProperties.getProperty(tome(type, 1, 1), property).unclampedCall(tome(type, 1, 1), null, null, 0));
		assertEquals(List.of(1f, 2f, 3f, 4f, 5f, 0f), values);
	}

	@Test
	void creativeTabListsThreeTiersOfEachName() throws Exception {
		Files.createDirectories(gameDir.resolve("config"));
		// Strength is listed twice, yet the tab shows each name once: 1 plain tome + 2 names × 3
		// tiers = 7 items.
		Files.writeString(gameDir.resolve("config/tomes_of_mastery_tomes.json"), """
				[{"name": "tome.tomes_of_mastery.strength", "type": "strength", "tiers": {}},
				 {"name": "tome.tomes_of_mastery.strength", "type": "strength", "tiers": {}},
				 {"name": "tome.tomes_of_mastery.defense", "type": "defense", "tiers": {}}]""");
		new StandInHost(gameDir);
		CreativeModeTab tab = VelroLioModTabs.MASTERY_TOMES.get();
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
		List<ItemStack> items = tab.getDisplayItems();
		assertEquals(7, items.size());
		assertTrue(data(items.get(0)).isEmpty(), "the plain tome first");
		String[] names = {"Tome of Strength I", "Tome of Strength II", "Tome of Strength III", "Tome of Defense I", "Tome of Defense II", "Tome of Defense III"};
		for (int k = 0; k < 6; k++) {
			ItemStack item = items.get(k + 1);
			assertTrue(item.getHoverName().getString().endsWith(names[k] + " [100%]"));
			// Custom model data counts up from 0 across the rolled entries, while the tier cycles
			// as k % 3 + 1: 1, 2, 3, 1, 2, 3.
			assertEquals(k, item.get(DataComponents.CUSTOM_MODEL_DATA).value());
			assertEquals(k < 3 ? "strength" : "defense", data(item).getString("tome_type"));
			assertEquals(k % 3 + 1, data(item).getDouble("tome_tier"));
			assertEquals(100, data(item).getDouble("tome_quality"));
		}
	}

	@Test
	void modifierIdsAndOperations() {
		new StandInHost(gameDir);
		// Two tier 3, quality 50 strength tomes that will differ only in their random value.
		ItemStack a = tome("strength", 3, 50), b = tome("strength", 3, 50);
		a.set(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.of(withRandom(a, 2.5)));
		b.set(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.of(withRandom(b, 7.25)));
		AttributeModifier damage = (AttributeModifier) GetTomeModifiersProcedure.execute(a).get(0);
		AttributeModifier speed = (AttributeModifier) GetTomeModifiersProcedure.execute(a).get(1);
		// The damage modifier adds 5.0 at tier 3, quality 50, and its id sits under the mod's
		// namespace.
		assertEquals(new AttributeModifier(ResourceLocation.parse("tomes_of_mastery:tome.tomes_of_mastery.strength35.02.5"), 5.0, AttributeModifier.Operation.ADD_VALUE), damage);
		assertEquals(AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, speed.operation());
		// The speed modifier multiplies the total by 1 + 0.075, the 7.5% that the tooltip shows.
		assertEquals(0.075, speed.amount(), 1e-9);
		// Only the random value differs between a and b, so it has to feed into the id.
		assertNotEquals(damage.id(), ((AttributeModifier) GetTomeModifiersProcedure.execute(b).get(0)).id(), "each tome has its own ids");
	}

	private static CompoundTag withRandom(ItemStack stack, double random) {
		// data returns a copy, so the caller has to set the edited tag back on the stack.
		CompoundTag tag = data(stack);
		tag.putDouble("random", random);
		return tag;
	}
}
