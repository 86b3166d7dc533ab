/*
 * Returns the translation key of the registered attribute named by the given id string, or an
 * empty string for null.
 */
package net.velrolio.procedures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class GetAttributeNameProcedure {
	public static String execute(String attribute) {
		if (attribute == null)
			return "";
		return ((BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse(attribute))).get().value()).getDescriptionId();
	}
}
