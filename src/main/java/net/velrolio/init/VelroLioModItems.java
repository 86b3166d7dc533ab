/*
 * Registers the mastery tome item under the tomes_of_mastery namespace. On the client, it also
 * attaches a model property to the item, whose float value comes from a procedure that reads the
 * stack being rendered, so item models can change look per stack.
 */
package net.velrolio.init;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.velrolio.item.MasteryTomeItem;
import net.velrolio.procedures.MasteryTomePropertyValueProviderProcedure;

public class VelroLioModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("tomes_of_mastery");
	/**
	 * get() on this holder works only once item registration has run, which is why the client
	 * handler below waits until setup to call it.
	 */
	public static final DeferredItem<Item> MASTERY_TOME = REGISTRY.register("mastery_tome", MasteryTomeItem::new);

	@EventBusSubscriber(Dist.CLIENT)
	public static class ItemsClientSideHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public static void clientLoad(FMLClientSetupEvent event) {
			// The ItemProperties registration is queued onto the main client thread instead of
			// running directly on the parallel setup thread.
			event.enqueueWork(() -> {
				ItemProperties.register(MASTERY_TOME.get(), ResourceLocation.parse("tomes_of_mastery:mastery_tome_type"),
						(itemStackToRender, clientWorld, entity, seed) -> (float) MasteryTomePropertyValueProviderProcedure.execute(itemStackToRender));
			});
		}
	}
}
