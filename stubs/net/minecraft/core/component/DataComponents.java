// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.core.component;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;

public final class DataComponents {
	public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("minecraft:custom_data", CustomData::copyTag, tag -> CustomData.of((CompoundTag) tag));
	/**
	 * Only the resolved plain text is stored, so a translatable name reloads as a literal; the
	 * game keeps the full text component.
	 */
	public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("minecraft:custom_name", name -> StringTag.valueOf(name.getString()), tag -> Component.literal(tag.getAsString()));
	public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA = new DataComponentType<>("minecraft:custom_model_data", data -> IntTag.valueOf(data.value()), tag -> new CustomModelData(((IntTag) tag).getAsNumber().intValue()));
	public static final List<DataComponentType<?>> ALL = List.of(CUSTOM_DATA, CUSTOM_NAME, CUSTOM_MODEL_DATA);
}
