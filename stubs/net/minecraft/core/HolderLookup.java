// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
	interface RegistryLookup<T> extends HolderGetter<T> {
	}

	/** Every registry of this host is built in, so every provider looks them up the same way. */
	interface Provider {
		@SuppressWarnings({"unchecked", "rawtypes"})
		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			return (RegistryLookup<T>) Registry.byKey((ResourceKey) key);
		}
	}
}
