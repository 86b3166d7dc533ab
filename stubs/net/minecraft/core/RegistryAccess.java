// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
	/** The access that entities and buffers of this host hand out. */
	RegistryAccess BUILTIN = new RegistryAccess() {
	};
}
