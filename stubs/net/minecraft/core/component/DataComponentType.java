// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.core.component;

import java.util.function.Function;

import net.minecraft.nbt.Tag;

/** A component type with its id and how its value is written to and read from a tag. */
public final class DataComponentType<T> {
	final String id;
	final Function<T, Tag> save;
	final Function<Tag, T> load;

	DataComponentType(String id, Function<T, Tag> save, Function<Tag, T> load) {
		this.id = id;
		this.save = save;
		this.load = load;
	}

	public String id() {
		return id;
	}

	@SuppressWarnings("unchecked")
	public Tag save(Object value) {
		return save.apply((T) value);
	}

	public T load(Tag tag) {
		return load.apply(tag);
	}
}
