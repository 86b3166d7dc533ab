// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

	protected LivingEntity(Level level) {
		super(level);
		// Every registered attribute gets an instance here; Minecraft gives only those in the
		// entity type's attribute set.
		for (ResourceLocation id : BuiltInRegistries.ATTRIBUTE.keySet())
			attributes.put(BuiltInRegistries.ATTRIBUTE.get(id), new AttributeInstance(BuiltInRegistries.ATTRIBUTE.get(id)));
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.get(attribute.value());
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return getAttribute(attribute).getValue();
	}
}
