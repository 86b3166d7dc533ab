// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.world.item.component;

public record CustomModelData(int value) {
}
