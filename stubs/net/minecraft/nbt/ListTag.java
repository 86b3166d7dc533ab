// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	@Override
	public Tag get(int index) {
		return list.get(index);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public Tag set(int index, Tag tag) {
		return list.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag) {
		// Any tag type is accepted; the game's list rejects an element whose type differs from the
		// list's, so getElementType may not describe every element here.
		list.add(index, tag);
	}

	@Override
	public Tag remove(int index) {
		return list.remove(index);
	}

	/** The id of the elements' type, 0 while the list is empty. */
	public int getElementType() {
		return list.isEmpty() ? 0 : list.get(0).getId();
	}

	public double getDouble(int index) {
		return index < list.size() && list.get(index) instanceof DoubleTag d ? d.getAsNumber().doubleValue() : 0;
	}

	public CompoundTag getCompound(int index) {
		return index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}

	@Override
	public byte getId() {
		return 9;
	}

	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		list.forEach(tag -> copy.add(tag.copy()));
		return copy;
	}

	@Override
	public String getAsString() {
		return list.toString();
	}
}
