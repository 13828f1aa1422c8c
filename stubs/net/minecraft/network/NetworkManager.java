// Stand-in for Minecraft's NetworkManager: the connection a packet came through (the stand-in passes packets in one JVM).
package net.minecraft.network;

/**
 * Empty here, while Minecraft's wraps a Netty channel.
 */
public class NetworkManager
{
}
