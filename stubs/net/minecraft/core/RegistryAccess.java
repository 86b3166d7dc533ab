// Stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a plain replacement, not the real class.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    /** The access that entities and buffers of this host hand out. */
    RegistryAccess BUILTIN = new RegistryAccess() {
    };
}
