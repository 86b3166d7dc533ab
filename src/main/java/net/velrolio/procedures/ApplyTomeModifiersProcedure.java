/*
 * Keeps a player's attribute modifiers in step with the tomes held in the eleven tome slots of the
 * player variables. For each slot with a named tome, GetTomeModifiersProcedure and
 * GetTomeAttributesProcedure return two parallel lists, modifiers and attribute ids, whose entries
 * pair up by index. The new modifier ids are compared in order with the comma-joined list saved
 * under tome_modifiers in persistent data. On a rebuild, the old ids are removed from the
 * attributes saved under tome_attributes, the new modifiers are added, and both strings are
 * rewritten.
 */
package net.velrolio.procedures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.velrolio.network.VelroLioModVariables;

/**
 * Every 10 ticks on the server, this rebuilds the transient attribute modifiers from the eleven
 * tome slots, but only when the ids differ from those saved in the player's persistent data or
 * the modifiers are gone.
 */
@EventBusSubscriber
public class ApplyTomeModifiersProcedure {
	/**
	 * Handles the end phase of each player tick; the server-side check and the every-tenth-tick
	 * check happen in the shared execute.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it runs the same logic as the tick handler.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		AttributeModifier mod = null;
		ItemStack tome = ItemStack.EMPTY;
		String modifier_name = "";
		boolean update_modifiers = false;
		// modifiers and attributes hold one tome's lists; modifier_cache and attribute_cache
		// collect those lists per processed tome, so index n of each cache belongs to the same
		// tome.
		ArrayList modifiers = new ArrayList();
		ArrayList attributes = new ArrayList();
		ArrayList tomes = new ArrayList();
		ArrayList old_modifier_names = new ArrayList();
		// Flat lists of every new modifier id path and its attribute id, kept at matching indices
		// so they can be joined and saved side by side.
		ArrayList<Object> new_modifier_names = new ArrayList<>();
		ArrayList modifier_cache = new ArrayList();
		ArrayList attribute_cache = new ArrayList();
		ArrayList old_attribute_names = new ArrayList();
		ArrayList<Object> new_attribute_names = new ArrayList<>();

		// tickCount % 10 == 0 limits the work to ticks 0, 10, 20 and so on; client worlds do
		// nothing here.
		if (!world.isClientSide() && entity.tickCount % 10 == 0) {
			// Slot order tome0 to tome10 fixes the order of the new ids, and the change check
			// compares ids position by position.
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome0);
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome1);
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome2);
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome3);
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome4);
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome5);
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome6);
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome7);
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome8);
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome9);
			tomes.add((entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome10);
			for (Object storedTome : tomes) {
				// Reads from a copy so the stored stack is not touched here; a slot that does not
				// hold an ItemStack is treated as empty.
				tome = (storedTome instanceof ItemStack _stk ? _stk.copy() : ItemStack.EMPTY);
				// getDouble gives 0 when random is absent, and nextDouble draws from 1.0 up to
				// 10.0, so 0 only marks an unstamped tome. The stamp goes on the stored stack, not
				// on the copy already in tome, so ids built in this pass still carry the value the
				// copy had.
				if (tome.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("random") == 0) {
					// Stamp the stored tome with a random value that becomes part of its modifier ids
					double _tagValue = Mth.nextDouble(RandomSource.create(), 1.0, 10.0);
					CustomData.update(DataComponents.CUSTOM_DATA, (storedTome instanceof ItemStack _stk ? _stk : ItemStack.EMPTY), tag -> tag.putDouble("random", _tagValue));
				}
				// Skips slots whose item is the empty stack's item.
				if (tome.getItem() != ItemStack.EMPTY.getItem()) {
					// Only tomes with a non-empty tome_name are looked up, since both procedures
					// find the tome definition by that name.
					if (!tome.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("tome_name").isEmpty()) {
						modifiers = GetTomeModifiersProcedure.execute(tome);
						attributes = GetTomeAttributesProcedure.execute(tome);
						modifier_cache.add(modifiers);
						attribute_cache.add(attributes);
						// Modifier index0 pairs with attribute index0; both lists come from the
						// same tier's modifiers array in the same order.
						for (int index0 = 0; index0 < modifiers.size(); index0++) {
							mod = (AttributeModifier) modifiers.get(index0);
							modifier_name = mod.id().getPath();
							new_modifier_names.add(modifier_name);
							new_attribute_names.add((attributes.get(index0) instanceof String _s ? _s : ""));
						}
					}
				}
			}
			// Splits the saved comma-joined ids; an empty saved string splits into one empty
			// entry, which the next call removes, leaving an empty list.
			old_modifier_names = new Object() {
				public ArrayList<Object> convert(String data, String replacement) {
					return new ArrayList<>(Arrays.asList(data.split(replacement)));
				}
			}.convert((entity.getPersistentData().getString("tome_modifiers")), ",");
			ClearNullEntriesProcedure.execute(old_modifier_names);
			// Only rebuild the modifiers when the set of active modifier ids changed
			if (!(old_modifier_names.isEmpty() == new_modifier_names.isEmpty()) || old_modifier_names.size() != new_modifier_names.size()) {
				update_modifiers = true;
			} else {
				for (int index1 = 0; index1 < old_modifier_names.size(); index1++) {
					if (!((old_modifier_names.get(index1) instanceof String _s ? _s : "")).equals((new_modifier_names.get(index1) instanceof String _s ? _s : ""))) {
						update_modifiers = true;
						break;
					}
				}
			}
			// The recorded ids are saved with the player but the transient modifiers are not, so
			// after a login, as after a server restart, the ids match while the modifiers are gone.
			if (!update_modifiers && !new_modifier_names.isEmpty()) {
				Holder<Attribute> attribute = BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse((new_attribute_names.get(0) instanceof String _s ? _s : "").toLowerCase(java.util.Locale.ENGLISH))).get();
				update_modifiers = !((LivingEntity) entity).getAttribute(attribute).hasModifier(ResourceLocation.parse(("tomes_of_mastery:" + new_modifier_names.get(0)).toLowerCase(java.util.Locale.ENGLISH)));
			}
			if (update_modifiers) {
				// The saved attribute ids line up index by index with the saved modifier ids,
				// because both strings are written together below.
				old_attribute_names = new Object() {
					public ArrayList<Object> convert(String data, String replacement) {
						return new ArrayList<>(Arrays.asList(data.split(replacement)));
					}
				}.convert((entity.getPersistentData().getString("tome_attributes")), ",");
				ClearNullEntriesProcedure.execute(old_attribute_names);
				// Removes each previously applied modifier by its namespaced id from the attribute
				// it was saved with.
				for (int index2 = 0; index2 < old_modifier_names.size(); index2++) {
					modifier_name = (old_modifier_names.get(index2) instanceof String _s ? _s : "");
					{
						// Optional.get throws if the stored attribute id is not registered.
						Holder<Attribute> attribute = BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse((old_attribute_names.get(index2) instanceof String _s ? _s : "").toLowerCase(java.util.Locale.ENGLISH))).get();
						((LivingEntity) entity).getAttribute(attribute).removeModifier(ResourceLocation.parse(("tomes_of_mastery:" + modifier_name).toLowerCase(java.util.Locale.ENGLISH)));
					}
				}
				// Adds every new modifier as transient, tome by tome, skipping any id the
				// attribute already holds.
				for (int index3 = 0; index3 < modifier_cache.size(); index3++) {
					modifiers = (ArrayList) modifier_cache.get(index3);
					attributes = (ArrayList) attribute_cache.get(index3);
					for (int index4 = 0; index4 < modifiers.size(); index4++) {
						mod = (AttributeModifier) modifiers.get(index4);
						{
							Holder<Attribute> attribute = BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse((attributes.get(index4) instanceof String _s ? _s : "").toLowerCase(java.util.Locale.ENGLISH))).get();
							if (!((LivingEntity) entity).getAttribute(attribute).hasModifier(mod.id()))
								((LivingEntity) entity).getAttribute(attribute).addTransientModifier(mod);
						}
					}
				}
				// Saving the new lists makes the next pass compare against them; ids are resource
				// location paths, which cannot contain the comma used as separator.
				entity.getPersistentData().putString("tome_modifiers", new_modifier_names.stream().map(String::valueOf).collect(Collectors.joining(",")));
				entity.getPersistentData().putString("tome_attributes", new_attribute_names.stream().map(String::valueOf).collect(Collectors.joining(",")));
			}
		}
	}
}
