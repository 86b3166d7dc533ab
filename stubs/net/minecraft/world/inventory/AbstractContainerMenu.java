// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	@Nullable
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;
	private Consumer<AbstractContainerMenu> synchronizer = menu -> {
	};

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	/** On the server: how this menu's slots reach the client's menu of the same id. */
	public void setSynchronizer(Consumer<AbstractContainerMenu> synchronizer) {
		this.synchronizer = synchronizer;
	}

	public void broadcastChanges() {
		synchronizer.accept(this);
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack carried) {
		this.carried = carried;
	}

	/** A stack still carried goes back into the player's inventory. */
	public void removed(Player player) {
		if (player instanceof ServerPlayer && !carried.isEmpty()) {
			player.getInventory().add(carried);
			carried = ItemStack.EMPTY;
		}
	}

	/** A click: pick up the slot's stack, put the carried stack into an empty slot, or shift-click. */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		Slot slot = slots.get(slotId);
		if (clickType == ClickType.QUICK_MOVE)
			quickMoveStack(player, slotId);
		else if (carried.isEmpty())
			carried = slot.getItem().split(slot.getItem().getCount());
		else if (!slot.hasItem() && slot.mayPlace(carried))
			slot.set(carried.split(slot.getMaxStackSize(carried)));
	}

	/** Moves the stack into the slots from start to end (not included), as far as they take it. */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
			Slot slot = slots.get(reverse ? end - 1 - i : start + i);
			ItemStack target = slot.getItem();
			if (target.isEmpty() && slot.mayPlace(stack)) {
				slot.set(stack.split(slot.getMaxStackSize(stack)));
				moved = true;
			} else if (!target.isEmpty() && ItemStack.isSameItemSameComponents(target, stack) && target.getCount() < slot.getMaxStackSize(target)) {
				int n = Math.min(stack.getCount(), slot.getMaxStackSize(target) - target.getCount());
				target.grow(n);
				stack.shrink(n);
				slot.setChanged();
				moved = true;
			}
		}
		return moved;
	}
}
