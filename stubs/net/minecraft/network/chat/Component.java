// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.network.chat;

import java.util.Objects;

import net.minecraft.locale.Language;

/** A plain text, or a translation key that resolves through the loaded lang files. */
public final class Component {
	private final String text;
	private final boolean translatable;

	private Component(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static Component literal(String text) {
		return new Component(text, false);
	}

	public static Component translatable(String key) {
		return new Component(key, true);
	}

	public String getString() {
		return translatable ? Language.getInstance().getOrDefault(text) : text;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Component c && c.translatable == translatable && Objects.equals(c.text, text);
	}

	@Override
	public int hashCode() {
		return Objects.hash(text, translatable);
	}

	@Override
	public String toString() {
		return getString();
	}
}
