/*
 * Binds the tomes menu type to TomesScreen on the client, and declares a callback through which a
 * screen's element state can be pushed by element type and name.
 */
package net.velrolio.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.velrolio.client.gui.TomesScreen;

@EventBusSubscriber(Dist.CLIENT)
public class VelroLioModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(VelroLioModMenus.TOMES.get(), TomesScreen::new);
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
