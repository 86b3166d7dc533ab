package net.velrolio.world.inventory;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.velrolio.init.VelroLioModMenus;
import net.velrolio.procedures.SlotItemIsAgilityProcedure;
import net.velrolio.procedures.SlotItemIsDefenseProcedure;
import net.velrolio.procedures.SlotItemIsDexterityProcedure;
import net.velrolio.procedures.SlotItemIsOmniscienceProcedure;
import net.velrolio.procedures.SlotItemIsStrengthProcedure;
import net.velrolio.procedures.TomesThisGUIIsClosedProcedure;
import net.velrolio.procedures.TomesThisGUIIsOpenedProcedure;

/**
 * Eleven tome slots (0 to 10) above the player's inventory. The tomes live in the player
 * variables: the opened procedure puts them into the slots and the closed procedure takes them
 * back, so the slots' container is never handed to the player.
 */
@EventBusSubscriber
public class TomesMenu extends AbstractContainerMenu implements VelroLioModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final SimpleContainer internal = new SimpleContainer(11);

	public TomesMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(VelroLioModMenus.TOMES.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (extraData != null) {
			this.x = extraData.readInt();
			this.y = extraData.readInt();
			this.z = extraData.readInt();
		}
		// A slot refuses a stack for which its SlotItemIs... procedure is true, that is any stack
		// not of its type.
		addTomeSlot(0, 80, 11, SlotItemIsOmniscienceProcedure::execute);
		addTomeSlot(1, 26, 20, SlotItemIsStrengthProcedure::execute);
		addTomeSlot(2, 17, 47, SlotItemIsStrengthProcedure::execute);
		addTomeSlot(3, 26, 74, SlotItemIsStrengthProcedure::execute);
		addTomeSlot(4, 134, 20, SlotItemIsAgilityProcedure::execute);
		addTomeSlot(5, 143, 47, SlotItemIsAgilityProcedure::execute);
		addTomeSlot(6, 134, 74, SlotItemIsAgilityProcedure::execute);
		addTomeSlot(7, 80, 83, SlotItemIsDexterityProcedure::execute);
		addTomeSlot(8, 53, 47, SlotItemIsDefenseProcedure::execute);
		addTomeSlot(9, 80, 47, SlotItemIsDefenseProcedure::execute);
		addTomeSlot(10, 107, 47, SlotItemIsDefenseProcedure::execute);
		for (int row = 0; row < 3; ++row)
			for (int col = 0; col < 9; ++col)
				this.addSlot(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 106 + row * 18));
		for (int col = 0; col < 9; ++col)
			this.addSlot(new Slot(inv, col, 8 + col * 18, 164));
	}

	private void addTomeSlot(int index, int slotX, int slotY, Predicate<ItemStack> notOfType) {
		this.addSlot(new Slot(internal, index, slotX, slotY) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return !notOfType.test(stack);
			}
		});
	}

	@Override
	public List<Slot> getSlots() {
		return this.slots;
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	/**
	 * Shift-click moves a stack from a tome slot into the inventory, or from the inventory into
	 * the tome slot that takes it.
	 */
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack moved = stack.copy();
		if (index < 11 ? !this.moveItemStackTo(stack, 11, this.slots.size(), true) : !this.moveItemStackTo(stack, 0, 11, false))
			return ItemStack.EMPTY;
		slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
		return moved;
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		TomesThisGUIIsClosedProcedure.execute(entity);
	}

	@SubscribeEvent
	public static void onContainerOpened(PlayerContainerEvent.Open event) {
		if (event.getContainer() instanceof TomesMenu menu)
			TomesThisGUIIsOpenedProcedure.execute(menu.entity);
	}
}
