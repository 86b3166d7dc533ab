// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.nbt;

import java.util.Objects;

/** A number tag: byte (1), int (3) or double (6). */
public abstract class NumericTag implements Tag {
	private final Number value;

	NumericTag(Number value) {
		this.value = value;
	}

	public Number getAsNumber() {
		return value;
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String getAsString() {
		return String.valueOf(value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NumericTag n && n.getId() == getId() && n.value.equals(value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getId(), value);
	}
}
