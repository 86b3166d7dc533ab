// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;

/** A plain buffer: values come back in the order they were written. */
public class RegistryFriendlyByteBuf {
	private static final int MAX_STRING_LENGTH = 32767;
	private final Queue<Object> values = new ArrayDeque<>();
	private final RegistryAccess registryAccess;

	public RegistryFriendlyByteBuf(RegistryAccess registryAccess) {
		this.registryAccess = registryAccess;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public RegistryFriendlyByteBuf writeUtf(String value) {
		// No length check happens on write; the game's buffer refuses strings over 32767
		// characters when encoding.
		values.add(value);
		return this;
	}

	public String readUtf() {
		String value = (String) values.remove();
		if (value.length() > MAX_STRING_LENGTH)
			throw new IllegalStateException("The received string length is longer than maximum allowed (" + value.length() + " > " + MAX_STRING_LENGTH + ")");
		return value;
	}

	public RegistryFriendlyByteBuf writeInt(int value) {
		values.add(value);
		return this;
	}

	public int readInt() {
		return (Integer) values.remove();
	}

	public RegistryFriendlyByteBuf writeNbt(CompoundTag tag) {
		values.add(tag.copy());
		return this;
	}

	public CompoundTag readNbt() {
		return (CompoundTag) values.remove();
	}
}
