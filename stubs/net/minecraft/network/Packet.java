// Stand-in for Minecraft's Packet: what goes over a connection (the stand-in passes packets in one JVM).
package net.minecraft.network;

/**
 * Empty here, while Minecraft's declares read, write and process methods.
 */
public interface Packet<T>
{
}
