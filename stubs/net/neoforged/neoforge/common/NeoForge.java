// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
	/** The game's bus: every event that is not about loading. */
	public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
