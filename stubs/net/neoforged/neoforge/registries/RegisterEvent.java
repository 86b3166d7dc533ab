// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

/** Posted on the mod bus once: the deferred registers attached to it fill the registries. */
public class RegisterEvent extends Event {
}
