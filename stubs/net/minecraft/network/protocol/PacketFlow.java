// Stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a plain replacement, not the real class.
package net.minecraft.network.protocol;

public enum PacketFlow {
    SERVERBOUND, CLIENTBOUND
}
